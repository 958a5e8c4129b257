/**
 * Physics of a six-wheeled truck: three axles, the two rear ones drive.
 */
public class PhysicsVehicle6Wheels extends PhysicsVehicle
{
	PhysicsVehicle6Wheels(Vehicle cVehicle)
	{
		super(cVehicle);
	}

	public void Init()
	{
		super.Init();
		m_nWheels = 6;
	}

	int GetSmokingWheels()
	{
		return bWheelSmokeRearOnly ? 4 : m_nWheels;
	}
}
