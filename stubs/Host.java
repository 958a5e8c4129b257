import java.io.*;
import java.lang.reflect.*;
import java.util.*;

/**
 * Engine stand-in: the host program's part. It creates the module and the level objects by class
 * name (setting their public fields as a level designer would), advances game time and runs the
 * calls the scheduler has due, and keeps the engine's settings file.
 */
public class Host
{
	static float s_fTime = 0;
	static Module s_cModule;
	static int s_nNextUniqueID = 1;
	static boolean s_bEchoLog = false;
	static String s_sEngineVersion = "0";
	/** The engine's settings file, read at start. */
	static String s_sSettingsFile = "Data/EngineSettings.cfg";

	static Map<Integer, GameObject> s_mObjects = new LinkedHashMap<Integer, GameObject>();
	static List<String> s_aMethodNames = new ArrayList<String>();
	static List<Call> s_aCalls = new ArrayList<Call>();

	static class Call
	{
		GameObject cObj;
		String sMethod;
		float fDue;
		float fInterval;
	}

	static
	{
		System.loadLibrary("engine");
	}

	/** Starts over: no module, no objects, no calls, time 0, settings read from the file. */
	public static void Reset()
	{
		s_fTime = 0;
		s_cModule = null;
		s_mObjects.clear();
		s_aCalls.clear();
		s_aNoises.clear();
		GameObject.s_aLog.clear();
		Game.s_bInEditor = false;
		GameObject.s_cSettings = LoadSettings();
		GameObject.s_cApplied = (Properties)GameObject.s_cSettings.clone();
	}

	/** Creates the level's module by class name; it becomes the current module. */
	public static Module CreateModule(String sClassName)
	{
		Module cModule = (Module)Instantiate(sClassName);
		s_cModule = cModule;
		Register(cModule, cModule);
		cModule.OnCreate();
		return cModule;
	}

	public static Module GetModule() { return s_cModule; }

	/** Creates a level object in the current module, sets the given fields (name, value, ...) and calls OnCreate. */
	public static GameObject Create(String sClassName, Object... aFields)
	{
		GameObject cObj = Instantiate(sClassName);
		for (int i = 0; i + 1 < aFields.length; i += 2)
			SetField(cObj, (String)aFields[i], aFields[i + 1]);
		Register(cObj, s_cModule);
		cObj.OnCreate();
		return cObj;
	}

	static GameObject Instantiate(String sClassName)
	{
		try
		{
			Constructor<?> c = Class.forName(sClassName).getDeclaredConstructor();
			c.setAccessible(true);
			return (GameObject)c.newInstance();
		}
		catch (InvocationTargetException e)
		{
			throw new RuntimeException(e.getCause());
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException("cannot create " + sClassName, e);
		}
	}

	static void SetField(Object cObj, String sField, Object cValue)
	{
		for (Class<?> c = cObj.getClass(); c != null; c = c.getSuperclass())
		{
			try
			{
				Field f = c.getDeclaredField(sField);
				f.setAccessible(true);
				f.set(cObj, cValue);
				return;
			}
			catch (NoSuchFieldException e)
			{
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
		throw new RuntimeException("no field " + sField + " in " + cObj.getClass().getName());
	}

	static void Register(GameObject cObj, Module cModule)
	{
		cObj.m_cModule = cModule;
		cObj.m_nUniqueID = s_nNextUniqueID++;
		s_mObjects.put(cObj.m_nUniqueID, cObj);
	}

	static void Unregister(GameObject cObj)
	{
		s_mObjects.remove(cObj.m_nUniqueID);
		s_aCalls.removeIf(c -> c.cObj == cObj);
	}

	static GameObject FindObject(int nUniqueID) { return s_mObjects.get(nUniqueID); }

	/** The live objects of a module, in creation order. */
	static List<GameObject> Objects(Module cModule)
	{
		List<GameObject> a = new ArrayList<GameObject>();
		for (GameObject cObj : s_mObjects.values())
			if (cObj.m_cModule == cModule)
				a.add(cObj);
		return a;
	}

	// ---------------------------------------------------------------- scheduler

	static int NewMethodID(String sMethod)
	{
		s_aMethodNames.add(sMethod);
		return s_aMethodNames.size();
	}

	static String MethodName(int nID) { return s_aMethodNames.get(nID - 1); }

	/** A call of the method after fDelay; fInterval >= 0 repeats it, replacing an earlier schedule of that method. */
	static void Schedule(GameObject cObj, String sMethod, float fDelay, float fInterval)
	{
		Unschedule(cObj, sMethod);
		Call c = new Call();
		c.cObj = cObj;
		c.sMethod = sMethod;
		c.fDue = s_fTime + Math.max(fDelay, 0);
		c.fInterval = fInterval;
		s_aCalls.add(c);
	}

	static void Unschedule(GameObject cObj, String sMethod)
	{
		s_aCalls.removeIf(c -> c.cObj == cObj && c.sMethod.equals(sMethod));
	}

	/** Moves game time on by fSeconds, running every call that falls due on the way, in time order; then, as a new frame, the calls scheduled every frame (interval 0). */
	public static void Advance(float fSeconds)
	{
		float fEnd = s_fTime + fSeconds;
		while (true)
		{
			Call cNext = null;
			for (Call c : s_aCalls)
				if (c.fInterval != 0 && c.fDue <= fEnd + 1e-4f && (cNext == null || c.fDue < cNext.fDue))
					cNext = c;
			if (cNext == null)
				break;
			s_fTime = Math.max(s_fTime, cNext.fDue);
			if (cNext.fInterval < 0)
				s_aCalls.remove(cNext);
			else
				cNext.fDue += cNext.fInterval;
			Invoke(cNext.cObj, cNext.sMethod);
		}
		s_fTime = fEnd;
		for (Call c : new ArrayList<Call>(s_aCalls))
			if (c.fInterval == 0 && s_aCalls.contains(c))
				Invoke(c.cObj, c.sMethod);
	}

	static void Invoke(GameObject cObj, String sMethod)
	{
		for (Class<?> c = cObj.getClass(); c != null; c = c.getSuperclass())
		{
			try
			{
				Method m = c.getDeclaredMethod(sMethod);
				m.setAccessible(true);
				m.invoke(cObj);
				return;
			}
			catch (NoSuchMethodException e)
			{
			}
			catch (InvocationTargetException e)
			{
				throw new RuntimeException(e.getCause());
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
		GameObject.CrashLog("No method " + sMethod + " in " + cObj.getClass().getName() + "\n");
	}

	/** Every noise an actor made: x, y, z, value, type. */
	public static List<float[]> s_aNoises = new ArrayList<float[]>();

	/** Called by the engine's native part when an actor makes a noise (at its own position when vPos is null). */
	static void Noise(ControlObject cSource, Vector vPos, float fValue, int nType)
	{
		Vector v = vPos != null ? vPos : cSource.GetPosition();
		s_aNoises.add(new float[] { v.fX, v.fY, v.fZ, fValue, nType });
	}

	// ---------------------------------------------------------------- settings file

	static Properties LoadSettings()
	{
		Properties p = new Properties();
		String[] aDefaults = { "ResolutionMode", "2", "BPP", "24", "Fullscreen", "1", "TextureFiltering", "2",
			"MaterialQuality", "5", "FXQuality", "1", "TextureQuality", "3", "Gamma", "5", "TextureBPP", "32",
			"Shadows", "0", "AudioAPI", "0", "AudioFXVolume", "7", "AudioCDVolume", "7", "AudioMixFrequency", "44100",
			"AudioChannels", "16", "AudioEAX", "0" };
		for (int i = 0; i < aDefaults.length; i += 2)
			p.setProperty(aDefaults[i], aDefaults[i + 1]);
		try (Reader r = new FileReader(s_sSettingsFile))
		{
			p.load(r);
		}
		catch (IOException e)
		{
		}
		return p;
	}

	static void SaveSettings(Properties p, String sFile)
	{
		String sPath = sFile == null || sFile.isEmpty() ? s_sSettingsFile : sFile;
		try (Writer w = new FileWriter(sPath))
		{
			p.store(w, "engine settings");
		}
		catch (IOException e)
		{
			GameObject.CrashLog("Cannot save settings to " + sPath + ": " + e.getMessage() + "\n");
		}
	}
}
