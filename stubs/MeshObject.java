import java.io.*;
import java.util.*;

/**
 * Engine stand-in: an object with a mesh. The mesh's animations (an id per name, with a length)
 * and elements (named dummies), what is playing, and children attached to it. Nothing is drawn.
 */
public class MeshObject extends ControlObject
{
	public String MeshName = null;

	static final float ANIM_FPS = 30.0f;
	ArrayList<String> m_aAnimNames = new ArrayList<String>();
	ArrayList<Integer> m_aAnimFrames = new ArrayList<Integer>();
	ArrayList<String> m_aElements = new ArrayList<String>();
	/** Animation id -> loop count asked (-1 loops), for the animations playing. */
	public Map<Integer, Integer> m_mPlaying = new LinkedHashMap<Integer, Integer>();
	public int m_nLastPlayed = -1;
	public float m_fMorphTime = 0;
	Map<Integer, Float> m_mAnimFreq = new HashMap<Integer, Float>();
	Map<Integer, Integer> m_mAnimFrame = new HashMap<Integer, Integer>();

	/** Gives the mesh an animation of nFrames frames; its id is its place in the list. */
	public int AddAnim(String sName, int nFrames)
	{
		m_aAnimNames.add(sName);
		m_aAnimFrames.add(nFrames);
		return m_aAnimNames.size() - 1;
	}

	/** Reads the mesh's animation list: lines "name (first last)", '#' starts a comment. */
	public void LoadAnimList(String sFile) throws IOException
	{
		for (String sLine : java.nio.file.Files.readAllLines(new File(sFile).toPath()))
		{
			String s = sLine.trim();
			if (s.isEmpty() || s.startsWith("#"))
				continue;
			String[] a = s.split("[\\s()]+");
			int nFrames = a.length >= 3 ? Integer.parseInt(a[2]) - Integer.parseInt(a[1]) : 0;
			AddAnim(a[0], nFrames);
		}
	}

	/** Loads the mesh; its animation list, when there is one, lies beside it in "<file>.anims". */
	public void LoadMesh(String sFile)
	{
		MeshName = sFile;
		if (new File(sFile + ".anims").exists())
		{
			try
			{
				LoadAnimList(sFile + ".anims");
			}
			catch (IOException e)
			{
				CrashLog("Cannot read " + sFile + ".anims\n");
			}
		}
	}

	public void AddMeshElement(String sName) { m_aElements.add(sName); }

	/** The id of the animation on the bone, or -1 when the mesh lacks it. */
	public int GetAnimID(String sBone, String sName) { return m_aAnimNames.indexOf(sName); }

	public float GetAnimLength(int nID) { return nID < 0 || nID >= m_aAnimFrames.size() ? 0 : m_aAnimFrames.get(nID) / ANIM_FPS; }
	public float GetAnimLength(String sName) { return GetAnimLength(m_aAnimNames.indexOf(sName)); }
	public int GetLastFrame(int nID) { return nID < 0 || nID >= m_aAnimFrames.size() ? 0 : m_aAnimFrames.get(nID); }

	/** Plays the animation nLoops times (-1 loops it). */
	public void PlayAnim(int nID, int nLoops)
	{
		if (nID < 0 || nID >= m_aAnimNames.size())
			return;
		m_mPlaying.put(nID, nLoops);
		m_nLastPlayed = nID;
	}

	public void PlayAnim(String sName, int nLoops) { PlayAnim(m_aAnimNames.indexOf(sName), nLoops); }

	/** Stops what plays on the bone; "" stops the whole mesh. */
	public void StopAnim(String sBone) { m_mPlaying.clear(); }

	public void SetAnimMorphTime(float f) { m_fMorphTime = f; }
	public void SetAnimFreq(String sName, float f) { m_mAnimFreq.put(m_aAnimNames.indexOf(sName), f); }
	public void SetFrame(int nID, int nFrame, int nLoops) { m_mAnimFrame.put(nID, nFrame); }

	// ---------------------------------------------------------------- elements and children

	public int GetElementID(String sName) { return m_aElements.indexOf(sName); }

	/** The element is where the object's pivot point now lies. */
	public void SetPivotPointFromElement(int nElement) { m_nPivotElement = nElement; }
	int m_nPivotElement = -1;

	/** The position of a bone joint; the stand-in's bones stand on the object's vertical axis, halfway up the mesh. */
	public Vector GetBoneJointPos(byte nBone)
	{
		Vector v = GetPosition();
		v.fY += (m_vMeshMin.fY + m_vMeshMax.fY) * 0.5f;
		return v;
	}

	public void AttachChild(MeshObject cChild) { AttachChild(cChild, -1); }

	/** Attaches the child at the element (-1: the object itself); the child moves to it. */
	public void AttachChild(MeshObject cChild, int nElement)
	{
		AttachChildAndKeepWorldPos(cChild);
		cChild.m_nParentElement = nElement;
		cChild.SetPosition(m_vPos);
	}

	public void AttachChildAndKeepWorldPos(MeshObject cChild)
	{
		if (cChild.m_cParent != null)
			cChild.m_cParent.m_aChildren.remove(cChild);
		cChild.m_cParent = this;
		cChild.m_nParentElement = -1;
		m_aChildren.add(cChild);
	}

	// ---------------------------------------------------------------- save games

	/** Saves which animations play (the pose of a dead object). */
	public void SaveMeshElements(FileChunk cFC)
	{
		cFC.SaveInt(m_mPlaying.size());
		for (Map.Entry<Integer, Integer> e : m_mPlaying.entrySet())
		{
			cFC.SaveInt(e.getKey());
			cFC.SaveInt(e.getValue());
		}
	}

	public void LoadMeshElements(FileChunk cFC)
	{
		m_mPlaying.clear();
		for (int n = cFC.LoadInt(); n > 0; n--)
			m_mPlaying.put(cFC.LoadInt(), cFC.LoadInt());
	}
}
