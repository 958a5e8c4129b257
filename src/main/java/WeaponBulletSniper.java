/**
 * A bullet weapon with a sniper scope: its zoomer is made when the weapon is created.
 */
public class WeaponBulletSniper extends WeaponBullet
{
	public void OnCreate()
	{
		super.OnCreate();
		InitializeZoomer();
	}

	/** A scope with one step of 4. */
	void InitializeZoomer()
	{
		ZoomerSniperStep cZoomerSniper = (ZoomerSniperStep)CreateObject("ZoomerSniperStep");
		cZoomerSniper.cOwner = this;
		cZoomerSniper.aZoomFactors = new float[] { 4 };
		cZoomer = cZoomerSniper;
		cZoomer.Reset();
	}
}
