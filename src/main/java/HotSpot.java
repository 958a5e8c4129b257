/**
 * A sphere in the level. Actors with sHotSpotClass set poll their distance to it; entering and
 * leaving run aOnEnter and aOnLeave, and cActor is the actor that entered or left last.
 */
public class HotSpot extends ControlObject
{
	public float fRadius = 100.0f;
	float fRadius2 = 10000.0f;

	public Action[] aOnEnter = null;
	public Action[] aOnLeave = null;

	public Actor cActor = null;

	void ActorEntered(Actor cEntered)
	{
		cActor = cEntered;
		InvokeActionChain(aOnEnter);
	}

	void ActorLeft(Actor cLeft)
	{
		cActor = cLeft;
		InvokeActionChain(aOnLeave);
	}
}
