/**
 * A heavy weapon firing explosive projectiles (animation set "H").
 */
public class WeaponHEX extends Weapon
{
	WeaponHEX()
	{
		nType = 2;
	}
}
