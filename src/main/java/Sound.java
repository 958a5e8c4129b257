/**
 * A sound file a graph object plays, heard between m_fRangeMin and m_fRangeMax. A cyclic sound
 * with a pause plays m_fLength seconds, then keeps silent m_fPause seconds, over and over.
 */
public class Sound
{
	String m_sName;
	boolean m_bIsCyclic = false;
	float m_fLength = 1.0f;
	float m_fPause = 0.0f;
	float m_fRangeMin = 100.0f;
	float m_fRangeMax = 1000.0f;

	public Sound(String sName)
	{
		m_sName = sName;
	}

	public String GetName()
	{
		return m_sName;
	}
}
