/**
 * An explosive projectile. Started, it flies (state Flying) until Explode runs after its fuse
 * time; the blast hurts the actors within fBlastRadius through MakeBlastDamage.
 */
public class Grenade extends Bullet
{
	public float fReduceSpeed = 100.0f;
	public float fSpeedReductionOnHitMult = 0.5f;
	public float fBlastRadius = 500.0f;
	public float fBlastDamage = 100.0f;
	public float fPhysicsSimBlastDamage = 50.0f;
	public float fFuseTime = 3.0f;
	public boolean bHUDReport = true;
	public String sFXHitName = null;
	public String sFXHitName2 = null;

	public boolean bExploded = false;
	int METHOD_Explode = 0;
	int METHOD_FlyingFrame = 0;
	int nActorClassID = GetClassID("Actor");
	/** Samples up an actor's height that the blast checks for cover. */
	int nBlastDamageSamples = 4;

	// Test beams showing the cover samples
	boolean bShowBeams = false;
	LaserPointer aBeams[] = null;

	/** The state the grenade is in, null until started. */
	Flying cState = null;
	static final float FRAME_TIME = 0.05f;

	void OnCreate()
	{
		super.OnCreate();
		SGUpdate();
	}

	/** Registers the scheduled methods (also before a save game is loaded). */
	public void SGUpdate()
	{
		super.SGUpdate();
		METHOD_Explode = RegisterCallMethod("Explode");
		METHOD_FlyingFrame = RegisterCallMethod("FlyingFrame");
	}

	void Start(float fForce, Vector vPos, Vector vDir, float fTime)
	{
		super.Start(fForce, vPos, vDir, fTime);
		cState = new Flying();
		CallMethodEvery(METHOD_FlyingFrame, FRAME_TIME);
		CallMethodIn(METHOD_Explode, fTime > 0 ? fTime : fFuseTime);
	}

	void FlyingFrame()
	{
		if (cState != null)
			cState.OnFrame();
	}

	/**
	 * Blows up where the grenade is: effects, then the blast. A grenade never started is only
	 * removed.
	 */
	void Explode()
	{
		if (bExploded)
			return;
		bExploded = true;
		cState = null;
		DisableCallMethod(METHOD_FlyingFrame);
		DisableCallMethod(METHOD_Explode);
		if (m_bStarted)
		{
			Vector vPos = GetPosition();
			if (sFXHitName != null)
				ExecuteFX(sFXHitName, vPos);
			if (sFXHitName2 != null)
				ExecuteFX(sFXHitName2, vPos);
			MakeBlastDamage(fBlastDamage, fPhysicsSimBlastDamage, vPos, fBlastRadius, true, null, nDamageType);
		}
		delete();
	}

	/** The blast, hurting the actors in range; nDamageType is the kind of damage. */
	public void MakeBlastDamage(float fDefBlastDamage, float fPhSimDamage, Vector vPos, float fBlastRange, boolean bExcludeActor, Actor cExcludeObj, int nDamageType)
	{
		MakeBlastDamage(fDefBlastDamage, fPhSimDamage, vPos, fBlastRange, bExcludeActor, cExcludeObj);
	}

	void CreateTestLaserBeams()
	{
		if (aBeams != null)
			return;
		aBeams = new LaserPointer[nBlastDamageSamples];
		for (int i = 0; i < nBlastDamageSamples; i++)
			aBeams[i] = Tools.CreateLaserPointer(GetModule(), "LaserBeamRed", 1, fBlastRadius, true);
	}

	/** A hit while flying goes to the state. */
	public void OnCollisionFullInfo(ControlObject Col, Vector vPoint, Vector vNormal)
	{
		if (cState != null)
			cState.OnCollisionFullInfo(Col, vPoint, vNormal);
	}

	public void SGLoadChunk(FileChunk cParentFC)
	{
		FileChunk.Log("[Grenade.SGLoadChunk]\n");
		FileChunk cFC = GameObject.LoadChunk(cParentFC);
		if (cFC.GetID() == 1670)
		{
			super.SGLoadChunk(cFC);
			fBlastDamage = cFC.LoadFloat();
			fBlastRadius = cFC.LoadFloat();
			fPhysicsSimBlastDamage = cFC.LoadFloat();
			bExploded = cFC.LoadBool();
		}
		cFC.delete();
	}

	public void SGSaveChunk(FileChunk cFCParent)
	{
		FileChunk.Log("[Grenade.SGSaveChunk]\n");
		FileChunk cFC = NewChunk(1670, cFCParent);
		super.SGSaveChunk(cFC);
		cFC.SaveFloat(fBlastDamage);
		cFC.SaveFloat(fBlastRadius);
		cFC.SaveFloat(fPhysicsSimBlastDamage);
		cFC.SaveBool(bExploded);
		cFC.delete();
	}

	/**
	 * The flying state: each frame the grenade moves on and slows down by fReduceSpeed a second;
	 * it stops on the ground. A hit slows it by fSpeedReductionOnHitMult and hurts an actor by
	 * fDirectHitDamage.
	 */
	public class Flying
	{
		public void OnFrame()
		{
			Vector vSpeed = GetSpeed();
			float fSpeed = vSpeed.Len() - fReduceSpeed * FRAME_TIME;
			if (fSpeed <= 0)
			{
				SetSpeed(new Vector());
				return;
			}
			vSpeed = vSpeed.Normalize2();
			vSpeed.Mul(fSpeed);
			SetSpeed(vSpeed);
			Vector vPos = GetPosition();
			Vector vStep = new Vector(vSpeed);
			vStep.Mul(FRAME_TIME);
			vPos.Add(vStep);
			if (vPos.fY < 0)
			{
				vPos.fY = 0;
				SetSpeed(new Vector());
			}
			SetPosition(vPos);
		}

		public void OnCollisionFullInfo(ControlObject Col, Vector vPoint, Vector vNormal)
		{
			Vector vSpeed = GetSpeed();
			vSpeed.Mul(fSpeedReductionOnHitMult);
			SetSpeed(vSpeed);
			if (Col instanceof Actor && fDirectHitDamage > 0)
				((Actor)Col).TakeDamage(fDirectHitDamage, fPhysicsSimDamage, Grenade.this, vPoint, vSpeed.Normalize2(), -1);
		}
	}
}
