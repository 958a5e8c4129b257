/**
 * Base of every level object a player or an AI can trigger (Actor and all below it). It keeps the
 * trigger switch, makes the object appear, passes hot-spot events on to the hot spot, and turns a
 * hit into damage. Its own state is saved in chunk 114.
 */
public class TriggerObject extends MeshObject
{
	public boolean bActiveTrigger = true;

	/**
	 * Puts the object back on the module, at the destination object's position when one is given.
	 */
	public void Appear(ControlObject cDestinationObj)
	{
		if (cDestinationObj != null)
			SetPosition(cDestinationObj.GetPosition());

		ActivateOnModule();
		EnableRendering(true);
	}

	/**
	 * The hot spot learns which actor entered it and runs its enter chain.
	 */
	public void CallEnterHotSpot(Actor cActor, HotSpot cHotSpot)
	{
		cHotSpot.ActorEntered(cActor);
	}

	public void CallLeaveHotSpot(Actor cActor, HotSpot cHotSpot)
	{
		cHotSpot.ActorLeft(cActor);
	}

	/**
	 * An actor reports that it finished one step this trigger asked of it.
	 */
	public void ExecutionStepDone(Actor cActor, ExecutionInfo cInfo)
	{
		cInfo.cActor = cActor;
		cInfo.nStepsDone++;
	}

	/**
	 * A hit with no damage type: the part hit is nHitPart, and only actors that take every type
	 * (_ALL) are hurt.
	 */
	public void TakeDamage(float fDamage, float fPhSimDamage, GameObject cAssassin, Vector vHitPos, Vector vDir, int nHitPart)
	{
		TakeDamage(fDamage, fPhSimDamage, cAssassin, vHitPos, vDir, nHitPart, EnumDamageType._ALL);
	}

	/**
	 * nHitPart is -1 when no part was hit. Only an Actor has health, so only an Actor is hurt.
	 */
	public void TakeDamage(float fDamage, float fPhSimDamage, GameObject cAssassin, Vector vHitPos, Vector vDir, int nHitPart, int nDamageType)
	{
		if (this instanceof Actor)
			((Actor)this).Damage(fDamage, nDamageType);
	}

	public void SGLoadChunk(FileChunk cParentFC)
	{
		FileChunk.Log("[TriggerObject.SGLoadChunk]\n");
		FileChunk cFC = GameObject.LoadChunk(cParentFC);
		if (cFC.GetID() == 114)
		{
			super.SGLoadChunk(cFC);
			bActiveTrigger = cFC.LoadBool();
		}
		cFC.delete();
	}

	public void SGSaveChunk(FileChunk cFCParent)
	{
		FileChunk.Log("[TriggerObject.SGSaveChunk]\n");
		FileChunk cFC = NewChunk(114, cFCParent);
		super.SGSaveChunk(cFC);
		cFC.SaveBool(bActiveTrigger);
		cFC.delete();
	}
}
