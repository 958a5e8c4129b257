/**
 * Tuning values of the vehicle physics (PhysicsVehicle.m_Params). Vehicles change them in OnCreate.
 */
public class PhysicsVehicleParams
{
	public float _MAX_SPEED						= 1000.0f;
	public float _ACCELERATION_COEF				= 1000.0f;
	public float _BRAKE_COEF					= 2000.0f;
	public float _SLOW_COEF						= 500.0f;
	public float _TURNING_SPEED					= 1000.0f;
	public float _DECREASE_TURNING_SPEED		= 200.0f;
	public float _MAX_TURN_ANGLE				= 60.0f;
	public float _MAX_VIS_TURN_ANGLE			= 30.0f;
	public float _SLIDE_COEF					= 1000.0f;
	public float _SLIDE_SUPRESS					= 800.0f;
	public float _TREE_HIT_SUPR					= 0.5f;
	/**
	 * Scales the distance moved before it is divided by the wheel radius; with 1.0 and radius 40,
	 * moving 40 units turns the wheels one radian, about 57.3 degrees.
	 */
	public float _WHEEL_MOVE_SPEED_COEF			= 1.0f;
	public float _MAX_VERT_DEV					= 10.0f;
	public float _HORIZ_DEV_ACCEL				= 20.0f;
	public float _TIME_BETWEEN_SLIDE_SOUNDS		= 0.2f;
	public float _TIME_BETWEEN_ACCEL_SOUNDS		= 0.2f;
	/**
	 * Minimum seconds between wheel smoke puffs in PhysicsVehicle.UpdateWheels.
	 */
	public float _TIME_BTW_SMOKES				= 0.3f;

	/**
	 * Changes only the speed cap; all other values keep theirs.
	 */
	public void SetMaxSpeed(float fSpeed)
	{
		_MAX_SPEED = fSpeed;
	}
}
