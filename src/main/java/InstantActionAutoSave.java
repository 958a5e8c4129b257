/**
 * Instant action for automatic saving game. Does nothing when the game runs in the editor.
 */
public class InstantActionAutoSave extends InstantAction
{
	public void Invoke()
	{
		Module mod = GetModule();
		// Only ChromeModuleSingle offers QuickSave here. Any other module makes this a no-op.
		if (!(mod instanceof ChromeModuleSingle))
			return;

		ChromeModuleSingle cModule = (ChromeModuleSingle) mod;
		if (!Game.IsGameInEditor())
			cModule.QuickSave(false);
	}
}
