/*
 * Tests the menus behind ChromeMenuModule by opening them with SetMenu and sending OnUICommand as
 * the UI would. Each test then checks the engine settings, the static menu values and the files
 * left behind. SetUp points the settings file at a fresh temporary path and resets static menu and
 * font state; TearDown removes the settings file and the shared options script. A second
 * Host.Reset within a test acts as the next start, so the tests can check what is read back from
 * disk. The last tests cover the font registry, the info screen, the cursor and a credits entry.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Menus and screen: menus opened through the menu module, commands as the UI sends them.
public class MenusTest
{
	/**
	 * Options script that both the audio and the video menu read. Tests create or delete it to
	 * control what the menus see, and TearDown removes it.
	 */
	static final String OPTIONS = "Data/AdditionalOptions.scr";
	/**
	 * Settings file for this test; its path is handed to Host.s_sSettingsFile.
	 */
	File cSettings;

	@BeforeEach
	void SetUp() throws Exception
	{
		// createTempFile only reserves a unique name. Deleting the file at once means each test
		// starts with no saved settings.
		cSettings = File.createTempFile("settings", ".cfg");
		cSettings.delete();
		Host.s_sSettingsFile = cSettings.getPath();
		Host.Reset();
		// Static menu values left over from an earlier test would change what the menus show, so
		// each one is set back here.
		Module.sm_bDisplayDialogs = false;
		EChromeAudioMenuUI.bNoDefSound = false;
		ChromeVideoMenu.fViewRange = 0;
		ChromeVideoMenu.nLvlOfDetail = 0;
		Fonts.m_vFonts.clear();
		FontTest._ON = false;
	}

	@AfterEach
	void TearDown()
	{
		cSettings.delete();
		new File(OPTIONS).delete();
		// Restores static state that a test may have changed, such as s_b24bppPresent in the video
		// test, along with the default settings path.
		GameObject.s_b24bppPresent = true;
		Host.s_sSettingsFile = "Data/EngineSettings.cfg";
	}

	static ChromeMenuModule MenuModule()
	{
		return (ChromeMenuModule)Host.CreateModule("ChromeMenuModule");
	}

	/**
	 * Sends command 0, the code these tests use for button presses, for the element with the given
	 * id.
	 */
	static void Press(ChromeMenuWindow cMenu, String sId)
	{
		cMenu.OnUICommand(cMenu.GetElem(sId), 0);
	}

	@Test
	void AudioMenuShowsAppliesAndSavesSettings() throws Exception
	{
		// The options script turns dialogs on, so the Display Dialogs box opens checked even
		// though SetUp cleared sm_bDisplayDialogs.
		Files.writeString(new File(OPTIONS).toPath(), "ShowDialogs()\n");
		ChromeMenuModule cMod = MenuModule();
		cMod.SetMenu("ChromeAudioMenu");
		ChromeAudioMenu cMenu = (ChromeAudioMenu)cMod.m_cMenu;
		assertTrue(cMenu.Button_DisplayDialogs.GetCheck()); // read from the options file at start
		assertEquals(0, cMenu.ComboBox_API.GetSelection());
		assertEquals(7.0f, cMenu.Button_VolumeFX.GetSliderPos());
		assertEquals(2, cMenu.ComboBox_Quality.GetSelection());

		// a slider move applies at once, truncated
		cMenu.Button_VolumeFX.SetSliderPos(4.6f);
		// Command 7 is what the tests send for slider moves. Slider position 4.6 is truncated to
		// FX volume 4, which VolumeMaster holds as 0.4.
		cMenu.OnUICommand(cMenu.Button_VolumeFX, 7);
		assertEquals(4, GameObject.GetAudioFXVolume());
		assertEquals(0.4f, VolumeMaster.fFXVolume, 1e-6f);

		// Choosing quality 1 (medium) and pressing OK stores a new mix frequency and returns to
		// the options menu, from which ID_AUDIO reopens the audio menu.
		cMenu.ComboBox_Quality.SetSelection(1);
		Press(cMenu, "ID_OK");
		assertEquals("ChromeOptionsMenu", cMod.m_sMenu);
		Press(cMod.m_cMenu, "ID_AUDIO");
		assertTrue(cMod.m_cMenu instanceof ChromeAudioMenu);
		// medium quality is a new mix frequency: the options file is rewritten with dialogs flag
		assertTrue(new File(OPTIONS).exists());

		// the next start reads the saved settings
		Host.Reset();
		// After the reset, the saved medium quality reads back as 22050 Hz with 8 channels, and
		// the FX volume 4 set through the slider persists as well.
		assertEquals(22050, GameObject.GetAudioMixFrequency());
		assertEquals(8, GameObject.GetAudioChannels());
		assertEquals(4, GameObject.GetAudioFXVolume());
		cMod = MenuModule();
		cMod.SetMenu("ChromeAudioMenu");
		assertEquals(1, ((ChromeAudioMenu)cMod.m_cMenu).ComboBox_Quality.GetSelection());
		assertTrue(((ChromeAudioMenu)cMod.m_cMenu).Button_DisplayDialogs.GetCheck());
	}

	@Test
	void AudioMenuReturnsToGameCancelAndDefault()
	{
		// Sets up an in-game menu: a running level module is attached and bInGameMenuAct is set,
		// which changes where OK and Cancel lead.
		ChromeModuleSingle cLevel = (ChromeModuleSingle)Host.CreateModule("ChromeModuleSingle");
		ChromeMenuModule cMod = MenuModule();
		cMod.ActiveLevelModule = cLevel;
		cMod.bInGameMenuAct = true;
		cMod.SetMenu("ChromeAudioMenu");
		ChromeAudioMenu cMenu = (ChromeAudioMenu)cMod.m_cMenu;

		// Cancel collapses an open combo first, then goes back
		cMenu.ComboBox_Quality.m_bExpanded = true;
		// With the combo expanded, ID_CANCEL only collapses it, and the audio menu stays current.
		Press(cMenu, "ID_CANCEL");
		assertFalse(cMenu.ComboBox_Quality.m_bExpanded);
		assertSame(cMenu, cMod.m_cMenu);

		// Default: DSound3D, volumes 9 and 7 applied at once; EAX kept in game
		cMenu.Button_Eax.SetCheck(true);
		// Default selects API entry 1 and applies FX volume 9 at once. The EAX box stays checked
		// because the menu is open in game.
		Press(cMenu, "ID_DEFAULT");
		assertEquals(1, cMenu.ComboBox_API.GetSelection());
		assertTrue(cMenu.Button_Eax.GetCheck());
		assertEquals(9, GameObject.GetAudioFXVolume());

		// OK reinitialises audio (new API): back to the running game
		Press(cMenu, "ID_OK");
		// The chosen API is applied as audio API 3. The module switches to DuringGame, hides the
		// menu and clears any key request.
		assertEquals(3, GameObject.GetAudioAPI());
		assertEquals("DuringGame", cMod.m_sState);
		assertFalse(cMenu.m_bVisible);
		assertNull(cMod.m_cKeyRequest);
		// fFXVolume is zeroed so that the next tick can show the level's return from the menu
		// applying FX volume 9 again, as 0.9.
		VolumeMaster.fFXVolume = 0;
		Host.Advance(0.1f); // the level's ReturnFromMenu
		assertEquals(0.9f, VolumeMaster.fFXVolume, 1e-6f);

		// a menu no longer on screen ignores a late cancel
		UIWindow cCancel = cMenu.GetElem("ID_CANCEL");
		cMod.SetMenu("ChromeAudioMenu");
		cMenu.OnUICommand(cCancel, 0);
		assertEquals("ChromeAudioMenu", cMod.m_sMenu);

		// a mission that ended cannot be resumed: OK goes to the options menu
		cLevel.m_bMissionEnded = true;
		cMenu = (ChromeAudioMenu)cMod.m_cMenu;
		cMenu.ComboBox_API.SetSelection(0);
		Press(cMenu, "ID_OK");
		assertEquals("ChromeOptionsMenu", cMod.m_sMenu);
	}

	@Test
	void VideoMenuListsModesAppliesAndSaves()
	{
		// A ChromeModule level and a Player are created so that ReturnFromMenu has a camera to
		// pass the new view distance and level of detail to.
		ChromeModule cLevel = (ChromeModule)Host.CreateModule("ChromeModule");
		Player cPlayer = (Player)Host.Create("Player");
		ChromeMenuModule cMod = MenuModule();
		// OK on an untouched menu keeps the default settings
		cMod.SetMenu("ChromeVideoMenu");
		// An untouched menu keeps gamma 5, texture quality 3 and level of detail 0.
		Press((ChromeVideoMenu)cMod.m_cMenu, "ID_OK");
		assertEquals(5, GameObject.GetGamma());
		assertEquals(3, GameObject.GetTextureQuality());
		assertEquals(0, ChromeVideoMenu.nLvlOfDetail);
		cMod.SetMenu("ChromeVideoMenu");
		ChromeVideoMenu cMenu = (ChromeVideoMenu)cMod.m_cMenu;
		// The box lists four modes, from 1024x768 up to 1600x1200. m_iStandard1024x768Mode is 2,
		// the same resolution mode that Default applies in the next test.
		UIComboBox cModes = cMenu.Button_VideoMode;
		assertEquals(4, cModes.GetItemCount());
		assertEquals("1024x768", cModes.GetItem(0).m_sText);
		assertEquals("1600x1200", cModes.GetItem(3).m_sText);
		assertEquals(0, cModes.GetSelection());
		assertEquals(2, cMenu.m_iStandard1024x768Mode);

		cModes.SetSelection(3);
		cMenu.Button_ViewDistance.SetSliderPos(37.8f);
		cMenu.Button_Brightness.SetSliderPos(14);
		// Brightness 14 is applied at once through command 7 and gives gamma 10.
		cMenu.OnUICommand(cMenu.Button_Brightness, 7);
		assertEquals(10, GameObject.GetGamma());
		// Box entry 3 (1600x1200) becomes resolution mode 6, and the background and cursor are
		// resized to the new screen. nLvlOfDetail becomes 4, and CameraPlayer.bVDUpdateNeeded
		// stays raised until the level's ReturnFromMenu clears it.
		Press(cMenu, "ID_OK");
		assertEquals(6, GameObject.GetResolutionMode());
		assertEquals(1600, cMod.m_cBackground.GetSize().fX);
		assertEquals(1200, ChromeMenuModule.cCursor.GetSize().fY);
		assertEquals(4, ChromeVideoMenu.nLvlOfDetail);
		assertTrue(CameraPlayer.bVDUpdateNeeded);
		assertEquals("ChromeOptionsMenu", cMod.m_sMenu);
		// ReturnFromMenu copies view range 37.8 and level of detail 4 onto the player's camera.
		cLevel.ReturnFromMenu();
		assertEquals(37.8f, cPlayer.Camera.m_fViewRange);
		assertEquals(4, cPlayer.Camera.m_nLvlOfDetail);
		assertFalse(CameraPlayer.bVDUpdateNeeded);
		Press(cMod.m_cMenu, "ID_VIDEO");
		assertTrue(cMod.m_cMenu instanceof ChromeVideoMenu);

		ChromeVideoMenu.fViewRange = 0;
		// Read back from the options file, the view distance 37.8 comes out as 37.0, in whole
		// units.
		ChromeVideoMenu.LoadViewDistance();
		assertEquals(37.0f, ChromeVideoMenu.fViewRange);
		Host.Reset();
		assertEquals(6, GameObject.GetResolutionMode());
		ChromeVideoMenu.fViewRange = 0;
		// After a reset, resolution mode 6 is still set, and creating the menu module loads view
		// distance 37.0, which a new player's camera takes.
		MenuModule(); // reads the options file; a new player's camera takes the view distance
		assertEquals(37.0f, ((Player)Host.Create("Player")).Camera.m_fViewRange);
	}

	@Test
	void VideoMenuDefaultCancelAndInGameRules()
	{
		ChromeMenuModule cMod = MenuModule();
		cMod.SetMenu("ChromeVideoMenu");
		ChromeVideoMenu cMenu = (ChromeVideoMenu)cMod.m_cMenu;
		cMenu.Button_VideoMode.SetSelection(2);
		cMenu.Button_Filtering.SetSelection(0);
		// Default returns the mode box to entry 0 and filtering to entry 2, and resets gamma to 5.
		// OK then applies resolution mode 2, filtering value 129, texture quality 3 and view range
		// 50.
		Press(cMenu, "ID_DEFAULT");
		assertEquals(0, cMenu.Button_VideoMode.GetSelection());
		assertEquals(2, cMenu.Button_Filtering.GetSelection(), "trilinear");
		assertEquals(5, GameObject.GetGamma());
		Press(cMenu, "ID_OK");
		assertEquals(2, GameObject.GetResolutionMode());
		assertEquals(129, GameObject.GetTextureFiltering());
		assertEquals(3, GameObject.GetTextureQuality());
		assertEquals(50.0f, ChromeVideoMenu.fViewRange);

		// OK keeps a mode the box does not list, and applies a box filled at 16 bpp at 16 bpp
		GameObject.SetResolutionMode(0, 24);
		GameObject.s_b24bppPresent = false;
		cMod.SetMenu("ChromeVideoMenu");
		Press((ChromeVideoMenu)cMod.m_cMenu, "ID_OK");
		assertEquals(0, GameObject.GetResolutionMode());
		assertEquals(16, GameObject.Setting("BPP"));

		// in game: no resolution or texture change, no Default; Cancel collapses, then goes back
		cMod.bInGameMenuAct = true;
		EChromeAudioMenuUI.bNoDefSound = true;
		cMod.SetMenu("ChromeVideoMenu");
		cMenu = (ChromeVideoMenu)cMod.m_cMenu;
		// The view distance slider opens at 50, the value saved by the earlier OK.
		assertEquals(50.0f, cMenu.Button_ViewDistance.GetSliderPos());
		assertTrue(cMenu.Button_VideoMode.m_bDisabled);
		assertTrue(cMenu.Button_TexQ.m_bDisabled);
		assertFalse(cMenu.GetElem("ID_DEFAULT").m_bVisible);
		cMenu.Button_FX_Q.m_bExpanded = true;
		Press(cMenu, "ID_CANCEL");
		assertFalse(cMenu.Button_FX_Q.m_bExpanded);
		assertSame(cMenu, cMod.m_cMenu);
		// The second Cancel, with nothing left expanded, goes back to ChromeOptionsMenu.
		Press(cMenu, "ID_CANCEL");
		assertEquals("ChromeOptionsMenu", cMod.m_sMenu);

		// a missing options file keeps the values and logs
		new File(OPTIONS).delete();
		GameObject.s_aLog.clear();
		// Without the file, fViewRange keeps 50 and the entry "eeee" is added to
		// GameObject.s_aLog.
		ChromeVideoMenu.LoadViewDistance();
		assertEquals(50.0f, ChromeVideoMenu.fViewRange);
		assertTrue(GameObject.s_aLog.contains("eeee"));
	}

	@Test
	void ChromeFontsRegisterPickAndLoad() throws Exception
	{
		Module cMod = Host.CreateModule("Module");
		// Creating ChromeFonts registers 12 fonts and makes FONT_GAME_12 the default font.
		ChromeFonts cFonts = (ChromeFonts)Host.Create("ChromeFonts");
		assertEquals(12, Fonts.m_vFonts.size());
		assertEquals(ChromeFonts.FONT_GAME_12, Fonts.s_sDefaultFont);

		GameObject.SetResolutionMode(0, 24); // 640
		// At 640 wide, larger fonts map to smaller ones (Verdana18 to Verdana14, Konstrukcyjny32
		// to Konstrukcyjny25). At 1280 wide, GAME14 maps to GAME18_0_867, and an unknown name
		// comes back unchanged.
		assertEquals("Verdana14", cFonts.GetProperFont("Verdana18"));
		assertEquals("Konstrukcyjny25", cFonts.GetProperFont("Konstrukcyjny32"));
		GameObject.SetResolutionMode(4, 24); // 1280
		assertEquals("GAME18_0_867", cFonts.GetProperFont("GAME14"));
		assertEquals("Unknown", cFonts.GetProperFont("Unknown"));

		// the fonts of every width and the menu font are removed again
		cFonts.LoadFonts();
		// LoadFonts adds 7 fonts, taking the count from 12 to 19, and records them in the module's
		// m_aLoadedFonts. RemoveFonts takes all 7 out again, and Visitor40 is not found
		// afterwards.
		assertEquals(19, Fonts.m_vFonts.size());
		assertTrue(cMod.m_aLoadedFonts.contains("Konstrukcyjny30"));
		cFonts.RemoveFonts();
		assertEquals(12, Fonts.m_vFonts.size());
		assertFalse(cMod.m_aLoadedFonts.contains("Konstrukcyjny30"));
		assertEquals(-1, Fonts.GetFontVectorInd("Visitor40"));

		// the shipped Fonts.scr
		ChromeFonts.LoadScript();
		assertFalse(GameObject.s_aLog.contains("No file Fonts.scr!\n"));
		assertNotEquals(-1, Fonts.GetFontVectorInd("CITY-Courier New 9"));

		// font test mode: one plain default font, nothing loaded
		FontTest._ON = true;
		Fonts.m_vFonts.clear();
		((ChromeFonts)Host.Create("ChromeFonts")).LoadFonts();
		assertEquals(1, Fonts.m_vFonts.size());
		assertEquals("MSSansSerif10", Fonts.s_sDefaultFont);
	}

	@Test
	void InfoScreenShowsAndDeletes()
	{
		Module cMod = Host.CreateModule("Module");
		GameObject.SetResolutionMode(1, 24); // 800x600
		// At 800x600 the screen builds three sprites, with the text sprite last. The title sits a
		// quarter of the way in (800 / 4 = 200, 600 / 4 = 150) and spans half the width (400). The
		// multiline body text starts 30 lower, at y 180.
		InfoScreen cScreen = new InfoScreen();
		cScreen.DisplayScreen(cMod, "&TITLE&", "Some text");
		assertEquals(3, cMod.m_aSprites.size());
		assertSame(cScreen.cText, cMod.m_aSprites.get(2));
		assertEquals(800, cScreen.cBlack.GetSize().fX);
		assertEquals("TITLE", cScreen.cTitle.m_sText);
		assertEquals(200, cScreen.cTitle.GetPos().fX);
		assertEquals(150, cScreen.cTitle.GetPos().fY);
		assertEquals(400, cScreen.cTitle.GetSize().fX);
		assertEquals(ChromeFonts.FONT_HUD_BIGGER, cScreen.cTitle.m_sFont);
		assertEquals(180, cScreen.cText.GetPos().fY, 1e-3f);
		assertEquals(ESpriteText.MULTILINE, cScreen.cText.m_nTextPosFlags);
		Sprite cBlack = cScreen.cBlack;
		// Deleting the screen removes every sprite from the module, marks the black backdrop
		// deleted and releases its texture.
		cScreen.DeleteScreen();
		assertTrue(cMod.m_aSprites.isEmpty());
		assertTrue(cBlack.m_bDeleted);
		assertNull(cBlack.m_aTextures.get(0)); // released
	}

	@Test
	void CursorFollowsMouseAndKeepsToolTipOnScreen()
	{
		MenuModule();
		UICursor cCursor = ChromeMenuModule.cCursor;
		// The cursor is sized to the whole default 1024-wide screen, and OnMouseMove moves it to
		// the pointer's x.
		assertEquals(1024, cCursor.GetSize().fX); // full screen
		cCursor.OnMouseMove(100, 50, 0);
		assertEquals(100, cCursor.GetPos().fX);

		// one texture per name, released together
		cCursor.SetCursorTex("arrow.png");
		cCursor.SetCursorTex("hand.png");
		cCursor.SetCursorTex("arrow.png");
		assertEquals(2, cCursor.m_vTextures.size());
		assertEquals("arrow.png", cCursor.GetTextureName());
		cCursor.ClearTexture();
		assertFalse(cCursor.IsFixed());

		// tooltip beside the pointer, moved back inside at the edges
		cCursor.InitToolTip(cCursor.GetModule(), "tip.png", new Rect(0, 0, 1, 1), null, 1, 0, 0, 1);
		cCursor.DisplayToolTip("Hello"); // 5 * 8 + 4 wide, 16 + 4 high
		// The position 132, 82 is the pointer at (100, 50) plus 32 on each axis.
		assertEquals(132, cCursor.toolTip.GetPos().fX);
		assertEquals(82, cCursor.toolTip.GetPos().fY);
		assertEquals(44, cCursor.toolTip.GetSize().fX);
		cCursor.SetPos(new Vector(1000, 750, 0));
		cCursor.DisplayToolTip("Hello");
		// At (1000, 750) the tooltip would pass the right edge at 1024, so x is pulled back to
		// 1024 - 44 = 980; the y of 750 is kept as given.
		assertEquals(1024 - 44, cCursor.toolTip.GetPos().fX);
		assertEquals(750, cCursor.toolTip.GetPos().fY);
		// An empty text hides the tooltip.
		cCursor.DisplayToolTip("");
		assertFalse(cCursor.toolTip.m_bVisible);

		// delete releases every cursor texture and drops m_cCursorPoint.
		cCursor.delete();
		assertEquals(0, cCursor.m_vTextures.size());
		assertTrue(cCursor.m_aTextures.stream().allMatch(t -> t == null));
		assertNull(cCursor.m_cCursorPoint);
	}

	@Test
	void CreditsEntryStacksNamesAndFades()
	{
		Host.CreateModule("ChromeMenuModule");
		CreditsEntryWindow cEntry = (CreditsEntryWindow)Host.Create("CreditsEntryWindow");
		// The entry is placed at (100, 100) with size 300 x 40; setting the title text then
		// changes its height to 16.
		cEntry.UpdateLogicSizeAndPos(new Vector(300, 40, 0), new Vector(100, 100, 0));
		cEntry.OnSizeAndPos();
		cEntry.SetText("&PROGRAMMING&");
		assertEquals(16, cEntry.GetSize().fY);

		// Names stack below the title in windows _NAME_0, _NAME_1 and so on, in the order added,
		// each keeping its own font scale. Ann's expected top of 121 equals 100 + 16 + 5.
		cEntry.AddName(new ChromeCredits.CreditName("Ann", "Verdana12", 1.0f, ESpriteText.HORIZ_MIDDLE, 5));
		cEntry.AddName(new ChromeCredits.CreditName("Bob", "Verdana14", 2.0f, 0, 3));
		UIStatic cAnn = (UIStatic)cEntry.GetElem("_NAME_0");
		UIStatic cBob = (UIStatic)cEntry.GetElem("_NAME_1");
		assertEquals(121, cAnn.GetPos().fY);
		assertEquals(140, cBob.GetPos().fY);
		assertEquals("Ann", cAnn.m_sDisplayedText);
		assertEquals(2.0f, cBob.m_fFontScale);

		// fades in over one second of frames, then out
		cEntry.Show();
		for(int i = 0; i < 4; i++)
			Host.Advance(0.25f); // frames at 0.25 (first), 0.5, 0.75, 1
		// After the four 0.25 s frames the alpha has reached 0.75, and the names' alpha follows
		// the entry's.
		assertEquals(0.75f, cEntry.m_fCurTextAlpha, 1e-4f);
		assertEquals(0.75f, cBob.m_fCurTextAlpha, 1e-4f);
		Host.Advance(1.0f);
		Host.Advance(0.5f);
		assertEquals(1.0f, cAnn.m_fCurTextAlpha);
		// Hide fades the entry out again; after 2.1 s Ann's alpha is 0.
		cEntry.Hide();
		Host.Advance(2.0f);
		Host.Advance(0.1f);
		assertEquals(0.0f, cAnn.m_fCurTextAlpha);

		// Clear hides the windows; the next name reuses the first
		cEntry.Clear();
		assertFalse(cBob.m_bVisible);
		cEntry.AddName(new ChromeCredits.CreditName("Cid", "Verdana12", 1.0f, 0, 5));
		assertEquals("Cid", cAnn.m_sDisplayedText);
		assertTrue(cAnn.m_bVisible);
		// The window list still holds two windows, because Cid takes the hidden first window
		// again.
		assertEquals(2, cEntry.m_vNameWindows.size());
	}
}
