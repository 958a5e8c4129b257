/**
 * The sniper scope shown while aiming with a sniper rifle, with the zoom of the view.
 */
public class HUDSniper extends HUDComponent
{
	public String sZoomText = "";

	HUDSniper(HUDManager cManager)
	{
		super(cManager);
	}

	/**
	 * Shows how many times the player's camera magnifies now.
	 */
	void Update()
	{
		CameraPlayer cCamera = cManager.cOwner.Camera;
		if (cCamera != null && cCamera.fFOV > 0.0f)
			sZoomText = "x" + Math.round(cCamera.fDefaultFOV / cCamera.fFOV);
	}
}
