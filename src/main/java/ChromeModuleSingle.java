import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Single-player level module: the main player, quick saves, hints and the mission end.
 */
public class ChromeModuleSingle extends ChromeModule
{
	static final int QUICKSAVE_CHUNK_ID = 0x5153;

	public PlayerHUD MainPlayer = null;
	public boolean m_bMissionEnded = false;
	public String sQuickSaveFile = "Save/QuickSave.sav";

	// Hints already shown (each is shown once).
	ArrayList aShownHints = new ArrayList();

	ChromeModuleSingle()
	{
	}

	public Player GetMainPlayer()
	{
		return MainPlayer;
	}

	/**
	 * Writes the quick save: a chunk holding the chunk of every object taking part in save games,
	 * in the order of the module. Nothing is saved after the mission ended or with a dead player.
	 * bShowMessage tells the player on the HUD.
	 */
	public boolean QuickSave(boolean bShowMessage)
	{
		if (m_bMissionEnded || (MainPlayer != null && MainPlayer.bDead))
			return false;

		FileChunk cRoot = new FileChunk(QUICKSAVE_CHUNK_ID);
		List aObjects = GetObjects();
		for (int i = 0; i < aObjects.size(); i++)
		{
			GameObject cObj = (GameObject)aObjects.get(i);
			if (cObj.bSG)
				cObj.SGSaveChunk(cRoot);
		}
		try
		{
			File cFile = new File(sQuickSaveFile);
			if (cFile.getParentFile() != null)
				cFile.getParentFile().mkdirs();
			cRoot.WriteToFile(sQuickSaveFile);
		}
		catch (IOException e)
		{
			CrashLog("[ChromeModuleSingle.QuickSave] ERROR: cannot write '" + sQuickSaveFile + "': " + e + "\n");
			return false;
		}
		if (bShowMessage && MainPlayer != null && MainPlayer.GetHud() != null)
			MainPlayer.GetHud().ShowHint("&QUICKSAVE&");
		return true;
	}

	/**
	 * The mission is over (won or lost): no more quick saves.
	 */
	public void EndMission()
	{
		m_bMissionEnded = true;
	}

	/**
	 * Shows hint nHint on the player's HUD the first time it is asked for.
	 */
	public void MessageToHints(int nHint)
	{
		Integer cHint = Integer.valueOf(nHint);
		if (aShownHints.contains(cHint))
			return;
		aShownHints.add(cHint);
		if (MainPlayer != null && MainPlayer.GetHud() != null)
			MainPlayer.GetHud().ShowHint("&HINT_" + nHint + "&");
	}
}
