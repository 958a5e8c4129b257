/**
 * Holds when cActor is dead.
 */
public class ConditionActorDead extends Condition
{
	public Actor cActor = null;

	boolean EvaluateInternal()
	{
		return cActor != null && cActor.bDead;
	}
}
