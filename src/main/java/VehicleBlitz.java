/**
 * Sets up a wheeled transporter on the armored base. The constructor sets sounds, meshes, cannon
 * limits and engine position. OnCreate runs the base setup first, then replaces the seats with a
 * driver and a passenger, applies shared settings and a fuller physics block. When the player
 * takes the cannon, it pushes this vehicle's shake force into the cannon controller.
 */
public class VehicleBlitz extends ArmoredTransporter
{
	/**
	 * Starts at the stationary cannon default and is copied into the cannon controller each time
	 * the player takes control of the cannon.
	 */
	public float	m_fShakeForce	= StationaryCannon._DEFAULT_SHAKE_IMPULSE;

	VehicleBlitz()
    {
		m_sSoundStartName	= "Data/Sounds/vehicles/ArmoredEngineStart";
		m_sSoundLoopName	= "Data/Sounds/vehicles/ArmoredEngineLoop";
		m_sSoundStopName	= "Data/Sounds/vehicles/ArmoredEngineStop";
		LoadSoundParams("Data/Sounds/vehicles/Armored.scr");

		m_fAIControlledCannonHAngle = 180.F;
		m_iStampSize = 21;

		m_fCannonMinVAngle = -30.F;
		m_fCannonMaxVAngle = 7.F;

		MeshName = "Data/Meshes/Vehicles/blitz.3DA";
		m_sWreckMeshName = "Data/Meshes/Vehicles/blitz_destro.3DA";

		m_fCannonHorizAngSpeed = 200.F;
		SetEnginePos( 2 );
    }

	void OnCreate()
	{
		super.OnCreate();

		DeleteAllSeatsInfos();

		// The driver is at +140 on x and the passenger at -140, a mirrored pair with indices 0 and
		// 1.
		SeatInfo seat = new SeatInfo(this, "Driver", 0, EGetInOutAnimType._UNKNOWN, 
			new Vector(140.F, 0.F, 0.F));
		seat.m_fBeginPosRadius = 1000.F;
		AddSeatInfo( seat );

		seat = new SeatInfo(this, "Passenger", 1, EGetInOutAnimType._UNKNOWN, 
			new Vector(-140.F, 0.F, 0.F));
		seat.m_fBeginPosRadius = 1000.F;
		AddSeatInfo( seat );

		// The block further down sets this parameter again, so after OnCreate the value is 80, not
		// 50.
		if ( m_Physics != null )
			m_Physics.m_Params._MAX_TURN_ANGLE = 50;

		m_fAIControlledCannonVMaxAngle = 2.F;

		if ( cCannon != null )
			cCannon.SetShotSoundRange(1000.F, 15000.F);

		sBlowUpFX = "FXBlowArmoredTransporter";
		sBlowUpSound = "Data/Sounds/explosions/TruckExplosion";

		// This runs after the shared settings above, so any parameter set in both places keeps the
		// value from this block.
		if ( m_Physics != null )
		{
m_Physics.m_Params._BRAKE_COEF = 2000;
m_Physics.m_Params._SLOW_COEF = 900;
m_Physics.m_Params._TURNING_SPEED = 200;
m_Physics.m_Params._MAX_TURN_ANGLE = 80;
m_Physics.m_Params._MAX_VIS_TURN_ANGLE = 45;
m_Physics.m_Params._DECREASE_TURNING_SPEED = 360;
m_Physics.m_Params._SLIDE_COEF = 700;
m_Physics.m_Params._SLIDE_SUPRESS = 600;
m_Physics.m_Params._ACCELERATION_COEF = 450;
m_Physics.m_Params._TREE_HIT_SUPR = 15;
m_Physics.m_Params._WHEEL_MOVE_SPEED_COEF = 0.3F;
m_Physics.m_Params._MAX_VERT_DEV = 0.0F;
m_Physics.m_Params._HORIZ_DEV_ACCEL = 10.0F;
		}
	}
	
	void StartControllingCannonByPlayer(boolean bDriveAndShootMode)
	{
		super.StartControllingCannonByPlayer(bDriveAndShootMode);
		// instanceof is false for a null cCannon, so a missing cannon is skipped too; the force is
		// assigned after the base call.
		if ( cCannon instanceof CannonController )
			((CannonController)cCannon).fShakeImpulseForce = m_fShakeForce;
	}
}
