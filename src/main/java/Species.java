import java.util.ArrayList;

/**
 * The behaviour graph of one kind of individual: its adverbs, its mesh and its verbs. Verb 0 is
 * the one Individual.Start begins with.
 */
public class Species
{
	AdverbSpace m_advSpace = new AdverbSpace();
	String m_sMeshFileName = null;
	ArrayList<Verb> m_verbs = new ArrayList<Verb>();

	public void AddVerb(Verb cVerb)
	{
		m_verbs.add(cVerb);
	}

	public Verb GetVerb(int nVerb)
	{
		return m_verbs.get(nVerb);
	}
}
