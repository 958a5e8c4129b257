/**
 * One step of an action chain (aOnDie, aOnCountingEnd ...). InvokeActionChain calls InvokeAction
 * on each action of the chain; every action defines what it does.
 */
public abstract class Action extends GameObject
{
	public abstract void InvokeAction();
}
