/**
 * An animation sequence of the individual's mesh, by name. A positive m_fFrequency replaces the
 * mesh's frequency; m_fSpeed is the forward speed while it plays on a physical graph object.
 */
public class Animation
{
	String m_sName;
	float m_fFrequency = 0.0f;
	double m_fSpeed = 0.0;

	public Animation(String sName)
	{
		m_sName = sName;
	}

	public String GetName()
	{
		return m_sName;
	}
}
