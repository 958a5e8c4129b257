import java.util.ArrayList;

/**
 * A vehicle: an actor with seats for pawns, a physics object that the subclasses tune in OnCreate,
 * engine sounds, camera values for the player driving it and a blow-up effect. Its own state is
 * saved in chunk 1600. For films it can run its wheels only (ipar_MovieVehicle).
 */
public class Vehicle extends Actor implements ipar_MovieVehicle
{
	// Sounds: engine start, loop and stop, and the slide sound (null - none)
	String		m_sSoundStartName	= null;
	String		m_sSoundLoopName	= null;
	String		m_sSoundStopName	= null;
	String		m_sSoundSlideName	= null;
	// Read by LoadSoundParams: hearing range and the loop frequency at idle
	float		m_fSoundMinDist		= 500.0f;
	float		m_fSoundMaxDist		= 5000.0f;
	float		m_fSoundIdleFreq	= 1.0f;
	int			m_nEngineSoundID	= -1;

	// Camera over the vehicle while the player drives it
	float		m_fObservedSightVAngle	= 30.0f;
	float		m_fOverObservedHeight	= 300.0f;
	float		m_fOverObservedBack		= 600.0f;

	// Gear speeds; the last one is the top speed
	float[]		m_aSpeeds		= new float[] { 0, 100, 300, 500, 700, 1000 };
	float		fSpeed0Still	= 0.0f;
	float		fSpeed1Swim		= 100.0f;
	float		fSpeed2Crawl	= 300.0f;
	float		fSpeed3Duck		= 500.0f;
	float		fSpeed4Walk		= 700.0f;
	float		fSpeed5Run		= 1000.0f;

	// Hits weaker than this do not hurt the vehicle
	public float	fDamageThreshold	= 0.0f;

	float		fBlobMapSize	= 300.0f;
	String		sBlobMaterial	= null;
	int			m_iStampSize	= 15;
	int			m_nEnginePos	= 0;

	// Blow-up: effect, sound, shake of the player's camera and the wreck left behind
	String		sBlowUpFX				= null;
	String		sBlowUpSound			= null;
	float		fBlowUpShakeStrength	= 500.0f;
	float		fBlowUpShakeDistMin		= 500.0f;
	float		fBlowUpShakeDistMax		= 3000.0f;
	String		m_sWreckMeshName		= null;
	Vector		m_vFXDir				= new Vector(Vector.Up);
	Vector		m_vPositionModifier		= new Vector(0, 0, 0);

	// Rocking of the body after an impulse: amplitude = force / m_fForceFactor * m_fAmplitudeCoeff,
	// multiplied by m_fAttenuation every 0.05 s
	float		m_fAttenuation		= 0.9f;
	float		m_fForceFactor		= 100.0f;
	float		m_fAmplitudeCoeff	= 0.1f;
	public float	m_fShakeAmplitude	= 0.0f;

	public PhysicsVehicle	m_Physics	= null;

	ArrayList	m_aSeats		= new ArrayList();
	boolean		m_bCanDrive		= true;
	boolean		m_bModuleNet	= false;
	boolean		m_bFiring		= false;
	boolean		m_bVehicleForMovie	= false;

	// Mass a seated pawn adds to the physics
	static final float _OCCUPANT_MASS = 80.0f;

	Vehicle()
	{
		// A vehicle is entered by activating it
		bActiveTrigger = true;
	}

	void OnCreate()
	{
		super.OnCreate();

		m_bModuleNet = !(GetModule() instanceof ChromeModuleSingle);

		CreatePhysics();
		if (m_Physics != null)
			m_Physics.m_Params.SetMaxSpeed(m_aSpeeds[m_aSpeeds.length - 1]);

		CreateSeats();
	}

	protected void CreatePhysics()
	{
		m_Physics = new PhysicsVehicle(this);
		m_Physics.Init();
	}

	/**
	 * Reads the engine sound values from an engine script file (SoundMinDist, SoundMaxDist,
	 * IdleFreq); a missing file keeps the current ones.
	 */
	void LoadSoundParams(String sFile)
	{
		ParseKeyword cKey = ParseFile(sFile);
		if (cKey == null)
		{
			LogLine("[Vehicle.LoadSoundParams] no sound parameters in " + sFile);
			return;
		}
		ParseKeyword cFirst = cKey;
		for (; cKey != null; cKey = cKey.GetNext())
		{
			if (cKey.Equals("SoundMinDist"))
				m_fSoundMinDist = cKey.GetFParam(0);
			else if (cKey.Equals("SoundMaxDist"))
				m_fSoundMaxDist = cKey.GetFParam(0);
			else if (cKey.Equals("IdleFreq"))
				m_fSoundIdleFreq = cKey.GetFParam(0);
		}
		cFirst.delete();
	}

	void SetEnginePos(int nPos)
	{
		m_nEnginePos = nPos;
	}

	// ---------------------------------------------------------------- seats

	/**
	 * Default seats: a driver seat where the mesh has a "Driver" element.
	 */
	public void CreateSeats()
	{
		DeleteAllSeatsInfos();
		if (GetElementID("Driver") > -1)
			AddSeatInfo(new SeatInfo(this, "Driver", 0, EGetInOutAnimType._UNKNOWN, new Vector(0, 0, 0)));
	}

	public void AddSeatInfo(SeatInfo info)
	{
		m_aSeats.add(info);
	}

	public void DeleteAllSeatsInfos()
	{
		m_aSeats.clear();
	}

	/**
	 * The occupant of the first occupied seat with index nIndex, or null when they are all free.
	 */
	public Pawn GetFirstOccupant(int nIndex)
	{
		for (int i = 0; i < m_aSeats.size(); i++)
		{
			SeatInfo info = (SeatInfo)m_aSeats.get(i);
			if (info.m_nIndex == nIndex && info.m_cOccupant != null)
				return info.m_cOccupant;
		}
		return null;
	}

	/**
	 * Seats the pawn on the first free seat with index nIndex whose get-in place is within its
	 * m_fBeginPosRadius. False when there is none or the pawn already sits in the vehicle.
	 */
	public boolean GetIn(Pawn pawn, int nIndex)
	{
		if (GetSeatOf(pawn) != null)
			return false;
		for (int i = 0; i < m_aSeats.size(); i++)
		{
			SeatInfo info = (SeatInfo)m_aSeats.get(i);
			if (info.m_nIndex != nIndex || info.m_cOccupant != null)
				continue;
			if (pawn.GetPosition().Distance(info.GetGetInOutPos()) > info.m_fBeginPosRadius)
				continue;
			info.m_cOccupant = pawn;
			PawnGotIn(info, pawn);
			ModifyPhysics(info, pawn);
			return true;
		}
		return false;
	}

	/**
	 * The pawn leaves its seat at the seat's get-out place. False when it does not sit here.
	 */
	public boolean GetOut(Pawn pawn)
	{
		SeatInfo info = GetSeatOf(pawn);
		if (info == null)
			return false;
		info.m_cOccupant = null;
		pawn.SetPosition(info.GetGetInOutPos());
		PawnGotOut(info, pawn);
		ModifyPhysics(info, pawn);
		return true;
	}

	SeatInfo GetSeatOf(Pawn pawn)
	{
		for (int i = 0; i < m_aSeats.size(); i++)
			if (((SeatInfo)m_aSeats.get(i)).m_cOccupant == pawn)
				return (SeatInfo)m_aSeats.get(i);
		return null;
	}

	/**
	 * A seated pawn rides without collisions; the driver starts the engine and, for the player,
	 * the camera goes over the vehicle.
	 */
	public void PawnGotIn(SeatInfo info, Pawn pawn)
	{
		pawn.ClearFlag(1);
		pawn.ClearFlag(8);
		pawn.ClearFlag(32);
		if (info.m_nIndex == 0)
		{
			StartEngine();
			if (pawn instanceof Player && ((Player)pawn).Camera != null)
				((Player)pawn).Camera.ChangeOverObserverParams(m_fOverObservedHeight, m_fOverObservedBack);
		}
	}

	public void PawnGotOut(SeatInfo info, Pawn pawn)
	{
		pawn.SetFlag(1);
		pawn.SetFlag(8);
		pawn.SetFlag(32);
		if (info.m_nIndex == 0)
			StopEngine();
	}

	/**
	 * The physics carries the mass of the seated pawns.
	 */
	void ModifyPhysics(SeatInfo info, Pawn pawn)
	{
		int nOccupants = 0;
		for (int i = 0; i < m_aSeats.size(); i++)
			if (((SeatInfo)m_aSeats.get(i)).m_cOccupant != null)
				nOccupants++;
		m_Physics.m_fLoad = nOccupants * _OCCUPANT_MASS;
	}

	// ---------------------------------------------------------------- engine sounds

	void StartEngine()
	{
		if (m_nEngineSoundID != -1 || m_sSoundLoopName == null)
			return;
		if (m_sSoundStartName != null)
			AttachOneShotSound(m_sSoundStartName, m_fSoundMinDist, m_fSoundMaxDist);
		m_nEngineSoundID = AttachSound(m_sSoundLoopName, m_fSoundMinDist, m_fSoundMaxDist);
		SetSoundFreq(m_nEngineSoundID, m_fSoundIdleFreq);
	}

	void StopEngine()
	{
		if (m_nEngineSoundID == -1)
			return;
		DetachSound(m_nEngineSoundID);
		m_nEngineSoundID = -1;
		if (m_sSoundStopName != null)
			AttachOneShotSound(m_sSoundStopName, m_fSoundMinDist, m_fSoundMaxDist);
	}

	// ---------------------------------------------------------------- damage and firing

	/**
	 * The occupants share the hit; a hit with no assassin (a crash, the world) is environmental.
	 */
	public void TakeDamage(float fDamage, float fPhSimDamage, GameObject cAssassin, Vector vHitPos, Vector vDir, int nHitPart, int nDamageType)
	{
		if (bDead)
			return;
		OccupantsDamage(fDamage, cAssassin, cAssassin == null);
		super.TakeDamage(fDamage, fPhSimDamage, cAssassin, vHitPos, vDir, nHitPart, nDamageType);
	}

	void OccupantsDamage(float fDamage, GameObject Assassin, boolean bEnvironment)
	{
		for (int i = 0; i < m_aSeats.size(); i++)
		{
			Pawn pawn = ((SeatInfo)m_aSeats.get(i)).m_cOccupant;
			if (pawn != null)
				pawn.Damage(fDamage);
		}
	}

	/**
	 * A wreck takes no more damage, so it blows up once.
	 */
	public void Damage(float fDamage)
	{
		if (bDead || fDamage < fDamageThreshold)
			return;
		super.Damage(fDamage);
	}

	public void Die()
	{
		super.Die();
		VehicleCrashed();
	}

	/**
	 * The vehicle blows up: effect, sound, the main player's camera shakes for 1 s (full strength
	 * within fBlowUpShakeDistMin, none from fBlowUpShakeDistMax; its own amplitude is back after
	 * that), the engine stops, the wreck mesh replaces the model and it can not be driven any more.
	 */
	void VehicleCrashed()
	{
		m_bCanDrive = false;
		StopEngine();
		Vector vPos = GetPosition();
		vPos.Add(m_vPositionModifier);
		if (sBlowUpFX != null)
			ExecuteFX(sBlowUpFX, vPos);
		if (sBlowUpSound != null)
			PlaySound(sBlowUpSound, vPos);
		Player cPlayer = ((ChromeModule)GetModule()).GetMainPlayer();
		float fDist = cPlayer != null ? cPlayer.GetPosition().Distance(vPos) : fBlowUpShakeDistMax;
		if (fDist < fBlowUpShakeDistMax && cPlayer.Camera != null)
		{
			cPlayer.Camera.fShakeAmplitude = fBlowUpShakeStrength * Math.min(1.0f, (fBlowUpShakeDistMax - fDist) / (fBlowUpShakeDistMax - fBlowUpShakeDistMin));
			cPlayer.Camera.StartEarthquakeShake(0.1f, 1.0f);
		}
		if (m_sWreckMeshName != null)
			MeshName = m_sWreckMeshName;
	}

	public void FireStarted(byte iMode)
	{
		m_bFiring = true;
	}

	public void FireStopped()
	{
		m_bFiring = false;
	}

	public Vector GetPointToLookAt(int nPoint)
	{
		return GetPosition();
	}

	// ---------------------------------------------------------------- shake

	/**
	 * Rocks the body by an impulse (a shot, a hit); the rocking dies out over time.
	 */
	public void AddShakeImpulse(float fForce)
	{
		m_fShakeAmplitude += fForce / m_fForceFactor * m_fAmplitudeCoeff;
		CallMethodEvery("DampShake", 0.05f);
	}

	void DampShake()
	{
		m_fShakeAmplitude *= m_fAttenuation;
		if (m_fShakeAmplitude < 0.01f)
		{
			m_fShakeAmplitude = 0.0f;
			DisableCallMethod("DampShake");
		}
	}

	// ---------------------------------------------------------------- movie

	/**
	 * Runs the wheels only (no collisions, no controls), turning them as the vehicle is moved.
	 */
	public void SetVehicleForMovie(boolean bEnable, boolean bPlayEngineStartStopSound)
	{
		if (m_bVehicleForMovie == bEnable)
			return;
		m_bVehicleForMovie = bEnable;
		m_Physics.SetMovieWheels(bEnable);
		if (bEnable)
			CallMethodEvery("UpdateMovieWheels", 0.05f);
		else
			DisableCallMethod("UpdateMovieWheels");
		if (bPlayEngineStartStopSound)
		{
			if (bEnable)
				StartEngine();
			else
				StopEngine();
		}
	}

	void UpdateMovieWheels()
	{
		m_Physics.UpdateWheels();
	}

	// ---------------------------------------------------------------- save game

	public void SGLoadChunk(FileChunk cParentFC)
	{
		FileChunk.Log("[Vehicle.SGLoadChunk]\n");
		FileChunk cFC = GameObject.LoadChunk(cParentFC);
		if (cFC.GetID() == 1600)
		{
			super.SGLoadChunk(cFC);
			m_bCanDrive = cFC.LoadBool();
			int nSeats = cFC.LoadInt();
			for (int i = 0; i < nSeats; i++)
			{
				Pawn pawn = (Pawn)cFC.LoadObjectRef();
				if (i < m_aSeats.size())
					((SeatInfo)m_aSeats.get(i)).m_cOccupant = pawn;
			}
		}
		cFC.delete();
	}

	public void SGSaveChunk(FileChunk cFCParent)
	{
		FileChunk.Log("[Vehicle.SGSaveChunk]\n");
		FileChunk cFC = NewChunk(1600, cFCParent);
		super.SGSaveChunk(cFC);
		cFC.SaveBool(m_bCanDrive);
		cFC.SaveInt(m_aSeats.size());
		for (int i = 0; i < m_aSeats.size(); i++)
			cFC.SaveObjectRef(((SeatInfo)m_aSeats.get(i)).m_cOccupant);
		cFC.delete();
	}
}
