/**
 * Sets up an armored transporter. The constructor fills in the engine sounds, the meshes and the
 * cannon angle limits. After the base setup, OnCreate rebuilds the seat list with a driver and a
 * passenger, then sets the physics, the cannon sound range and the explosion effects.
 */
public class VehicleBTR70 extends ArmoredTransporter
{

	VehicleBTR70()
    {
		m_sSoundStartName	= "Data/Sounds/vehicles/ArmoredEngineStart";
		m_sSoundLoopName	= "Data/Sounds/vehicles/ArmoredEngineLoop";
		m_sSoundStopName	= "Data/Sounds/vehicles/ArmoredEngineStop";
		LoadSoundParams("Data/Sounds/vehicles/Armored.scr");

		m_fAIControlledCannonHAngle = 180.F;
		m_iStampSize = 21;

		m_fCannonMinVAngle = -30.F;
		m_fCannonMaxVAngle = 7.F;

		MeshName = "Data/Meshes/Vehicles/btr-70.3DA";
		m_sWreckMeshName = "Data/Meshes/Vehicles/btr-70_destro.3DA";

		m_fCannonHorizAngSpeed = 200.F;
    }

	void OnCreate()
	{
		super.OnCreate();

		// This runs after super.OnCreate, so the two seats added below are the ones that remain.
		DeleteAllSeatsInfos();

		SeatInfo seat = new SeatInfo(this, "Driver", 0, EGetInOutAnimType._UNKNOWN, 
			new Vector(140.F, 0.F, 0.F));
		seat.m_fBeginPosRadius = 1000.F;
		AddSeatInfo( seat );

		seat = new SeatInfo(this, "Passenger", 1, EGetInOutAnimType._UNKNOWN, 
			new Vector(-140.F, 0.F, 0.F));
		seat.m_fBeginPosRadius = 1000.F;
		AddSeatInfo( seat );

		// Physics tuning is skipped when no physics object exists.
		if ( m_Physics != null )
			m_Physics.m_Params._MAX_TURN_ANGLE = 50;

		m_fAIControlledCannonVMaxAngle = 2.F;

		if ( cCannon != null )
			cCannon.SetShotSoundRange(1000.F, 15000.F);

		sBlowUpFX = "FXBlowArmoredTransporter";
		sBlowUpSound = "Data/Sounds/explosions/TruckExplosion";
	}
}
