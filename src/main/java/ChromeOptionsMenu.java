/**
 * The options menu the audio and video menus go back to: one button opens each of them.
 */
public class ChromeOptionsMenu extends ChromeMenuWindow
{
	void OnUICommand(UIWindow cSender, int nCommand)
	{
		super.OnUICommand(cSender, nCommand);

		if(nCommand == 0 || nCommand == 1)
		{
			if(cSender.m_sId.equals("ID_AUDIO"))
				MenuModule.SetMenu("ChromeAudioMenu");
			else
			if(cSender.m_sId.equals("ID_VIDEO"))
				MenuModule.SetMenu("ChromeVideoMenu");
		}
	}
}
