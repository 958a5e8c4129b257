/**
 * The player's own HUD: health, ammo, the big main message and hints.
 */
public class HUDCompPlayer extends HUDComponent
{
	public String sMainMessage = null;
	public boolean bMainMessageShown = false;
	public String sHealthText = "";
	public String sAmmoText = "";
	public String sHintText = null;

	HUDCompPlayer(HUDManager cManager)
	{
		super(cManager);
		bActiveFlag = true;
	}

	public void SetMainMessage(String sMessage)
	{
		sMainMessage = Text.Get(sMessage);
		bMainMessageShown = true;
	}

	public void HideMainMessage()
	{
		bMainMessageShown = false;
	}

	public void SetTextHealth(float fHealth)
	{
		sHealthText = String.valueOf((int)Math.ceil(Math.max(fHealth, 0.0f)));
	}

	public void SetTextAmmo(int nClip, int nBackpack)
	{
		sAmmoText = nClip + " / " + nBackpack;
	}

	/**
	 * Keeps the health shown up to date with the owner's.
	 */
	void Update()
	{
		SetTextHealth(cManager.cOwner.fHealth);
	}

	public void ShowHint(String sHint)
	{
		sHintText = Text.Get(sHint);
	}
}
