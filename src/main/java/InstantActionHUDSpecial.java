public class InstantActionHUDSpecial extends InstantAction 
{
	public ChromeActor cActor		= null;
	public String sComment			= null;
	// value of fHealthShift added to health values. May be negative.
	public float fHealthShift		= 0.0f;
	public boolean bEnable			= true;

	/**
	 * Uruchamia lub wylacza w HUDzie wyswietlanie special HUDa.
	 */
	public void Invoke()
	{	
		ChromeModuleSingle cModule = (ChromeModuleSingle)GetModule();
		HUDManager cHUDManager = cModule.MainPlayer.HUD;
		HUDUniversal cHudToUpdate = cHUDManager.GetHudUniversal();
		// Without a universal HUD the action does nothing.
		if (cHudToUpdate == null)
			return;

		// When enabling, cActor must be non-null because its fMaxHealth is read.
		if (bEnable)
			cHUDManager.SetUniversalHUDActor(cActor, sComment, cActor.fMaxHealth, fHealthShift);
		else
			cHUDManager.ClearUniversalHUDActor(cActor);
	}
}
