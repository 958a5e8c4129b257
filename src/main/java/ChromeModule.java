/**
 * The game's level module: the main player, water and the 2D (not positioned) sounds of the level.
 */
public class ChromeModule extends Module
{
	public boolean bWaterEnabled = true;

	ChromeModule()
	{
	}

	/**
	 * The player goes back from the menu to this level: the volumes set in the menu apply to it,
	 * and a view distance changed there reaches the player's camera.
	 */
	public void ReturnFromMenu()
	{
		VolumeMaster.UpdateVolumesFromMenu();
		Player cPlayer = GetMainPlayer();
		if (CameraPlayer.bVDUpdateNeeded && cPlayer != null && cPlayer.Camera != null)
		{
			cPlayer.Camera.SetViewRange(ChromeVideoMenu.fViewRange, ChromeVideoMenu.nLvlOfDetail);
			CameraPlayer.bVDUpdateNeeded = false;
		}
	}

	/**
	 * The player of this module, or null when the running player lives elsewhere.
	 */
	public Player GetMainPlayer()
	{
		if (Player.sm_cPlayer != null && Player.sm_cPlayer.GetModule() == this)
			return Player.sm_cPlayer;
		return null;
	}

	public void ToggleWater(boolean bOn)
	{
		bWaterEnabled = bOn;
		LogLine("[ChromeModule.ToggleWater] water " + (bOn ? "on" : "off"));
	}

	public void PlayWave(String sWave)
	{
		ControlObject.s_aSoundsPlayed.add(sWave);
	}
}
