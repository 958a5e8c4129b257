import java.util.ArrayList;

/**
 * An activity: start animation, looped inner animation, end animation, then one of the
 * transitions leading out of it. A verb that is not stable picks a transition by itself once its
 * inner animation starts.
 */
public class Verb extends GraphObject
{
	boolean m_bStable = true;
	ContextSet m_startAnims = null;
	ContextSet m_innerAnims = null;
	ContextSet m_endAnims = null;
	ArrayList<Transition> m_successors = new ArrayList<Transition>();

	public Verb(String sName)
	{
		super(sName);
	}

	public void AddSuccessor(Transition cTrans)
	{
		m_successors.add(cTrans);
	}

	public int GetSuccCount()
	{
		return m_successors.size();
	}

	public Transition GetSuccessor(int nSucc)
	{
		return m_successors.get(nSucc);
	}

	/**
	 * The transition that leads to the verb named sVerb, or null.
	 */
	public Transition GetSuccessor(String sVerb)
	{
		for (int i = 0; i < m_successors.size(); i++)
			if (m_successors.get(i).m_verb.GetName().equals(sVerb))
				return m_successors.get(i);
		return null;
	}
}
