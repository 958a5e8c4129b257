import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Base of the menu screens. The menu module makes the window, gives it the elements of its layout
 * file (LoadLayout) and calls Init; button presses and slider moves come in through OnUICommand.
 */
public class ChromeMenuWindow extends UIWindow
{
	ChromeMenuModule	MenuModule = null;

	void Init(MenuBackground cBack)
	{
		MenuModule = (ChromeMenuModule)GetModule();
	}

	/**
	 * Reads a layout: one element a line, its class then its id. Blank lines and lines starting
	 * with # are skipped. Each element is made in the module and added to this window.
	 */
	boolean LoadLayout(String sFile)
	{
		try
		{
			BufferedReader Buff = new BufferedReader(new FileReader(sFile));
			String sLine;
			while((sLine = Buff.readLine()) != null)
			{
				String[] asWords = sLine.trim().split("\\s+");
				if(asWords.length < 2 || asWords[0].startsWith("#"))
					continue;
				UIWindow cElem = (UIWindow)CreateObject(asWords[0]);
				cElem.m_sId = asWords[1];
				AddElement(cElem);
			}
			Buff.close();
		}
		catch(IOException e)
		{
			CrashLog("No menu layout " + sFile);
			return false;
		}
		return true;
	}

	// Only the menu on screen can be left; one already replaced ignores a late cancel
	boolean CanDiscard()
	{
		return MenuModule != null && MenuModule.m_cMenu == this;
	}

	// The menu stops taking the keys
	void UnregisterKeyRequest()
	{
		if(MenuModule.m_cKeyRequest == this)
			MenuModule.m_cKeyRequest = null;
	}
}
