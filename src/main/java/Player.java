/**
 * The human player's character: camera, implants and firing state.
 */
public class Player extends Pawn
{
	// The player of the running game (the last one created).
	public static Player sm_cPlayer = null;

	public CameraPlayer Camera = null;
	public boolean bLogAnims = false;
	// 0 - not firing, 1 - primary, 2 - secondary (detonation etc.)
	public int nFiring = 0;

	ImplantSystem cImplantSystem = new ImplantSystem(this);

	Player()
	{
	}

	void OnCreate()
	{
		super.OnCreate();
		sm_cPlayer = this;
		if (Camera == null)
		{
			Camera = (CameraPlayer)CreateObject("CameraPlayer");
			Camera.cPlayer = this;
		}
	}

	void OnDestroy()
	{
		if (sm_cPlayer == this)
			sm_cPlayer = null;
		super.OnDestroy();
	}

	public ImplantSystem GetImplantSystem()
	{
		return cImplantSystem;
	}

	/**
	 * The HUD component of the player; a player without a HUD has none.
	 */
	public HUDCompPlayer GetHud()
	{
		return null;
	}

	/**
	 * Direction of shots: where the camera looks, or where the player faces without one.
	 */
	public Vector GetFireDir()
	{
		Vector vDir = (Camera != null) ? Camera.GetForwardVector() : GetForwardVector();
		vDir.Normalize();
		return vDir;
	}

	/**
	 * Leaves the aimed (zoomed) view: the camera gets its normal field of view back.
	 */
	public void RestoreViewAfterAiming()
	{
		motion.bAiming = false;
		if (Camera != null)
			Camera.RestoreFOV();
	}
}
