import java.util.*;

/**
 * Engine stand-in: the root of every engine object. Logging, time, random numbers, the module the
 * object lives in, object creation and deletion, the scheduler (calls by method name run when the
 * host advances game time, see Host), save-game chunks, the engine's audio and video settings and
 * the screen. Rendering, sound and physics are not simulated.
 */
public class GameObject
{
	/** 4 is the authority (single player) role. */
	public int Role = 4;
	/** The object takes part in save games. */
	public boolean bSG = false;
	/** The engine has deleted the object. */
	public boolean bDeletedInEngine = false;
	/** What the level editor shows about the object. */
	public String sEditorComment = null;

	Module m_cModule;
	int m_nUniqueID;
	String m_sName = null;
	boolean m_bDeleted = false;
	Map<String, Integer> m_mMethodIDs = new HashMap<String, Integer>();

	// ---------------------------------------------------------------- logging

	/** Everything logged since the host started, one entry a call. */
	public static List<String> s_aLog = new ArrayList<String>();

	public static void CrashLog(String s) { Log(s); }
	public static void CrashLogWarning(String s) { Log("WARNING: " + s); }
	public static void LogLine(String s) { Log(s + "\n"); }
	public static void LogD(String s) { Log(s); }
	public static void Log(String s)
	{
		s_aLog.add(s);
		if (Host.s_bEchoLog)
			System.out.print(s.endsWith("\n") ? s : s + "\n");
	}

	// ---------------------------------------------------------------- time, random

	public static long GetSystemTime() { return System.currentTimeMillis(); }

	/** Game time in seconds, as advanced by the host. */
	public static float GetTime() { return Host.s_fTime; }

	static Random s_cRandom = new Random();

	/** A random value from 0 to fMax. */
	public static float RandomFloat(float fMax) { return s_cRandom.nextFloat() * fMax; }

	/** A random value from 0 to nMax, both included. */
	public static int RandomInt(int nMax) { return nMax <= 0 ? 0 : s_cRandom.nextInt(nMax + 1); }

	// ---------------------------------------------------------------- life

	public Module GetModule() { return m_cModule; }

	public GameObject CreateObject(String sClassName) { return GetModule().CreateObject(sClassName); }

	void OnCreate() {}

	void OnDestroy() {}

	public void delete()
	{
		if (m_bDeleted)
			return;
		m_bDeleted = true;
		bDeletedInEngine = true;
		OnDestroy();
		Host.Unregister(this);
	}

	public String GetName() { return m_sName != null ? m_sName : getClass().getName() + "_" + m_nUniqueID; }

	public void SetName(String sName) { m_sName = sName; }

	public int GetUniqueID() { return m_nUniqueID; }

	static Map<String, Integer> s_mClassIDs = new HashMap<String, Integer>();

	/** The engine's id of a class, by name. */
	public static int GetClassID(String sClassName)
	{
		Integer nID = s_mClassIDs.get(sClassName);
		if (nID == null)
		{
			nID = s_mClassIDs.size() + 1;
			s_mClassIDs.put(sClassName, nID);
		}
		return nID;
	}

	static String GetClassName(int nClassID)
	{
		for (Map.Entry<String, Integer> e : s_mClassIDs.entrySet())
			if (e.getValue() == nClassID)
				return e.getKey();
		return null;
	}

	// ---------------------------------------------------------------- scheduler

	/** Registers a method of this object by name; the id stays the same for that name. */
	public int RegisterCallMethod(String sMethod)
	{
		Integer nID = m_mMethodIDs.get(sMethod);
		if (nID == null)
		{
			nID = Host.NewMethodID(sMethod);
			m_mMethodIDs.put(sMethod, nID);
		}
		return nID;
	}

	public void CallMethodIn(String sMethod, float fDelay) { Host.Schedule(this, sMethod, fDelay, -1); }
	public void CallMethodIn(int nMethod, float fDelay) { CallMethodIn(Host.MethodName(nMethod), fDelay); }
	public void CallMethodEvery(String sMethod, float fInterval) { Host.Schedule(this, sMethod, fInterval, fInterval); }
	public void CallMethodEvery(int nMethod, float fInterval) { CallMethodEvery(Host.MethodName(nMethod), fInterval); }
	public void DisableCallMethod(String sMethod) { Host.Unschedule(this, sMethod); }
	public void DisableCallMethod(int nMethod) { DisableCallMethod(Host.MethodName(nMethod)); }

	// ---------------------------------------------------------------- sprites and sound

	public void AddSprite(Sprite cSprite) { GetModule().m_aSprites.add(cSprite); }

	public void RemoveSprite(Sprite cSprite) { GetModule().m_aSprites.remove(cSprite); }

	/** Plays a wave file once; recorded in ControlObject.s_aSoundsPlayed. */
	public void PlayWave(String sFile) { ControlObject.s_aSoundsPlayed.add(sFile); }

	// ---------------------------------------------------------------- actions

	public void InvokeActionChain(Action[] aActions)
	{
		if (aActions == null)
			return;
		for (Action cAction : aActions)
			if (cAction != null)
				cAction.InvokeAction();
	}

	// ---------------------------------------------------------------- files and save games

	/** Parses an engine script file; null when the file is missing. */
	public static ParseKeyword ParseFile(String sFile) { return ParseKeyword.Parse(sFile); }

	public static FileChunk NewChunk(int nID, FileChunk cParent) { return cParent.AddChild(nID); }

	public static FileChunk LoadChunk(FileChunk cParent) { return cParent.NextChild(); }

	/** The engine's own part of the object: its name and, for a placed object, its position. */
	public void SGSaveChunk(FileChunk cParent)
	{
		FileChunk cFC = NewChunk(1, cParent);
		cFC.SaveString(GetName());
		if (this instanceof ControlObject)
		{
			Vector v = ((ControlObject)this).m_vPos;
			cFC.SaveFloat(v.fX);
			cFC.SaveFloat(v.fY);
			cFC.SaveFloat(v.fZ);
		}
		cFC.delete();
	}

	public void SGLoadChunk(FileChunk cParent)
	{
		FileChunk cFC = LoadChunk(cParent);
		if (cFC.GetID() == 1)
		{
			m_sName = cFC.LoadString();
			if (this instanceof ControlObject)
				((ControlObject)this).SetPosition(new Vector(cFC.LoadFloat(), cFC.LoadFloat(), cFC.LoadFloat()));
		}
		cFC.delete();
	}

	/** Called after every object of a save game is loaded. */
	public void SGUpdate() {}

	// ---------------------------------------------------------------- screen and engine settings

	static final String[] s_aModes = { "640x480", "800x600", "1024x768", "1152x864", "1280x960", "1280x1024", "1600x1200" };

	/** The engine's audio and video settings, by name. */
	static Properties s_cSettings = Host.LoadSettings();

	static int Setting(String sName) { return Integer.parseInt(s_cSettings.getProperty(sName)); }

	static void Setting(String sName, int nValue) { s_cSettings.setProperty(sName, "" + nValue); }

	public static int GetScreenWidth() { return Integer.parseInt(s_aModes[Setting("ResolutionMode")].split("x")[0]); }

	public static int GetScreenHeight() { return Integer.parseInt(s_aModes[Setting("ResolutionMode")].split("x")[1]); }

	/** The range objects are seen up to, and where they start to blend out. */
	public static float s_fObjectsVisRangeBlend = 0, s_fObjectsVisRange = 0;

	public static void SetObjectsVisibilityRange(float fBlend, float fRange)
	{
		s_fObjectsVisRangeBlend = fBlend;
		s_fObjectsVisRange = fRange;
	}

	public static String GetEngineVersion() { return Host.s_sEngineVersion; }

	/** The nMode-th display mode at the given depth, or "" past the last. */
	public static String EnumResolution(int nMode, int nBPP) { return nMode < s_aModes.length ? s_aModes[nMode] : ""; }

	/** Whether the display offers 24 bpp modes. */
	public static boolean s_b24bppPresent = true;
	public static boolean Is24bppPresent() { return s_b24bppPresent; }

	public static int GetResolutionMode() { return Setting("ResolutionMode"); }
	public static void SetResolutionMode(int nMode, int nBPP) { Setting("ResolutionMode", nMode); SetBPP(nBPP); }
	public static void SetBPP(int n) { Setting("BPP", n); }
	public static boolean GetFullscreen() { return Setting("Fullscreen") != 0; }
	public static void SetFullscreen(boolean b) { Setting("Fullscreen", b ? 1 : 0); }
	public static int GetTextureFiltering() { return Setting("TextureFiltering"); }
	public static void SetTextureFiltering(int n) { Setting("TextureFiltering", n); }
	public static int GetMaterialQuality() { return Setting("MaterialQuality"); }
	public static void SetMaterialQuality(int n) { Setting("MaterialQuality", n); }
	public static int GetFXQuality() { return Setting("FXQuality"); }
	public static void SetFXQuality(int n) { Setting("FXQuality", n); }
	public static int GetTextureQuality() { return Setting("TextureQuality"); }
	public static void SetTextureQuality(int n) { Setting("TextureQuality", n); }
	public static int GetGamma() { return Setting("Gamma"); }
	public static void SetGamma(int n) { Setting("Gamma", n); }
	public static void SetTextureBPP(int n) { Setting("TextureBPP", n); }
	public static void SetShadows(int n) { Setting("Shadows", n); }

	public static int GetAudioAPI() { return Setting("AudioAPI"); }
	public static void SetAudioAPI(int n) { Setting("AudioAPI", n); }
	public static int GetAudioFXVolume() { return Setting("AudioFXVolume"); }
	public static void SetAudioFXVolume(int n) { Setting("AudioFXVolume", n); }
	public static int GetAudioCDVolume() { return Setting("AudioCDVolume"); }
	public static void SetAudioCDVolume(int n) { Setting("AudioCDVolume", n); }
	public static int GetAudioMixFrequency() { return Setting("AudioMixFrequency"); }
	public static void SetAudioMixFrequency(int n) { Setting("AudioMixFrequency", n); }
	public static int GetAudioChannels() { return Setting("AudioChannels"); }
	public static void SetAudioChannels(int n) { Setting("AudioChannels", n); }
	public static boolean IsAudioUsingEAX() { return Setting("AudioEAX") != 0; }
	public static void AudioUseEAX(boolean b) { Setting("AudioEAX", b ? 1 : 0); }

	/** The settings in force, as last applied. */
	static Properties s_cApplied = (Properties)s_cSettings.clone();

	/** Applies the audio settings; true when the audio device had to be opened again. */
	public static boolean ApplyAudioSettings()
	{
		boolean bReinit = false;
		for (String s : new String[] { "AudioAPI", "AudioMixFrequency", "AudioChannels", "AudioEAX" })
			bReinit |= !s_cSettings.getProperty(s).equals(s_cApplied.getProperty(s));
		s_cApplied.putAll(s_cSettings);
		return bReinit;
	}

	public static void ApplyVideoSettings() { s_cApplied.putAll(s_cSettings); }

	/** Saves the settings to the file (the engine's settings file when empty), which the next start reads. */
	public static void SaveAudioSettings(String sFile) { Host.SaveSettings(s_cSettings, sFile); }

	public static void SaveVideoSettings(String sFile) { Host.SaveSettings(s_cSettings, sFile); }
}
