/**
 * A magazine or box of one ammo type. eAmmoType indexes the lists of EAmmoType (Data/Ammo.scr).
 */
public class Ammo extends InvObjectInst
{
	public byte eAmmoType = EAmmoType._9mmShort;
	/** Rounds in this box. */
	public int nCount = 0;
	/** Rounds a full box holds. */
	public int nCapacity = 0;
	/** Rounds of this type a pawn can carry. */
	public int nMaxAmmo = 0;
}
