/**
 * Sets up a light truck on the transporter base, with pickup engine sounds and its own speed
 * table. The constructor fills the speed fields and builds the speed array from them. OnCreate
 * runs the base setup, keeps a single driver seat, then tunes physics, wheel smoke, the cannon
 * sound range and the explosion.
 */
public class VehicleGAZAA extends ArmoredTransporter
{

	VehicleGAZAA()
    {
		m_sSoundStartName	= "Data/Sounds/vehicles/PickupEngineStart";
		m_sSoundLoopName	= "Data/Sounds/vehicles/PickupEngineLoop";
		m_sSoundStopName	= "Data/Sounds/vehicles/PickupEngineStop";
		LoadSoundParams("Data/Sounds/vehicles/Pickup.scr");

		fSpeed0Still	= 0.F;
		fSpeed1Swim		= 210.f;
		fSpeed2Crawl	= 630.f;
		fSpeed3Duck		= 1050.f;
		fSpeed4Walk		= 1575.f;
		fSpeed5Run		= 2100.f;

		// The array is built after the fields are set, so it copies their current values: index 0
		// is 0 (still) and index 5 is 2100 (run). Changing a field later does not change this
		// array.
		m_aSpeeds = new float[] { fSpeed0Still, fSpeed1Swim, fSpeed2Crawl, fSpeed3Duck, fSpeed4Walk, fSpeed5Run };

		m_fAIControlledCannonHAngle = 180.F;
		m_iStampSize = 21;

		m_fCannonMinVAngle = -30.F;
		m_fCannonMaxVAngle = 7.F;

		MeshName = "Data/Meshes/Vehicles/gaz_aa.3DA";
		m_sWreckMeshName = "Data/Meshes/Vehicles/gaz_aa_destro.3DA";

		m_fCannonHorizAngSpeed = 200.F;
		SetEnginePos( 1 );
    }

	void OnCreate()
	{
		super.OnCreate();

		// Only a driver seat is added back, so this vehicle has one seat.
		DeleteAllSeatsInfos();

		SeatInfo seat = new SeatInfo(this, "Driver", 0, EGetInOutAnimType._UNKNOWN, 
			new Vector(140.F, 0.F, 0.F));
		seat.m_fBeginPosRadius = 1000.F;
		AddSeatInfo( seat );

		// With no physics object, both the tuning and the wheel smoke effect are skipped.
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

		// The shot sound range is set only when a cannon exists.
		if ( cCannon != null )
			cCannon.SetShotSoundRange(1000.F, 15000.F);

		sBlowUpFX = "FXBlowArmoredTransporter";
		sBlowUpSound = "Data/Sounds/explosions/TruckExplosion";
	}
}
