/**
 * An edge of the behaviour graph: plays one of m_animations, then the individual starts m_verb.
 */
public class Transition extends GraphObject
{
	ContextSet m_animations = null;
	Verb m_verb;

	public Transition(String sName, Verb cTarget)
	{
		super(sName);
		m_verb = cTarget;
	}
}
