/**
 * Engine stand-in: a camera; it sees along its forward vector from its position.
 */
public class Camera extends ControlObject
{
	/** How far the camera sees and the level of detail it draws with; the stand-in keeps them. */
	public float m_fViewRange = 0;
	public int m_nLvlOfDetail = 0;

	public void SetViewRange(float fRange, int nLvlOfDetail) { m_fViewRange = fRange; m_nLvlOfDetail = nLvlOfDetail; }
}
