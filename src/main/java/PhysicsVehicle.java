/**
 * Physics of a four-wheeled vehicle: its tuning values (m_Params), the mass it carries and the
 * wheels. The engine drives the simulation; the script turns the wheels and puffs the wheel smoke
 * while the vehicle runs for a movie.
 */
public class PhysicsVehicle
{
	public Vehicle				m_cVehicle;
	public PhysicsVehicleParams	m_Params	= null;

	public String	sWheelSmokeFX		= null;
	public boolean	bWheelSmokeFX		= false;
	public boolean	bWheelSmokeRearOnly	= false;
	public float	fWheelSmokeShiftY	= 0.0f;
	public float	m_fMinDirAngleSlide	= 45.0f;

	public int		m_nWheels		= 4;
	public float	m_fWheelRadius	= 40.0f;
	public float	m_fWheelAngle	= 0.0f;		// degrees the wheels turned
	public float	m_fLoad			= 0.0f;		// mass of the seated pawns
	public boolean	m_bMovieWheels	= false;
	float			m_fLastSmokeTime	= -1000.0f;
	Vector			m_vLastPos		= null;

	PhysicsVehicle(Vehicle cVehicle)
	{
		m_cVehicle = cVehicle;
	}

	public void Init()
	{
		m_Params = new PhysicsVehicleParams();
		m_vLastPos = m_cVehicle.GetPosition();
	}

	public void SetMovieWheels(boolean bEnable)
	{
		m_bMovieWheels = bEnable;
		m_vLastPos = m_cVehicle.GetPosition();
	}

	/**
	 * Turns the wheels by the way the vehicle moved since the last call and, while it moves,
	 * puffs the wheel smoke at most every _TIME_BTW_SMOKES seconds.
	 */
	public void UpdateWheels()
	{
		if (!m_bMovieWheels)
			return;
		Vector vPos = m_cVehicle.GetPosition();
		float fDist = vPos.Distance(m_vLastPos);
		m_vLastPos = vPos;
		m_fWheelAngle += (float)Math.toDegrees(fDist * m_Params._WHEEL_MOVE_SPEED_COEF / m_fWheelRadius);

		if (fDist > 0 && bWheelSmokeFX && sWheelSmokeFX != null
			&& GameObject.GetTime() - m_fLastSmokeTime >= m_Params._TIME_BTW_SMOKES)
		{
			m_fLastSmokeTime = GameObject.GetTime();
			Vector vSmoke = new Vector(vPos);
			vSmoke.fY += fWheelSmokeShiftY;
			for (int i = 0; i < GetSmokingWheels(); i++)
				m_cVehicle.ExecuteFX(sWheelSmokeFX, vSmoke);
		}
	}

	/**
	 * The rear axle only, or every wheel.
	 */
	int GetSmokingWheels()
	{
		return bWheelSmokeRearOnly ? 2 : m_nWheels;
	}
}
