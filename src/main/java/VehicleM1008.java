/**
 * Sets up a pickup on the transporter base, with pickup sounds and a speed table. The constructor
 * sets the speeds, meshes, cannon limits and engine position. OnCreate runs the base setup, keeps
 * only a driver seat, then tunes physics, wheel smoke, the cannon sound range and the explosion.
 */
public class VehicleM1008 extends ArmoredTransporter
{
	VehicleM1008()
    {
		m_sSoundStartName	= "Data/Sounds/vehicles/PickupEngineStart";
		m_sSoundLoopName	= "Data/Sounds/vehicles/PickupEngineLoop";
		m_sSoundStopName	= "Data/Sounds/vehicles/PickupEngineStop";
		LoadSoundParams("Data/Sounds/vehicles/Pickup.scr");

		// The literal repeats the values of the speed fields below. The array and the fields are
		// separate copies, so editing one does not update the other, and both must be changed
		// together.
		m_aSpeeds = new float[] { 0.F, 210.F, 630.F, 1050.F, 1575.F, 2100.F };
		fSpeed0Still	= 0.F;
		fSpeed1Swim		= 210.F;
		fSpeed2Crawl	= 630.F;
		fSpeed3Duck		= 1050.F;
		fSpeed4Walk		= 1575.F;
		fSpeed5Run		= 2100.F;
		m_fAIControlledCannonHAngle = 180.F;
		m_iStampSize = 21;

		m_fCannonMinVAngle = -30.F;
		m_fCannonMaxVAngle = 7.F;

		MeshName = "Data/Meshes/Vehicles/M1008.3DA";
		m_sWreckMeshName = "Data/Meshes/Vehicles/M1008_destro.3DA";

		m_fCannonHorizAngSpeed = 200.F;
		SetEnginePos( 1 );
    }

	void OnCreate()
	{
		super.OnCreate();

		// This runs after super.OnCreate, so the single driver seat below is the only seat kept.
		DeleteAllSeatsInfos();

		SeatInfo seat = new SeatInfo(this, "Driver", 0, EGetInOutAnimType._UNKNOWN, 
			new Vector(140.F, 0.F, 0.F));
		seat.m_fBeginPosRadius = 1000.F;
		AddSeatInfo( seat );

		// When no physics object exists, the tuning and the smoke effect are skipped.
		if ( m_Physics != null )
		{
m_Physics.m_Params._TIME_BETWEEN_SLIDE_SOUNDS = 0.2F;
m_Physics.m_Params._TIME_BETWEEN_ACCEL_SOUNDS = 0.1F;
m_Physics.m_Params._SLIDE_COEF = 1800F;
m_Physics.m_Params._SLIDE_SUPRESS = 1000F;
m_Physics.m_Params._ACCELERATION_COEF = 1800F;
m_Physics.m_Params._BRAKE_COEF = 3000F;
m_Physics.m_Params._TREE_HIT_SUPR = 0.2F;
m_Physics.m_Params._TURNING_SPEED = 2000F;
m_Physics.m_Params._MAX_TURN_ANGLE = 90.F;
m_Physics.m_Params._WHEEL_MOVE_SPEED_COEF = 1F;
m_Physics.m_Params._HORIZ_DEV_ACCEL = 50F;

m_Physics.sWheelSmokeFX = "SmokeJeep";
		}

		m_fAIControlledCannonVMaxAngle = 2.F;

		// The cannon sound range is set only when a cannon is present.
		if ( cCannon != null )
			cCannon.SetShotSoundRange(1000.F, 15000.F);

		sBlowUpFX = "FXBlowArmoredTransporter";
		sBlowUpSound = "Data/Sounds/explosions/TruckExplosion";
	}
}
