/**
 * A silenced bullet weapon: AIs hear its shots only close by.
 */
public class WeaponSilenced extends WeaponBullet
{
	WeaponSilenced()
	{
		fNoiseShot = 1000;
		fNoiseHit = 300;
	}
}
