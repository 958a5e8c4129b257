/**
 * Holds the HUD components of a player.
 */
public class HUDManager
{
	/**
	 * These are indexes into aHUDComponent; HUD_COUNT is one past the highest, so the array has 31
	 * slots and slots 0..27 stay null.
	 */
	public static final int HUD_PLAYER = 28;
	public static final int HUD_UNIVERSAL = 29;
	public static final int HUD_SNIPER = 30;
	public static final int HUD_COUNT = 31;

	public HUDComponent[] aHUDComponent = new HUDComponent[HUD_COUNT];
	public PlayerHUD cOwner = null;

	HUDManager(PlayerHUD cOwner)
	{
		this.cOwner = cOwner;
		// cOwner is assigned first because the components read it through this manager when they
		// update, for example HUDCompPlayer for the health and HUDSniper for the camera.
		aHUDComponent[HUD_PLAYER] = new HUDCompPlayer(this);
		aHUDComponent[HUD_UNIVERSAL] = new HUDUniversal(this);
		aHUDComponent[HUD_SNIPER] = new HUDSniper(this);
	}

	public HUDCompPlayer GetHUDPlayer()
	{
		// The casts rely on the slot layout set up by the constructor; any other type in a slot
		// would throw ClassCastException.
		return (HUDCompPlayer)aHUDComponent[HUD_PLAYER];
	}

	public HUDUniversal GetHudUniversal()
	{
		return (HUDUniversal)aHUDComponent[HUD_UNIVERSAL];
	}

	public HUDSniper GetHUDSniper()
	{
		return (HUDSniper)aHUDComponent[HUD_SNIPER];
	}

	public void SetUniversalHUDActor(ChromeActor cActor, String sComment, float fMaxHealth, float fHealthShift)
	{
		if (GetHudUniversal() != null)
			GetHudUniversal().SetActor(cActor, sComment, fMaxHealth, fHealthShift);
	}

	/**
	 * Clears the universal HUD if it shows cActor (null clears whatever it shows).
	 */
	public void ClearUniversalHUDActor(ChromeActor cActor)
	{
		HUDUniversal cHud = GetHudUniversal();
		// A null cActor clears any actor; otherwise the HUD is cleared only if it still shows that
		// same actor.
		if (cHud != null && (cActor == null || cHud.cActor == cActor))
			cHud.Clear();
	}

	/**
	 * Refreshes the active components.
	 */
	public void Update()
	{
		// The components run in index order: player, universal, sniper. Only the player component
		// starts active; the others run after Activate, for example through SetActor.
		for (int i = 0; i < aHUDComponent.length; i++)
			if (aHUDComponent[i] != null && aHUDComponent[i].bActiveFlag)
				aHUDComponent[i].Update();
	}
}
