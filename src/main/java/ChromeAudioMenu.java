/**
 * Lets the player edit audio options and apply them. Init fills the combo boxes and sets the
 * slider ranges, then SetButton copies the current audio state into the controls. OK runs
 * SetSettings, which writes quality, API and EAX and applies them, then saves; the player then
 * goes back to the game or to the options menu. SetSettings resets bDirtyFlag and then calls
 * ChangeQuality, which may set it, so that order must hold. Slider changes arrive as command 7 and
 * set the volumes at once.
 */
public class ChromeAudioMenu extends ChromeMenuWindow
{
	UIComboBox	ComboBox_API=null;
	UISlider	Button_VolumeFX=null, Button_VolumeM=null;
	UIComboBox	ComboBox_Quality=null;
	UIButton	Button_Eax=null;
	UIButton 	Button_DisplayDialogs = null;


	// audio API id for each entry of the sound mode combo box
	int []	aiAPI = {0, 3, 4};
	/**
	 * Set when the mix frequency, EAX state or dialog check differs from the stored value; when
	 * true, SetSettings stores the dialog setting and sets the video menu's level of detail to 4.
	 */
	boolean	bDirtyFlag = false;

	void Init(MenuBackground cBack)
	{
		MenuModule = (ChromeMenuModule)GetModule();

		ComboBox_API = (UIComboBox)GetElem("ID_COMBOBOX_SOUND_MODE");
		ComboBox_API.AddItem("&NOSOUND&", null);
		ComboBox_API.AddItem("&DSOUND3D&", null);

		Button_VolumeFX = (UISlider)GetElem("ID_SLIDER_SFX");
		// Positions are cast to int when applied, so a slider at 9.0 sets volume 9.
		Button_VolumeFX.SetRange(3.0f, 10.0f);
		Button_VolumeM = (UISlider)GetElem("ID_SLIDER_MUSIC");
		Button_VolumeM.SetRange(3.0f, 10.0f);

		ComboBox_Quality = (UIComboBox)GetElem("ID_COMBOBOX_SOUND_Q");
		ComboBox_Quality.AddItem("&low&", null);
		ComboBox_Quality.AddItem("&medium&", null);
		ComboBox_Quality.AddItem("&high&", null);

		Button_Eax = (UIButton)GetElem("ID_EAX_CHECK");

		Button_DisplayDialogs = (UIButton)GetElem("ID_DIALOG_CHECK");


		SetButton();
	}

	void OnUICommand(UIWindow cSender, int nCommand)
	{
		super.OnUICommand(cSender, nCommand);

		// Command 7 applies both slider volumes at once, without waiting for OK.
		if(nCommand == 7)
			UpdateVolumes();
		else
		if(nCommand == 0 || nCommand == 1)
		{
			if(cSender.m_sId.equals("ID_OK"))
			{
				// Settings are applied before saving, so the saved file holds the new values; the
				// result decides whether to resume the game.
				boolean bSoundReinited = SetSettings();
				SaveSettings();
				if(bSoundReinited && CanReturnToGame())
					ReturnToGame();
				else
					MenuModule.SetMenu("ChromeOptionsMenu");
			}
			else
			if(cSender.m_sId.equals("ID_CANCEL"))
				Discard();
			else
			if(cSender.m_sId.equals("ID_DEFAULT"))
				OnDefaultButton();
		}
	}

	void OnDefaultButton()
	{
		ComboBox_API.SetSelection(1); // DSound3D
		if(!MenuModule.bInGameMenuAct)
			Button_Eax.SetCheck(false); // EAX
		Button_DisplayDialogs.SetCheck(Module.sm_bDisplayDialogs);

		Button_VolumeFX.SetSliderPos(9.0f);
		Button_VolumeM.SetSliderPos(7.0f);
		ComboBox_Quality.SetSelection(2); // high

		UpdateVolumes();
	}

	void SetButton()
	{
		ComboBox_API.SetSelection(API2APIMode(GetAudioAPI()));
		Button_Eax.SetCheck(IsAudioUsingEAX());

		Button_DisplayDialogs.SetCheck(Module.sm_bDisplayDialogs);

		Button_VolumeFX.SetSliderPos(GetAudioFXVolume());
		Button_VolumeM.SetSliderPos(GetAudioCDVolume());

		int iMixFreq = GetAudioMixFrequency();										 
		int iChannels = GetAudioChannels();
		// With 44100 Hz and 16 channels the box shows high; with 44100 Hz and 8 channels neither
		// branch matches, so it shows low.
		if(iMixFreq >= 44100 && iChannels > 8) // high
			ComboBox_Quality.SetSelection(2);
		else
		if(iMixFreq == 22050) // medium
			ComboBox_Quality.SetSelection(1);
		else
			ComboBox_Quality.SetSelection(0);
	}

	void SaveSettings()
	{
		SaveAudioSettings("");
	}

	boolean SetSettings()
	{
		// Cleared before ChangeQuality, which may set it when the mix frequency changes.
		bDirtyFlag = false;

		ChangeQuality(); // not apply

		// The selection indexes aiAPI: selection 1 gives API 3.
		SetAudioAPI(aiAPI[ComboBox_API.GetSelection()]);

		if(Button_Eax.GetCheck() != IsAudioUsingEAX())
			bDirtyFlag = true;

		AudioUseEAX(Button_Eax.GetCheck());

		// XOR is true only when the check differs from the stored dialog setting.
		if(!bDirtyFlag)
			bDirtyFlag = Module.sm_bDisplayDialogs^Button_DisplayDialogs.GetCheck();

		boolean bAudioReinitialized = ApplyAudioSettings();

		UpdateVolumes();

		if(bDirtyFlag)
		{
			ChromeVideoMenu.LoadViewDistance();
			ChromeVideoMenu.nLvlOfDetail = 4;
			Module.sm_bDisplayDialogs = Button_DisplayDialogs.GetCheck();
			ChromeVideoMenu.SaveViewDistance();
		}
		
		return bAudioReinitialized;
	}
	
	void ReturnToGame()
	{
		MenuModule.SetState("DuringGame");
		UnregisterKeyRequest();
		MenuModule.ActiveLevelModule.CallMethodIn("ReturnFromMenu", 0.01f);
	}

	boolean CanReturnToGame()
	{
		// Returning is allowed in a net game, or in the in-game menu while the mission has not
		// ended.
		if(!MenuModule.bMenuNetInGame && (!MenuModule.bInGameMenuAct || ((ChromeModuleSingle)MenuModule.ActiveLevelModule).m_bMissionEnded))
			return false;

		return true;
	}

	void UpdateVolumes()
	{
		ChangeVolume_FX();
		ChangeVolume_Music();
		MenuModule.UpdateMenuMusicVolume();
		VolumeMaster.UpdateVolumesFromMenu();
	}

	void ChangeVolume_FX()
	{
		SetAudioFXVolume((int)Button_VolumeFX.GetSliderPos());
	}

	void ChangeVolume_Music()
	{
		SetAudioCDVolume((int)Button_VolumeM.GetSliderPos());
	}

	void Discard()
	{
		if(!CanDiscard())
			return;

		// Cancel first collapses an open combo box; only a Cancel with both boxes closed leaves
		// the menu.
		if(ComboBox_API.m_bExpanded)
		{
			ComboBox_API.Collapse();
			return;
		}
		if(ComboBox_Quality.m_bExpanded)
		{
			ComboBox_Quality.Collapse();
			return;
		}

		// Go back
		MenuModule.SetMenu("ChromeOptionsMenu");
	}

	int API2APIMode(int iAPI)
	{
		for(int i=0; i<aiAPI.length; i++)
			if(aiAPI[i] == iAPI)
				return i;

		// An API id not in aiAPI falls back to entry 0.
		return 0;
	}

	void ChangeQuality() // not apply
	{
		switch(ComboBox_Quality.GetSelection())
		{
		case 0: // low
			if(GetAudioMixFrequency() != 11025)
				bDirtyFlag = true;
			SetAudioMixFrequency(11025);
			SetAudioChannels(8);
			break;
		case 1: // medium
			if(GetAudioMixFrequency() != 22050)
				bDirtyFlag = true;
			SetAudioMixFrequency(22050);
			SetAudioChannels(8);
			break;
		case 2: // high
			if(GetAudioMixFrequency() != 44100)
				bDirtyFlag = true;
			SetAudioMixFrequency(44100);
			SetAudioChannels(16);
			break;
		}
	}
}
