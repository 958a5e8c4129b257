import java.util.ArrayList;

/**
 * A character that moves, carries an inventory and a weapon.
 */
public class Pawn extends ChromeActor
{
	// Set by the engine when the terrain failed to load; menus then keep to safe defaults.
	public static boolean bTerrainError = false;

	public Weapon ActiveWeapon = null;
	public MotionState motion = new MotionState();

	// Damage below this value is ignored (0 - every hit counts).
	public float fDamageThreshold = 0.0f;

	public boolean bCloaking = false;

	// Inventory: items and the number of cells they may take.
	public int nInventoryCells = 48;
	ArrayList aInventory = new ArrayList();

	Pawn()
	{
	}

	public void Damage(float fDamage)
	{
		if (fDamage < fDamageThreshold)
			return;
		super.Damage(fDamage);
	}

	public void SetCloaking(boolean bOn)
	{
		bCloaking = bOn;
	}

	// Side in conflicts (projectiles take their owner's); the last short message for the pawn.
	public int nConflictSide = 0;
	public String sLastTextMessage = null;

	public int GetConflictSide()
	{
		return nConflictSide;
	}

	/**
	 * A short message for the pawn (a fire mode change...); a player's HUD shows it as a hint.
	 */
	public void TextMessage(String sText)
	{
		sLastTextMessage = sText;
		if (this instanceof Player && ((Player)this).GetHud() != null)
			((Player)this).GetHud().ShowHint(sText);
	}

	/**
	 * The effect at the barrel of the active weapon.
	 */
	public void ExecuteFXBarrel(String sFXName)
	{
		ExecuteFX(sFXName, ActiveWeapon != null ? ActiveWeapon.GetPosition() : GetPosition());
	}

	/**
	 * Puts the item into the inventory. Fails for a dead pawn, an item already carried,
	 * or when its cells do not fit into the free ones.
	 */
	public boolean AddToInventory(InvObjectInst cItem)
	{
		if (cItem == null || bDead || aInventory.contains(cItem))
			return false;
		if (GetUsedInventoryCells() + GetItemCells(cItem) > nInventoryCells)
			return false;
		aInventory.add(cItem);
		return true;
	}

	/**
	 * Takes the item out of the inventory and tells it so.
	 */
	public boolean RemoveFromInventory(InvObjectInst cItem)
	{
		if (!aInventory.remove(cItem))
			return false;
		if (ActiveWeapon == cItem)
			ActiveWeapon = null;
		cItem.OnRemoveFromInventory();
		return true;
	}

	public InvObjectInst[] GetInventory()
	{
		return (InvObjectInst[])aInventory.toArray(new InvObjectInst[aInventory.size()]);
	}

	int GetItemCells(InvObjectInst cItem)
	{
		return cItem.nCellsWidth * cItem.nCellsHeight;
	}

	int GetUsedInventoryCells()
	{
		int nUsed = 0;
		for (int i = 0; i < aInventory.size(); i++)
			nUsed += GetItemCells((InvObjectInst)aInventory.get(i));
		return nUsed;
	}
}
