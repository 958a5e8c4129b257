/**
 * A node (Verb) or an edge (Transition) of a species' behaviour graph. While it runs, the
 * individual plays the sound from m_sounds that best fits its context; the next step starts
 * m_fMorphTime before an animation ends.
 */
public class GraphObject
{
	String m_sName;
	float m_fMorphTime = 0.0f;
	boolean m_bPhysic = false;
	int m_nPhysicType = 0;
	ContextSet m_sounds = null;

	GraphObject(String sName)
	{
		m_sName = sName;
	}

	public String GetName()
	{
		return m_sName;
	}
}
