/**
 * Player with the on-screen HUD (health, ammo, messages, sniper scope, universal actor HUD).
 */
public class PlayerHUD extends Player
{
	public HUDManager HUD = null;
	// True on the machine that controls this player (always in single player).
	public boolean bNetIsOwner = true;

	int METHOD_UpdateHUD = 0;
	float fHUDUpdateTime = 0.1f;

	PlayerHUD()
	{
	}

	void OnCreate()
	{
		super.OnCreate();
		if (HUD == null)
			HUD = new HUDManager(this);
		if (GetModule() instanceof ChromeModuleSingle)
			((ChromeModuleSingle)GetModule()).MainPlayer = this;
		METHOD_UpdateHUD = RegisterCallMethod("UpdateHUD");
		CallMethodEvery(METHOD_UpdateHUD, fHUDUpdateTime);
	}

	void OnDestroy()
	{
		DisableCallMethod(METHOD_UpdateHUD);
		if (GetModule() instanceof ChromeModuleSingle && ((ChromeModuleSingle)GetModule()).MainPlayer == this)
			((ChromeModuleSingle)GetModule()).MainPlayer = null;
		super.OnDestroy();
	}

	void UpdateHUD()
	{
		if (HUD != null)
			HUD.Update();
	}

	public HUDCompPlayer GetHud()
	{
		return HUD != null ? HUD.GetHUDPlayer() : null;
	}

	public void RestoreViewAfterAiming()
	{
		super.RestoreViewAfterAiming();
		if (HUD != null && HUD.GetHUDSniper() != null)
			HUD.GetHUDSniper().Deactivate();
	}

	/**
	 * Rounds of the weapon's ammo type carried in the inventory (the clip not counted).
	 */
	public int GetTotalAmmoCount(Weapon cWeapon)
	{
		if (cWeapon == null)
			return 0;
		int nTotal = 0;
		InvObjectInst[] aItems = GetInventory();
		for (int i = 0; i < aItems.length; i++)
			if (aItems[i] instanceof Ammo && ((Ammo)aItems[i]).eAmmoType == cWeapon.eBulletType)
				nTotal += ((Ammo)aItems[i]).nCount;
		return nTotal;
	}

	/**
	 * Shows the clip and backpack ammo of the active weapon.
	 */
	public void RefreshAmmoLeft()
	{
		if (HUD == null || HUD.GetHUDPlayer() == null)
			return;
		if (ActiveWeapon == null)
			HUD.GetHUDPlayer().SetTextAmmo(0, 0);
		else
			HUD.GetHUDPlayer().SetTextAmmo(ActiveWeapon.nAmmo, GetTotalAmmoCount(ActiveWeapon));
	}
}
