import java.util.*;

/**
 * Engine stand-in: the module (level) that holds the objects, sprites, active camera, fog and
 * loaded fonts.
 */
public class Module extends GameObject
{
	/** Whether dialogs are shown during the game. */
	public static boolean sm_bDisplayDialogs = false;

	public ArrayList<Sprite> m_aSprites = new ArrayList<Sprite>();
	Camera m_cActiveCamera = null;
	public float m_fFogNear = 0, m_fFogFar = 0, m_fFogDensity = 0;
	public Set<String> m_aLoadedFonts = new HashSet<String>();

	/** Creates an object of the class in this module and calls its OnCreate. */
	public GameObject CreateObject(String sClassName)
	{
		GameObject cObj = Host.Instantiate(sClassName);
		Host.Register(cObj, this);
		cObj.OnCreate();
		return cObj;
	}

	/** The live objects of the module, in creation order. */
	public List<GameObject> GetObjects() { return Host.Objects(this); }

	/** The camera the level is seen through; a fixed camera at the origin until one is set. */
	public Camera GetActiveCamera()
	{
		if (m_cActiveCamera == null)
			m_cActiveCamera = (Camera)CreateObject("Camera");
		return m_cActiveCamera;
	}

	public void FogSetNear(float f) { m_fFogNear = f; }
	public void FogSetFar(float f) { m_fFogFar = f; }
	public void FogSetDensity(float f) { m_fFogDensity = f; }

	/** Loads a font under the id; false when that id is loaded already. */
	public boolean LoadFont(String sFontID, String sTTFName, int nHeight) { return m_aLoadedFonts.add(sFontID); }

	public void ReleaseFont(String sFontID) { m_aLoadedFonts.remove(sFontID); }
}
