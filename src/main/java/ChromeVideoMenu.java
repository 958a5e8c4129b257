/*
 * Drives the video options screen. Init fills the combo boxes and sliders, loads the extra options
 * file, and copies the current engine settings into the widgets through SetButton. Conversion
 * tables translate between combo box positions and engine values, and material quality is offset
 * by 3. Pressing OK runs SetSettings, which writes widget values to the engine and raises
 * bDirtyFlag when quality or view distance changed. SaveSettings then stores the video settings
 * and the extra options file. View distance, level of detail and the dialogs flag live in static
 * fields shared with the static load and save methods.
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class ChromeVideoMenu extends ChromeMenuWindow {

    UIComboBox		Button_VideoMode;
    UIButton		Button_Fullscreen;
    UIComboBox		Button_Filtering;
    UIComboBox		Button_TexQ;
    UIComboBox		Button_FX_Q;
    UIComboBox		Button_Materials_Q;
	UISlider		Button_Brightness;
	UISlider		Button_ViewDistance		= null;

	// Resolution
	int				m_iStandard1024x768Mode = 0; // will be obtained at FillResolutionBox

	// Conversion tables
	int[]			aiFiltering		= new int[] { 2, 128, 129 };
	/**
	 * Engine texture quality values indexed by combo box position; aiFiltering above works the
	 * same way for filtering, and TQ2TQMode and FM2FMMode map engine values back to positions.
	 */
	int[]			aiTexQuality	= new int[] { 2, 3, 4 };
	int[]			aiShadows		= new int[] { 0, 1, 2 };

    // Temp variables
    int				iGamma;
	/**
	 * Static so the static LoadViewDistance and SaveViewDistance can read and write it; it is
	 * stored in the file truncated to an integer.
	 */
	static float	fViewRange;
    /**
     * Passed from the options file back into it unchanged, except that SetSettings sets it to 4
     * when any tracked setting changed.
     */
    static int		nLvlOfDetail;

	boolean			bOptionShow3dMenuOnInit = false;
    /**
     * Reset at the start of every SetSettings call and set when filtering, material, FX or texture
     * quality, or view distance differ from the values in use.
     */
    boolean			bDirtyFlag = false;

	void Init(MenuBackground cBack) 
    {
        MenuModule = (ChromeMenuModule) GetModule();
        
        UIButton cDefButton = (UIButton) GetElem("ID_DEFAULT");
        
        // Resolution
        Button_VideoMode = (UIComboBox) GetElem("ID_COMBOBOX_VIDEO_MODE");
        FillResolutionBox();
		if (MenuModule.bInGameMenuAct)
			Button_VideoMode.SetDisabled(true);

		// Fullscreen button
        Button_Fullscreen = (UIButton) GetElem("ID_FULL_SCREEN_CHECK");

		// Filtering
        Button_Filtering = (UIComboBox) GetElem("ID_COMBOBOX_FILTERING_MODE");
        Button_Filtering.AddItem("&BILINEARNOMIPMAPS&", null);
        Button_Filtering.AddItem("&BILINEAR&", null);
        Button_Filtering.AddItem("&TRILINEAR&", null);

		// Materials quality
        Button_Materials_Q = (UIComboBox) GetElem("ID_COMBOBOX_MATERIALS_QUALITY");
        Button_Materials_Q.AddItem("&NORMAL&", null);
		Button_Materials_Q.AddItem("&HIGH&", null);
		Button_Materials_Q.AddItem("&VERYHIGH&", null);
		if (MenuModule.bInGameMenuAct) 
        {
			Button_Materials_Q.SetDisabled(true);
			if (EChromeAudioMenuUI.bNoDefSound)
				cDefButton.Hide();
		}

		// FX Quality
        Button_FX_Q = (UIComboBox) GetElem("ID_COMBOBOX_FX_QUALITY");
        Button_FX_Q.AddItem("&VERYLOW&", null);
        Button_FX_Q.AddItem("&LOW&", null);
        Button_FX_Q.AddItem("&NORMAL&", null);

		// Texture Quality
		Button_TexQ = (UIComboBox) GetElem("ID_COMBOBOX_TEXTURE_QUALITY");
		Button_TexQ.AddItem("&VERYLOW&", null);
		Button_TexQ.AddItem("&MENU LOW&", null);
		Button_TexQ.AddItem("&NORMAL&", null);
		if (MenuModule.bInGameMenuAct)
			Button_TexQ.SetDisabled(true);

		// Gamma slider
        Button_Brightness = (UISlider) GetElem("ID_SLIDER_BRIGHTNESS");
        Button_Brightness.SetRange(0, 10);

		// View distance slider
        Button_ViewDistance = (UISlider) GetElem("ID_SLIDER_VIEW_DISTANCE");
        Button_ViewDistance.SetRange(0, 100);
	    
	    // The default button ends up hidden if any of these hold: in-game menu with bNoDefSound, a
	    // terrain error, bNoDefSound alone, or an engine version other than "0".
	    if (Pawn.bTerrainError || EChromeAudioMenuUI.bNoDefSound)
	    {
	        cDefButton.Hide();
	    }
	    
	    if (!GetEngineVersion().equals("0"))
            cDefButton.Hide();
	    
	    // LoadViewDistance must run before SetButton, which copies fViewRange onto the view
	    // distance slider.
	    LoadViewDistance();
        SetButton();
	}

	static void LoadViewDistance()
	{
		ParseKeyword Root = ParseFile("Data/AdditionalOptions.scr");
   		// A failed parse logs and returns before the dialogs flag is touched, leaving all static
   		// values as they were.
   		if(Root == null)
		{
			CrashLog("eeee");
   			return;
		}
       	// The flag is cleared before the scan, so a file without a ShowDialogs entry switches
       	// dialogs off.
       	Module.sm_bDisplayDialogs = false;
	   	for(ParseKeyword Key = Root; Key != null; Key = Key.GetNext())
	   	{
			// A later entry of the same name overwrites an earlier one; only the first integer
			// parameter is read.
			if(Key.Equals("ViewDistance"))
        	    	fViewRange = Key.GetIParam(0);
	 		if(Key.Equals("LevelOfDetail"))
                                nLvlOfDetail = Key.GetIParam(0);
       	    	 	if(Key.Equals("ShowDialogs"))
            		    	Module.sm_bDisplayDialogs = true;
		}
		// The parsed tree is freed once its values have been copied out.
		Root.delete();
	}

	static void SaveViewDistance()
	{
		// Flags the camera so it picks up the new view distance.
		CameraPlayer.bVDUpdateNeeded = true;
		File cFile = new File("Data/AdditionalOptions.scr");
   		// An existing read-only file is deleted so the writer below can create it afresh.
   		if(cFile.exists())
				if (!cFile.canWrite())
   	     			cFile.delete();
		try
		{
			BufferedWriter Buff = new BufferedWriter(new FileWriter("Data/AdditionalOptions.scr"));
			// Lines prefixed with ! come first, then the values under the same key names
			// LoadViewDistance matches; a view range of 37.8 with detail 4 writes ViewDistance(37)
			// and LevelOfDetail(4).
			String sBuffor = "!ViewDistance(i)";
                	Buff.write(sBuffor, 0, sBuffor.length());
                	Buff.newLine();
                	sBuffor = "!LevelOfDetail(i)";
                	Buff.write(sBuffor, 0, sBuffor.length());
                	Buff.newLine();
                	sBuffor = "!ShowDialogs()";
                	Buff.write(sBuffor, 0, sBuffor.length());
                	Buff.newLine();
                	sBuffor = "ViewDistance("+(int)fViewRange+")";
                	Buff.write(sBuffor, 0, sBuffor.length());
                	Buff.newLine();
			sBuffor = "LevelOfDetail("+nLvlOfDetail+")";
                	Buff.write(sBuffor, 0, sBuffor.length());
                	Buff.newLine();
			// ShowDialogs is written only when the flag is on, which is how LoadViewDistance tells
			// on from off.
			if (Module.sm_bDisplayDialogs)
			{
                        	sBuffor = "ShowDialogs()";
                        	Buff.write(sBuffor, 0, sBuffor.length());
                        	Buff.newLine();
			}
                        Buff.newLine();
                        Buff.close();
   		}
   		catch (IOException e)
   		{
                        // A write failure is logged and not rethrown.
                        Log("ERROR defining sequences" + e.getMessage());
   		}
		CrashLog("AdditionalOptions saved.");
	}


    void OnUICommand(UIWindow cSender, int nCommand) 
    {
    	
        super.OnUICommand(cSender, nCommand);

		// Command 7 reapplies the brightness slider at once, so gamma changes before OK is
		// pressed; commands 0 and 1 are dispatched by the sender's id.
		if (nCommand == 7)
		{
            ChangeBrightness();
        }
        else if (nCommand == 0 || nCommand == 1)
		{
			// Buttons
            if (cSender.m_sId.equals("ID_OK")) 
			{
                // SetSettings must run first so the saved file holds the new view distance and
                // level of detail.
                SetSettings();
                SaveSettings();
                MenuModule.SetMenu("ChromeOptionsMenu");
            } 
            else if (cSender.m_sId.equals("ID_CANCEL")) 
			{
				Discard();
			}
            else if (cSender.m_sId.equals("ID_DEFAULT")) 
			{
				OnDefaultOptions();
			}
        }
	}

    /**
     * Only moves the widgets and reapplies gamma; nothing else reaches the engine until OK runs
     * SetSettings.
     */
    void OnDefaultOptions() 
	{
        Button_Fullscreen.SetCheck(true);
        Button_Filtering.SetSelection(2);
        Button_FX_Q.SetSelection(1);
        Button_Brightness.SetSliderPos(5);
	    ChangeBrightness();
		Button_ViewDistance.SetSliderPos(50);
		ChangeViewDistance();

		// Set only when not "in game menu"
		if (!MenuModule.bInGameMenuAct) 
		{
	        // Resolution, material and texture quality are left alone in the in-game menu,
	        // matching the widgets Init disables there.
	        Button_Materials_Q.SetSelection(0);
			// The stored 1024x768 value is an enumeration index, so GetVideoModePos turns it into
			// a box position.
			Button_VideoMode.SetSelection(GetVideoModePos(m_iStandard1024x768Mode));
			Button_TexQ.SetSelection(1);
		}
	}

	/**
	 * Copies the engine's current values into the widgets, translating each through its table or
	 * offset.
	 */
	void SetButton() 
	{
	    Button_VideoMode.SetSelection(GetVideoModePos(GetResolutionMode()));
	    Button_Fullscreen.SetCheck(GetFullscreen());
	    Button_Filtering.SetSelection(FM2FMMode(GetTextureFiltering()));

		int iMatQuality = GetMaterialQuality();
		// Material quality 3 is the first box entry: engine value 4 selects entry 1, and values
		// below 3 fall back to entry 0.
		iMatQuality -= 3;
		if (iMatQuality < 0)
			iMatQuality = 0;
		Button_Materials_Q.SetSelection(iMatQuality);

		int iFXQuality = GetFXQuality();
        // FX quality is clamped to 0..1, so an engine value can only select one of the first two
        // entries.
        if (iFXQuality < 0)
            iFXQuality = 0;
        else if (iFXQuality > 1)
            iFXQuality = 1;

		Button_FX_Q.SetSelection(iFXQuality);
		// A texture quality not in aiTexQuality selects entry 0.
		Button_TexQ.SetSelection(TQ2TQMode(GetTextureQuality()));

		iGamma = GetGamma();
		Button_Brightness.SetSliderPos(iGamma);

		Button_ViewDistance.SetSliderPos(fViewRange);
	}

    void SaveSettings()
	{
		// Apply video settings
		SaveVideoSettings("");
		SaveViewDistance();
	}

    void SetSettings() 
	{
		bDirtyFlag = false;
		// The old resolution is read before any setter runs, so the change check further down
		// compares against the mode that was in use.
		int iOldResMode = GetResolutionMode();
		// With no mode selected (the current one is not listed) the resolution stays as it is.
		int iResMode = Button_VideoMode.GetSelected() == null ? iOldResMode : ((Integer)( Button_VideoMode.GetSelected().m_cData )).intValue();
	    
		// The depth the box was filled with, so the mode index names the same mode.
		int bpp = 24;
		if (!Is24bppPresent()) bpp=16;

	    ChangeBrightness();
	       	SetResolutionMode(iResMode,bpp);
	    SetBPP(bpp);
	    SetFullscreen(Button_Fullscreen.GetCheck());
        // Each comparison runs before its setter, so it sees the previous engine value; filtering
        // entry 2, for example, stores aiFiltering[2].
        if (GetTextureFiltering() != aiFiltering[Button_Filtering.GetSelection()])
            bDirtyFlag = true;
	    SetTextureFiltering(aiFiltering[Button_Filtering.GetSelection()]);
        // Stored as selection plus 3, the inverse of the offset in SetButton.
        if (Button_Materials_Q.GetSelection() + 3 != GetMaterialQuality())
            bDirtyFlag = true;
	    SetMaterialQuality(Button_Materials_Q.GetSelection() + 3);

        if (Button_FX_Q.GetSelection() != GetFXQuality() )
            bDirtyFlag = true;
	    SetFXQuality(Button_FX_Q.GetSelection());
	    
        if (aiTexQuality[Button_TexQ.GetSelection()] != GetTextureQuality())
            bDirtyFlag = true;
	    SetTextureQuality(aiTexQuality[Button_TexQ.GetSelection()]);

		// Fixed texture depth, shadows off
        SetTextureBPP(32);
		SetShadows(0);

		// Apply video settings
	    ApplyVideoSettings();

		// Check setting changes to apply it in menu and cursor classes
		if (iOldResMode != iResMode) 
		{
            // Both the menu module and the shared cursor are told about a new resolution.
            MenuModule.OnChangeResolution();
            ChromeMenuModule.cCursor.OnChangeResolution();
        }

	    // Compares the static value with the slider before overwriting it.
	    if(fViewRange != Button_ViewDistance.GetSliderPos())
            bDirtyFlag = true;
	    
		fViewRange = Button_ViewDistance.GetSliderPos();
		
        // Any tracked change forces level of detail to 4, which SaveSettings then writes to the
        // options file.
        if(bDirtyFlag)
		    nLvlOfDetail = 4;
	}

    void ChangeBrightness() 
	{
		// Clamps to the 0..10 range set in Init before applying it as gamma; a position of 7.6
		// becomes gamma 7 through the cast.
		if (Button_Brightness.GetSliderPos() < 0)
			Button_Brightness.SetSliderPos(0);
		if (Button_Brightness.GetSliderPos() > 10)
			Button_Brightness.SetSliderPos(10);
	    SetGamma((int)Button_Brightness.GetSliderPos());
	}

    void ChangeViewDistance() 
	{
		// Only clamps to 0..100; SetSettings reads the value into fViewRange.
		if (Button_ViewDistance.GetSliderPos() < 0)
			Button_ViewDistance.SetSliderPos(0);
		if (Button_ViewDistance.GetSliderPos() > 100)
			Button_ViewDistance.SetSliderPos(100);
	}

    
    void Discard() 
	{
		// Returns without effect when CanDiscard refuses; each later call collapses at most one
		// open box, in the order below.
		if (!CanDiscard())
			return;
	    // An expanded combo box is collapsed first instead of leaving the menu
			if (Button_VideoMode.m_bExpanded)
			{
				Button_VideoMode.Collapse();
				return;
			}
	    if (Button_Filtering.m_bExpanded) 
			{
				Button_Filtering.Collapse();
				return;
			}
	    if (Button_TexQ.m_bExpanded) 
			{
				Button_TexQ.Collapse();
				return;
			}
	    if (Button_FX_Q.m_bExpanded) 
			{
				Button_FX_Q.Collapse();
				return;
			}
	    if (Button_Materials_Q.m_bExpanded) 
			{
				Button_Materials_Q.Collapse();
				return;
			}
	    MenuModule.SetMenu("ChromeOptionsMenu");
	}


	// Function returns mode in aiFiltering table
	int FM2FMMode(int iFM) 
	{
	    // Linear search: engine value 129 gives entry 2, and any unlisted value gives entry 0.
	    for (int i=0; i<aiFiltering.length; i++)
	        if (aiFiltering[i] == iFM)
	            return i;
	    
	    return 0;
	}

	// Function returns mode in aiTexQuality table
	int TQ2TQMode(int iTQ) 
	{
	    // Same lookup: 4 gives entry 2, and unlisted values give 0.
	    for (int i=0; i<aiTexQuality.length; i++)
	        if (aiTexQuality[i] == iTQ)
	            return i;
	    
	    return 0;
	}

	// Function returns mode in aiShadows table
	int Shadow2ShadowMode(int iS) 
	{
	    // Same lookup over aiShadows; an unlisted value gives 0.
	    for (int i=0; i<aiShadows.length; i++)
	        if (aiShadows[i] == iS)
	            return i;
	    
	    return 0;
	}


    // Navigate through available resolutions
	void FillResolutionBox() 
	{
		// Fill ResolutionBox with available resolutions
    	int i=0;
		// Same depth rule as SetSettings, so an index means the same mode in both places.
		int bpp = 24;
		if (!Is24bppPresent()) bpp=16;
		String mode;
		// Enumerates modes by index until EnumResolution returns a zero-length string; i also
		// advances for skipped modes, so each item's data is the enumeration index, not the box
		// position.
		while (true) {
			mode = EnumResolution(i,bpp);
			if (mode.length() == 0) break;

			if (IsModeAvailable(mode))
			{
				if (mode.equals("1024x768"))
					m_iStandard1024x768Mode = i;
				// IsModeAvailable passes only widths of four digits, so the first four characters
				// are the width and the text after the x is the height. Only 4:3 modes are added:
				// 1280x960 gives 960/1280 = 0.75 and is listed, while 1280x1024 gives 0.8 and is
				// left out.
				float X = Float.valueOf(mode.substring(0,4)).floatValue();
				float Y = Float.valueOf(mode.substring(5)).floatValue();
				if (Y/X == .75)
		        	Button_VideoMode.AddItem(mode, new Integer(i));
			}
	        i++;
		}
		// Selects the first entry; SetButton later replaces it with the current mode.
		Button_VideoMode.SetSelection(0);
	}

	boolean IsModeAvailable(String sMode) 
	{
		// Only these five strings pass; any other mode, including other 4:3 sizes, is rejected.
		if (!sMode.equals("1024x768") &&
			!sMode.equals("1152x864") &&
			!sMode.equals("1280x960") &&
			!sMode.equals("1280x1024") &&
			!sMode.equals("1600x1200") )
			return false;
		return true;
	}

	int GetVideoModePos(int nMode)
	{
	    // Matches the Integer stored with each item to find the box position of an enumeration
	    // index; returns -1 when that mode was not listed.
	    for (int i=0; i<Button_VideoMode.GetItemCount(); i++)
	        if (((Integer)(Button_VideoMode.GetItem(i).m_cData)).intValue() == nMode)
	            return i;
	    return -1;
	}
}
