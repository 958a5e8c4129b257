/**
 * A drug in a pawn's inventory. Use starts its effect on the owner; the subclass gives the effect.
 */
public class Drug extends InvObjectInst
{
	// Icon shown on the HUD while the drug works
	public String sHUDTexFileName = null;
	public int nHUDOnTexPosX = 0;
	public int nHUDOnTexPosY = 0;
	public int nHUDTexSizeX = 32;
	public int nHUDTexSizeY = 32;
	public int nOnTexSizeX = 32;
	public int nOnTexSizeY = 32;

	public float fDrugToxicLevel = 0;
	/** How long the effect lasts, in seconds. */
	public float fDurationTime = 0;
	/** The drug's place in its owner's inventory when it was used, -1 while not in use. */
	public int nDrugIdx = -1;

	public void Use()
	{
		if (Owner == null)
			return;
		nDrugIdx = Owner.aInventory.indexOf(this);
	}

	void StopUse()
	{
		nDrugIdx = -1;
	}

	/** Back to unused. */
	void Clean()
	{
		nDrugIdx = -1;
	}

	/**
	 * The used drug leaves its owner's inventory; it keeps its Owner while its effect lasts.
	 */
	void RemoveDrugFromInventory()
	{
		if (Owner != null)
			Owner.aInventory.remove(this);
	}

	/** True while the owner ducks (motion speed 3). */
	boolean IsLeaning3_()
	{
		return Owner != null && Owner.motion.iSpeed == 3;
	}

	public void SGLoadChunk(FileChunk cParentFC)
	{
		FileChunk.Log("[Drug.SGLoadChunk]\n");
		FileChunk cFC = LoadChunk(cParentFC);
		if (cFC.GetID() == 0x046B)
		{
			super.SGLoadChunk(cFC);
			fDurationTime = cFC.LoadFloat();
			nDrugIdx = cFC.LoadInt();
		}
		cFC.delete();
	}

	public void SGSaveChunk(FileChunk cFCParent)
	{
		FileChunk.Log("[Drug.SGSaveChunk]\n");
		FileChunk cFC = NewChunk(0x046B, cFCParent);
		super.SGSaveChunk(cFC);
		cFC.SaveFloat(fDurationTime);
		cFC.SaveInt(nDrugIdx);
		cFC.delete();
	}
}
