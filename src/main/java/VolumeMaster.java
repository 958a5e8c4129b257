/**
 * Keeps the game's volume scales (0 to 1) for sound effects and music. The audio menu calls
 * UpdateVolumesFromMenu after it has set the engine's volumes (0 to 10).
 */
public class VolumeMaster
{
	static float	fFXVolume = 1.0f;
	static float	fMusicVolume = 1.0f;

	static void UpdateVolumesFromMenu()
	{
		fFXVolume = GameObject.GetAudioFXVolume() / 10.0f;
		fMusicVolume = GameObject.GetAudioCDVolume() / 10.0f;
	}
}
