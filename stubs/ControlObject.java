import java.util.*;

/**
 * Engine stand-in: an object placed in the level. Position and direction, flags, activation on the
 * module, the rendering switch, attached sounds and effects (recorded, not played), children,
 * object queries and traces. Flat ground at y = 0 is the only level geometry; other objects are
 * boxes given by their mesh extents around their position.
 */
public class ControlObject extends GameObject
{
	Vector m_vPos = new Vector();
	Vector m_vDir = new Vector(0, 0, 1);
	Vector m_vSpeed = new Vector();
	Vector m_vLocalSpeed = new Vector();
	int m_nPhysicsType = 0;
	public Vector m_vMeshMin = new Vector(-50, 0, -50);
	public Vector m_vMeshMax = new Vector(50, 180, 50);
	int m_nFlags = 0;
	int m_nCollFlags = 0;
	boolean m_bActive = false;
	boolean m_bRendering = true;
	boolean m_bPhysicsActive = false;
	boolean m_bCorrectPosOnRender = false;
	boolean m_bStarted = false;
	float m_fMaxAngSpeed = 0;
	ControlObject m_cParent = null;
	int m_nParentElement = -1;
	ArrayList<ControlObject> m_aChildren = new ArrayList<ControlObject>();

	/** Sounds attached to the object: id -> name, and those playing. */
	Map<Integer, String> m_mSounds = new HashMap<Integer, String>();
	Map<Integer, Float> m_mSoundFreq = new HashMap<Integer, Float>();
	Set<Integer> m_aPlaying = new HashSet<Integer>();
	static int s_nNextSoundID = 1;
	/** Every one-shot sound and wave played, and every effect executed, in order. */
	public static List<String> s_aSoundsPlayed = new ArrayList<String>();
	public static List<String> s_aFX = new ArrayList<String>();

	// ---------------------------------------------------------------- placement

	public Vector GetPosition() { return new Vector(m_vPos); }
	public Vector GetPositionVectorVolatile() { return m_vPos; }
	/** Children attached to the object move with it and keep their offset. */
	public void SetPosition(Vector v)
	{
		Vector vMove = v.Sub2(m_vPos);
		m_vPos.Set(v);
		for (ControlObject c : m_aChildren)
		{
			Vector vChild = c.GetPosition();
			vChild.Add(vMove);
			c.SetPosition(vChild);
		}
	}

	public void SetPositionWorld(Vector v) { SetPosition(v); }
	public Vector GetForwardVector() { return new Vector(m_vDir); }
	public void SetDir(Vector v) { m_vDir = v.Normalize2(); }
	/** The engine turns the object toward vDir at its maximal angular speed; the stand-in turns it at once. */
	public void SetDestDir(Vector v) { SetDir(v); }
	public void SetMaxAngSpeed(float f) { m_fMaxAngSpeed = f; }
	public void SetSpeed(Vector v) { m_vSpeed.Set(v); }
	public Vector GetSpeed() { return new Vector(m_vSpeed); }
	public void SetPhysicsActive(boolean b) { m_bPhysicsActive = b; }
	public void SetPhysicsType(int n) { m_nPhysicsType = n; }
	/** The speed in the object's own frame (z forward). */
	public void SetLocalSpeed(Vector v) { m_vLocalSpeed.Set(v); }
	public void SetCorrectPosOnRender(boolean b) { m_bCorrectPosOnRender = b; }
	public void SetStarted() { m_bStarted = true; }

	public void GetMeshExtents(Vector vMin, Vector vMax)
	{
		vMin.Set(m_vMeshMin);
		vMax.Set(m_vMeshMax);
	}

	// ---------------------------------------------------------------- state

	public void SetFlag(int n) { m_nFlags |= n; }
	public void ClearFlag(int n) { m_nFlags &= ~n; }
	public void SetFlags(int n) { m_nFlags = n; }
	public int GetCollFlags() { return m_nCollFlags; }
	public void SetCollFlags(int n) { m_nCollFlags = n; }

	public void ActivateOnModule() { m_bActive = true; }
	public void DeactivateOnModule() { m_bActive = false; }
	public void EnableRendering(boolean b) { m_bRendering = b; }

	public void DeactivateChildren()
	{
		for (ControlObject c : m_aChildren)
			c.DeactivateOnModule();
	}

	// ---------------------------------------------------------------- sounds and effects

	// Not public: Truck6Wheels overrides these three without a modifier.
	int AttachSound(String sName, float fMin, float fMax)
	{
		int nID = s_nNextSoundID++;
		m_mSounds.put(nID, sName);
		return nID;
	}

	void DetachSound(int nID)
	{
		m_mSounds.remove(nID);
		m_aPlaying.remove(nID);
	}

	public void DetachAllSounds()
	{
		m_mSounds.clear();
		m_aPlaying.clear();
	}

	public void PlaySound(int nID)
	{
		if (m_mSounds.containsKey(nID))
			m_aPlaying.add(nID);
	}

	public void StopSound(int nID) { m_aPlaying.remove(nID); }
	void SetSoundFreq(int nID, float fFreq) { m_mSoundFreq.put(nID, fFreq); }
	public void PlaySound(String sName, Vector vPos) { s_aSoundsPlayed.add(sName); }
	public void AttachOneShotSound(String sName) { s_aSoundsPlayed.add(sName); }
	public void AttachOneShotSound(String sName, float fMin, float fMax) { s_aSoundsPlayed.add(sName); }
	public void ExecuteFX(String sName, Vector vPos) { s_aFX.add(sName); }

	/** Breaks the glass within the range; the stand-in's level has no glass, so none breaks. */
	public int FXBrokenGlass_CauseAnExplosion(Vector vPos, float fDamage, float fRange) { return 0; }

	/** The length of a wave file in seconds, 0 when it cannot be read. */
	public float GetWaveDuration(String sFile)
	{
		try
		{
			javax.sound.sampled.AudioFileFormat f = javax.sound.sampled.AudioSystem.getAudioFileFormat(new java.io.File(sFile));
			return f.getFrameLength() / f.getFormat().getFrameRate();
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	// ---------------------------------------------------------------- queries and traces

	/** The objects of this object's module that are instances of the class. */
	public GameObject[] GetObjectsFromClass(String sClass)
	{
		ArrayList<GameObject> a = new ArrayList<GameObject>();
		for (GameObject cObj : Host.Objects(GetModule()))
			if (IsInstance(cObj, sClass))
				a.add(cObj);
		return a.toArray(new GameObject[0]);
	}

	public ControlObject[] GetObjectsInRadiusFromClass(float fRadius, String sClass)
	{
		ArrayList<ControlObject> a = new ArrayList<ControlObject>();
		for (GameObject cObj : GetObjectsFromClass(sClass))
			if (cObj instanceof ControlObject && ((ControlObject)cObj).m_vPos.Distance(m_vPos) <= fRadius)
				a.add((ControlObject)cObj);
		return a.toArray(new ControlObject[0]);
	}

	public ControlObject[] GetObjectsInRadiusFromClass(float fRadius, int nClassID)
	{
		return GetObjectsInRadiusFromClass(fRadius, GetClassName(nClassID));
	}

	static boolean IsInstance(GameObject cObj, String sClass)
	{
		try
		{
			return sClass != null && Class.forName(sClass).isInstance(cObj);
		}
		catch (ClassNotFoundException e)
		{
			return false;
		}
	}

	/**
	 * True when nothing blocks the segment from this object's position + vFrom to cObj's position + vTo:
	 * neither the ground nor an object other than the two ends (and their children). As a ray cast on
	 * a mesh, a segment that starts inside an object's box does not hit that object.
	 */
	public boolean CheckTrace(ControlObject cObj, Vector vFrom, Vector vTo)
	{
		Vector vA = GetPosition(), vB = cObj.GetPosition();
		vA.Add(vFrom);
		vB.Add(vTo);
		if (TraceGround(vA, vB) != null)
			return false;
		for (GameObject g : Host.Objects(GetModule()))
		{
			ControlObject c = g instanceof MeshObject ? (ControlObject)g : null;
			if (c != null && c != this && c != cObj && c.m_cParent != this && c.m_cParent != cObj && HitBox(vA, vB, c) > 0)
				return false;
		}
		return true;
	}

	/** The first hit of the segment on the ground or on an object other than cExclude; vTo is cut to the hit. */
	public Collision TraceForCollision(Vector vFrom, Vector vTo, ControlObject cExclude)
	{
		Collision cGround = TraceGround(vFrom, vTo);
		Collision cObj = TraceObjects(vFrom, vTo, cExclude);
		if (cObj == null || (cGround != null && cGround.fDistance < cObj.fDistance))
			cObj = cGround;
		if (cObj != null)
			vTo.Set(cObj.vPos);
		return cObj;
	}

	/** The first object other than cExclude (and its children) that the segment hits; vTo is cut to the hit. */
	public Collision TraceObjectsExclude(Vector vFrom, Vector vTo, ControlObject cExclude)
	{
		Collision cObj = TraceObjects(vFrom, vTo, cExclude);
		if (cObj != null)
			vTo.Set(cObj.vPos);
		return cObj;
	}

	Collision TraceObjects(Vector vFrom, Vector vTo, ControlObject cExclude)
	{
		Collision cBest = null;
		for (GameObject g : Host.Objects(GetModule()))
		{
			if (!(g instanceof MeshObject) || g == cExclude || ((ControlObject)g).m_cParent == cExclude)
				continue;
			ControlObject c = (ControlObject)g;
			float t = HitBox(vFrom, vTo, c);
			if (t >= 0 && (cBest == null || t * vFrom.Distance(vTo) < cBest.fDistance))
			{
				Vector vHit = Lerp(vFrom, vTo, t);
				Vector vNormal = vTo.Sub2(vFrom).Normalize2();
				vNormal.Mul(-1);
				cBest = new Collision(vHit, vNormal, c, t * vFrom.Distance(vTo));
			}
		}
		return cBest;
	}

	static Collision TraceGround(Vector vFrom, Vector vTo)
	{
		if ((vFrom.fY < 0) == (vTo.fY < 0))
			return null;
		float t = vFrom.fY / (vFrom.fY - vTo.fY);
		Vector vHit = Lerp(vFrom, vTo, t);
		vHit.fY = 0;
		return new Collision(vHit, new Vector(Vector.Up), null, t * vFrom.Distance(vTo));
	}

	static Vector Lerp(Vector a, Vector b, float t)
	{
		return new Vector(a.fX + (b.fX - a.fX) * t, a.fY + (b.fY - a.fY) * t, a.fZ + (b.fZ - a.fZ) * t);
	}

	/** Where (0..1) the segment enters the object's box, or -1 when it misses. */
	static float HitBox(Vector a, Vector b, ControlObject c)
	{
		float[] aFrom = { a.fX, a.fY, a.fZ }, aTo = { b.fX, b.fY, b.fZ };
		float[] aMin = { c.m_vPos.fX + c.m_vMeshMin.fX, c.m_vPos.fY + c.m_vMeshMin.fY, c.m_vPos.fZ + c.m_vMeshMin.fZ };
		float[] aMax = { c.m_vPos.fX + c.m_vMeshMax.fX, c.m_vPos.fY + c.m_vMeshMax.fY, c.m_vPos.fZ + c.m_vMeshMax.fZ };
		float tIn = 0, tOut = 1;
		for (int i = 0; i < 3; i++)
		{
			float d = aTo[i] - aFrom[i];
			if (Math.abs(d) < 1e-6f)
			{
				if (aFrom[i] < aMin[i] || aFrom[i] > aMax[i])
					return -1;
				continue;
			}
			float t1 = (aMin[i] - aFrom[i]) / d, t2 = (aMax[i] - aFrom[i]) / d;
			tIn = Math.max(tIn, Math.min(t1, t2));
			tOut = Math.min(tOut, Math.max(t1, t2));
		}
		return tIn <= tOut ? tIn : -1;
	}
}
