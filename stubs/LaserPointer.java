/**
 * Engine stand-in: a laser beam effect used to show traces while testing; it keeps its two ends.
 */
public class LaserPointer extends ControlObject
{
	public boolean m_bSingleBeam = true;
	public Vector m_vFrom = new Vector(), m_vTo = new Vector();
	public float m_fLength = 0;

	public void SetRange(float fRange) { m_fLength = fRange; }

	public void PointFromTo(Vector vFrom, Vector vTo)
	{
		m_vFrom.Set(vFrom);
		m_vTo.Set(vTo);
	}

	/** Points the beam from vFrom along vDir, as long as the beam is. */
	public void PointFromTowards(Vector vFrom, Vector vDir)
	{
		Vector vEnd = vDir.Normalize2();
		vEnd.Mul(m_fLength);
		vEnd.Add(vFrom);
		PointFromTo(vFrom, vEnd);
	}
}
