/*****************************************************/
/*************        ChromeFonts        *************/
/*****************************************************/
public class ChromeFonts extends Fonts
{
	static final String FONT_VERDANA_12 = "Verdana12";
	static final String FONT_VERDANA_14 = "Verdana14";
	static final String FONT_VERDANA_16 = "Verdana16";
	static final String FONT_VERDANA_18 = "Verdana18";
	static final String FONT_VERDANA_22 = "Verdana22";
	
	static final String FONT_GAME_12 = "GAME12";
	static final String FONT_GAME_14 = "GAME14";
	static final String FONT_GAME_15 = "GAME15";
	static final String FONT_GAME_18_0_867 = "GAME18_0_867";
	static final String FONT_GAME_18 = "GAME18";
	static final String FONT_GAME_22 = "GAME22";
	
	static final String FONT_HUD_640 = "Konstrukcyjny25";
	static final String FONT_HUD_800 = "Konstrukcyjny32";
	static final String FONT_HUD_1024 = "Konstrukcyjny40";

	static final String FONT_MENU_BUTTONS = "Konstrukcyjny30";

	static final String FONT_HACK_640 = "Visitor25";
	static final String FONT_HACK_800 = "Visitor32";
	static final String FONT_HACK_1024 = "Visitor40";

	/**
	 * Defaults for each use; GetProperFont can swap a Verdana, HUD or GAME id for a variant sized
	 * to the screen width.
	 */
	static String FONT_HINT 		= FONT_GAME_15;	
	static String FONT_TERMINAL 	= FONT_VERDANA_18;
	static String FONT_TRIGGER_TIP 	= FONT_VERDANA_14;
	static String FONT_HUD 			= FONT_VERDANA_12;
	static String FONT_HUD_BIGGER 	= FONT_GAME_18;
	static String FONT_STATS		= FONT_VERDANA_14;
	static String FONT_TIMER_TITLE 	= FONT_VERDANA_18;
	static String FONT_TIMER_TIME 	= FONT_VERDANA_22;
	static String FONT_TIMER_BTN  	= FONT_VERDANA_22;
	static String FONT_SUBTITLES	= FONT_VERDANA_18;
	static String FONT_MENU			= FONT_GAME_12;
	
	ChromeFonts()
	{
		// In font test mode only one font is registered and it becomes the default.
		if(!FontTest._ON)
		{
			AddFont("MSSansSerif10", "CITY-MachineNew", 10);

			AddFont(FONT_VERDANA_12, "CITY-MachineNew", 9);
			AddFont(FONT_VERDANA_14, "CITY-MachineNew", 11);
			AddFont(FONT_VERDANA_16, "CITY-MachineNew", 13);
			AddFont(FONT_VERDANA_18, "CITY-MachineNew", 15);
			AddFont(FONT_VERDANA_22, "CITY-MachineNew", 19);
			
			AddFont(FONT_GAME_12, "CITY-Courier New", 9);
			AddFont(FONT_GAME_14, "CITY-Courier New", 11);
			AddFont(FONT_GAME_15, "CITY-Courier New", 12);
			AddFont(FONT_GAME_18_0_867, "CITY-Courier New", 13);
			AddFont(FONT_GAME_18, "CITY-Courier New", 15);
			AddFont(FONT_GAME_22, "CITY-Courier New", 19);
			
			SetDefaultFont(FONT_MENU);
		}
		else
		{
			AddFont("MSSansSerif10", "CITY-MachineNew", 10);
			SetDefaultFont("MSSansSerif10");
		}
	}
	
	// Picks the variant of the requested font that suits the current screen width
	String GetProperFont(String sFontID)
	{
		// Ids that match no rule are returned unchanged.
		String sProperFont = sFontID;
		
		// Each test compares the requested id, not the result so far, so only one rule applies to
		// any id.
		if(sFontID.equals(FONT_VERDANA_12) && Module.GetScreenWidth() >= 1024)
			sProperFont = FONT_VERDANA_14;
		
		// Verdana14 gives Verdana12 at width 640 or less, Verdana18 at 1280 or more, and stays
		// Verdana14 at 800.
		if(sFontID.equals(FONT_VERDANA_14))
		{
			if(Module.GetScreenWidth() <= 640)
				sProperFont = FONT_VERDANA_12;
			else
			if(Module.GetScreenWidth() >= 1280)
				sProperFont = FONT_VERDANA_18;
		}
		
		if(sFontID.equals(FONT_VERDANA_16))
		{
			if(Module.GetScreenWidth() >= 1280)
				sProperFont = FONT_VERDANA_18;
			else
				sProperFont = FONT_VERDANA_16;
		}
		
		if(sFontID.equals(FONT_VERDANA_18))
		{
			if(Module.GetScreenWidth() <= 640)
				sProperFont = FONT_VERDANA_14;
			else
			if(Module.GetScreenWidth() >= 1280)
				sProperFont = FONT_VERDANA_22;
		}
	
		if(sFontID.equals(FONT_VERDANA_22))
		{
			if(Module.GetScreenWidth() <= 640)
				sProperFont = FONT_VERDANA_18;
		}
		
		// Only the 800 HUD id is remapped: width 640 gives the 25-size font, 800 gives 32, and
		// wider screens give 40.
		if(sFontID.equals(FONT_HUD_800))
		{
			if(Module.GetScreenWidth() <= 640)
				sProperFont = FONT_HUD_640;
			else
			if(Module.GetScreenWidth() <= 800)
				sProperFont = FONT_HUD_800;
			else
				sProperFont = FONT_HUD_1024;
		}
		else if(sFontID.equals(FONT_GAME_12))
		{
			// GAME12 becomes GAME14 only above 1024.
			if(Module.GetScreenWidth() <= 1024)
				sProperFont = FONT_GAME_12;
			else
				sProperFont = FONT_GAME_14;
		}
		else if(sFontID.equals(FONT_GAME_14))
		{
			if(Module.GetScreenWidth() <= 1024)
				sProperFont = FONT_GAME_14;
			else
				sProperFont = FONT_GAME_18_0_867;
		}
		else if(sFontID.equals(FONT_GAME_18))
		{
			if(Module.GetScreenWidth() <= 1024)
				sProperFont = FONT_GAME_18;
			else
				sProperFont = FONT_GAME_22;
		}
		else if(sFontID.equals(FONT_GAME_22))
		{
			sProperFont = FONT_GAME_22;
		}	
		
		return sProperFont;
	}

	/**
	 * Holds -1 until RemoveFonts records the screen width.
	 */
	int m_nResolution = -1;

	void LoadFonts()
	{
		// Test mode keeps the single font set up by the constructor.
		if(FontTest._ON) {
			return;
		}

		// The same ids are dropped from the list and released before they are added and loaded
		// again.
		RemoveFonts();

		AddAndLoadFont(FONT_HUD_640, "CITY-MachineNew", 25);
		AddAndLoadFont(FONT_HACK_640, "CITY-MachineNew", 25);

		AddAndLoadFont(FONT_HUD_800, "CITY-MachineNew", 32);
		AddAndLoadFont(FONT_HACK_800, "CITY-MachineNew", 32);

		AddAndLoadFont(FONT_HUD_1024, "CITY-MachineNew", 42);
		AddAndLoadFont(FONT_HACK_1024, "CITY-MachineNew", 42);

		AddAndLoadFont(FONT_MENU_BUTTONS, "CITY-MachineNew", 36);
	}
	
	boolean AddAndLoadFont(String sFontID, String sTTFName, int iHeight)
	{
		AddFont(sFontID, sTTFName, iHeight);
		// The font is listed even if loading fails; the return value is the module's load result.
		return m_cModule.LoadFont(sFontID, sTTFName, iHeight);
	}

	void RemoveFonts()
	{
		// Records the width in m_nResolution. LoadFonts adds the fonts of every width, so all of
		// them are removed, whatever the width.
		m_nResolution = Game.GetScreenWidth();

		RemoveFont(FONT_HUD_640);
		RemoveFont(FONT_HACK_640);
		RemoveFont(FONT_HUD_800);
		RemoveFont(FONT_HACK_800);
		RemoveFont(FONT_HUD_1024);
		RemoveFont(FONT_HACK_1024);

		RemoveFont(FONT_MENU_BUTTONS);
	}

	void RemoveFont(String sFontId)
	{
		// -1 means the id is not in the list; the module release is still called either way.
		int nInd = GetFontVectorInd(sFontId);
		if(nInd != -1)
			m_vFonts.removeElementAt(nInd);

		m_cModule.ReleaseFont(sFontId);
	}

	/***********************  Static *********************/
	static void LoadScript()
	{
		// The keywords of Fonts.scr are walked in order, and only AddFont entries are used.
		ParseKeyword Root = GameObject.ParseFile("Fonts.scr");
		if(Root != null)
		{
			ParseKeyword Key = Root;
			while(Key != null)
			{
				if(Key.Equals("AddFont"))
				{
					String sFont = Key.GetSParam(0);
					int nSize = Key.GetIParam(1);
					String sFormatFile = Key.GetSParam(2);
					// A nonzero fourth parameter selects the old height measurement.
					boolean bOldHeightMeasurement = Key.GetIParam(3) != 0;

					// The id joins the name and the size with a space, so a font named X with size
					// 12 gets the id "X 12".
					AddFont(sFont + " " + nSize, sFont, nSize, 0, sFormatFile, bOldHeightMeasurement);
				}


				Key = Key.GetNext();
			}
		}
		else
			GameObject.CrashLog("No file " + "Fonts.scr!\n");
	}

}
