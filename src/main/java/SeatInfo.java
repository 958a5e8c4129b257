/**
 * One seat of a vehicle: the element the pawn sits at, the seat index (0 - driver, 1 - passenger),
 * the get in/out side and the place, relative to the vehicle, where the pawn gets in and out.
 */
public class SeatInfo
{
	public Vehicle	m_cVehicle;
	public String	m_sElement;
	public int		m_nIndex;
	public int		m_nAnimType;
	public Vector	m_vGetInOutPos;

	// A pawn farther than this from the get in/out place can not take the seat.
	public float	m_fBeginPosRadius = 200.0f;

	public Pawn		m_cOccupant = null;

	SeatInfo(Vehicle cVehicle, String sElement, int nIndex, int nAnimType, Vector vGetInOutPos)
	{
		m_cVehicle		= cVehicle;
		m_sElement		= sElement;
		m_nIndex		= nIndex;
		m_nAnimType		= nAnimType;
		m_vGetInOutPos	= vGetInOutPos;
	}

	/**
	 * World position of the get in/out place.
	 */
	public Vector GetGetInOutPos()
	{
		Vector vPos = m_cVehicle.GetPosition();
		vPos.Add(m_vGetInOutPos);
		return vPos;
	}
}
