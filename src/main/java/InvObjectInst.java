/**
 * An object a pawn can pick up into its inventory. Lying in the level it is an ordinary actor;
 * once taken it belongs to its Owner and is hidden from the module.
 */
public class InvObjectInst extends Actor
{
	/** The pawn whose inventory holds this object, null while it lies in the level. */
	public Pawn Owner = null;

	public int nInvIndex = 0;
	public int nInvType = 0;
	public String sInfo = null;

	// Inventory icon: a cell area of the inventory texture
	public String sTexFileName = null;
	public int nCellsWidth = 1;
	public int nCellsHeight = 1;
	public float nOnTexPosX = 0;
	public float nOnTexPosY = 0;
	public float nTexSizeX = 256;
	public float nTexSizeY = 256;
	public UITexture cTextureOn = null;

	/** Set by Execute when the pawn really took the object. */
	public boolean bJustTakenToInventory = false;

	/**
	 * The pawn picks the object up. Nothing happens when the object already has an owner or the
	 * pawn's inventory refuses it.
	 */
	public void Execute(Pawn cPawn)
	{
		if (cPawn == null || Owner != null)
			return;
		if (!cPawn.AddToInventory(this))
			return;
		Owner = cPawn;
		bJustTakenToInventory = true;
		// Carried: it goes with the pawn, hidden, and a pawn's own shots pass it
		cPawn.AttachChild(this);
		DeactivateOnModule();
		EnableRendering(false);
	}

	/**
	 * Called by the owner when the object leaves its inventory: it is no longer carried.
	 */
	public void OnRemoveFromInventory()
	{
		if (Owner != null)
			Owner.m_aChildren.remove(this);
		m_cParent = null;
		Owner = null;
	}
}
