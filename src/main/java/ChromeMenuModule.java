/**
 * The module of the menus. SetMenu puts a menu on screen; SetState switches between the menus and
 * the game that ActiveLevelModule runs.
 */
public class ChromeMenuModule extends ChromeModule
{
	static UICursor		cCursor = null;

	ChromeModule		ActiveLevelModule = null;
	boolean				bInGameMenuAct = false;		// menu opened from a running game
	boolean				bMenuNetInGame = false;		// menu opened from a network game

	ChromeMenuWindow	m_cMenu = null;				// menu on screen
	String				m_sMenu = null;				// its name
	ChromeMenuWindow	m_cKeyRequest = null;		// the window that takes the keys
	MenuBackground		m_cBackground = null;
	String				m_sState = "InMenu";
	float				m_fMenuMusicVolume = 1.0f;

	void OnCreate()
	{
		super.OnCreate();
		// the saved options, so that every menu shows them
		ChromeVideoMenu.LoadViewDistance();
		m_cBackground = (MenuBackground)CreateObject("MenuBackground");
		m_cBackground.OnChangeResolution();
		cCursor = (UICursor)CreateObject("UICursor");
		cCursor.Init(this);
	}

	/**
	 * Replaces the menu on screen by the menu class sName, with the elements of its layout file
	 * Data/Menus/<sName>.txt. A name with no menu class leaves no menu on screen.
	 */
	void SetMenu(String sName)
	{
		if(m_cMenu != null)
		{
			m_cMenu.delete();
			m_cMenu = null;
		}
		m_sMenu = sName;
		SetState("InMenu");

		GameObject cObj = null;
		try
		{
			if(ChromeMenuWindow.class.isAssignableFrom(Class.forName(sName)))
				cObj = CreateObject(sName);
		}
		catch(ClassNotFoundException e)
		{
			// no such menu class: logged below
		}
		if(cObj == null)
		{
			CrashLog("ChromeMenuModule.SetMenu: no menu " + sName);
			return;
		}

		m_cMenu = (ChromeMenuWindow)cObj;
		m_cMenu.SetName(sName);
		m_cMenu.LoadLayout("Data/Menus/" + sName + ".txt");
		m_cKeyRequest = m_cMenu;
		m_cMenu.Init(m_cBackground);
	}

	// "DuringGame" hides the menus and the cursor; any other state shows them
	void SetState(String sState)
	{
		m_sState = sState;
		boolean bInMenu = !sState.equals("DuringGame");
		if(m_cMenu != null)
			m_cMenu.SetVisible(bInMenu);
		m_cBackground.SetVisible(bInMenu);
		if(bInMenu)
			cCursor.Show();
		else
			cCursor.Hide();
	}

	void UpdateMenuMusicVolume()
	{
		m_fMenuMusicVolume = GetAudioCDVolume() / 10.0f;
	}

	void OnChangeResolution()
	{
		m_cBackground.OnChangeResolution();
	}
}
