/**
 * Configures a heavier Jeep variant. The constructor sets sounds, camera offsets, a six-step speed
 * table, health values and blow-up shake, and OnCreate, after the base creation, tunes physics and
 * explosion effects. Seats are added only for model elements that exist, and non-environment
 * damage to occupants is passed on as zero. Outside network module mode, entering hides a pawn's
 * weapon and removes it from thermal vision, and leaving restores both for NewAI pawns.
 */
public class ArmoredTransporter extends Jeep {
	ArmoredTransporter() {
		m_sSoundStartName	= "Data/Sounds/vehicles/ArmoredEngineStart";
		m_sSoundLoopName	= "Data/Sounds/vehicles/ArmoredEngineLoop";
		m_sSoundStopName	= "Data/Sounds/vehicles/ArmoredEngineStop";
		LoadSoundParams("Data/Sounds/vehicles/Armored.scr");

		fBlobMapSize		= 420.0f;
		sBlobMaterial		= "blob_pancer.mat";
		
		// Camera 'n' stuff
		m_fObservedSightVAngle		= 20.0f;
		m_fOverObservedHeight		= 500.0f;
		m_fOverObservedBack			= 800.0f;
		m_fOverCannonHeightDrive	= 100.0f;
		m_fFromCannonBackDrive		= 100.0f;
		m_fOverCannonHeightShoot	= 100.0f;
		m_fFromCannonBackShoot		= 100.0f;

		m_fAIControlledCannonHAngle	= 40;

		m_sSoundSlideName			= null;
		// Six entries indexed 0 to 5 are copied into the per-gait speed fields below, and index 5
		// (1200) becomes the physics max speed in OnCreate.
		m_aSpeeds					= new float[6];
		m_aSpeeds[0]				= 0;
		m_aSpeeds[1]				= 100;
		m_aSpeeds[2]				= 300;
		m_aSpeeds[3]				= 600;
		m_aSpeeds[4]				= 900;
		m_aSpeeds[5]				= 1200;

		fSpeed0Still				= m_aSpeeds[0];
		fSpeed1Swim					= m_aSpeeds[1];
		fSpeed2Crawl				= m_aSpeeds[2];
		fSpeed3Duck					= m_aSpeeds[3];
		fSpeed4Walk					= m_aSpeeds[4];
		fSpeed5Run					= m_aSpeeds[5];

		bActiveTrigger				= true;
		m_iStampSize				= 17;
		fMaxHealth					= 12000;
		fHealth						= 12000;
		fDamageThreshold			= 1100.0f;
		fFireDamage					= 100.0f;
		fRateOfFire					= 400;

		m_sWreckMeshName			= null;

		fBlowUpShakeStrength		= 1100.0f;
		fBlowUpShakeDistMin			= 700.0f;
		fBlowUpShakeDistMax			= 4000.0f;

		m_vFXDir					= new Vector(Vector.Forward);
		m_vPositionModifier			= new Vector(0, 120, 0);
	}


	void OnCreate() {
		super.OnCreate();

		// Physics
		if(m_Physics != null) {
			m_Physics.m_Params._TIME_BETWEEN_SLIDE_SOUNDS	= 0.15f;
			m_Physics.m_Params._TIME_BETWEEN_ACCEL_SOUNDS	= 0.1f;
			m_Physics.m_Params.SetMaxSpeed(m_aSpeeds[5]);

			m_Physics.m_Params._SLIDE_COEF					= 0.0f;
			m_Physics.m_Params._SLIDE_SUPRESS				= 0.0f;
			m_Physics.m_Params._ACCELERATION_COEF			= 300;
			m_Physics.m_Params._TREE_HIT_SUPR				= 0.2f;

			m_Physics.m_Params._TURNING_SPEED				= 1000.0f;
			m_Physics.m_Params._MAX_TURN_ANGLE				= 70.0f;

			m_Physics.m_Params._WHEEL_MOVE_SPEED_COEF		= 0.6f;
			m_Physics.m_Params._MAX_VERT_DEV				= 0.0f;
			m_Physics.m_Params._HORIZ_DEV_ACCEL				= 10.0f;
		}

		sBlowUpFX						= "FXBlowArmoredTransporter";
		sBlowUpSound					= "Data/Sounds/explosions/ArmoredTransporterExplosion";

		m_fAttenuation					= 0.92f;
		m_fForceFactor					= 100.0f;
		m_fAmplitudeCoeff				= 0.1f;
	}


	public void CreateSeats() {
		DeleteAllSeatsInfos();
		// A seat is added only when the model reports an element ID of zero or more, so a model
		// without a Driver or Passenger element gets fewer seats.
		if(GetElementID("Driver") > -1)
			AddSeatInfo(new SeatInfo(this, "Driver", 0, EGetInOutAnimType._UNKNOWN, new Vector(-50,-260,0)));
		if(GetElementID("Passenger") > -1)
			AddSeatInfo(new SeatInfo(this, "Passenger", 1, EGetInOutAnimType._UNKNOWN, new Vector(50,-260,0)));
	}


	void OccupantsDamage(float fDamage, GameObject Assassin, boolean bEnvironment) {
		// Only environment damage reaches occupants at full amount; other damage still calls the
		// base method, but with zero.
		if(bEnvironment)
			super.OccupantsDamage(fDamage, Assassin, bEnvironment);
		else
			super.OccupantsDamage(0, Assassin, bEnvironment);
	}


	public void FireStarted(byte iMode) {
		// The firing mode goes straight to the cannon, while FireStopped only clears the flag and
		// never calls the cannon.
		cCannon.SuperStartFire(iMode);
		m_bFiring = true;
	}


	public void FireStopped() {
		m_bFiring = false;
	}


	public Vector GetPointToLookAt(int nPoint) {
		// The result is always 200 units above the vehicle position, whatever nPoint is.
		Vector vReturn = GetPosition();
		vReturn.fY += 200.0f;
		return vReturn;
	}


	public void PawnGotIn(SeatInfo info, Pawn pawn) {
		super.PawnGotIn(info, pawn);

		if(!m_bModuleNet) {
			ImplantTermovision.RemoveFromSystem(pawn);

			if(pawn.ActiveWeapon != null)
				pawn.ActiveWeapon.EnableRendering(false);
		}
	}


	public void PawnGotOut(SeatInfo info, Pawn pawn) {
		super.PawnGotOut(info, pawn);

		if(!m_bModuleNet) {
			if(pawn instanceof NewAI) {
				if(pawn.ActiveWeapon != null)
					pawn.ActiveWeapon.EnableRendering(true);
				ImplantTermovision.AddToSystem(pawn);
			}

			// These flags are set on every pawn leaving outside network module mode, not only on
			// NewAI pawns.
			pawn.SetFlag(1);
			pawn.SetFlag(8);
			pawn.SetFlag(32);
		}
		// The threshold is reset for every leaving pawn, in network mode too.
		pawn.fDamageThreshold	= 0.0f;
	}


	/**
	 * This empty override means the base Jeep behaviour for this call never runs for this vehicle.
	 */
	void ModifyPhysics(SeatInfo info, Pawn pawn) {
	}


	void VehicleCrashed() {
		super.VehicleCrashed();
		DeactivateChildren();
	}
}
