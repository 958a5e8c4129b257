/**
 * Engine stand-in: the result of a trace, where it hit and what.
 */
public class Collision
{
	public Vector vPos;
	public Vector vNormal;
	public ControlObject cObject;
	public float fDistance;

	Collision(Vector vPos, Vector vNormal, ControlObject cObject, float fDistance)
	{
		this.vPos = vPos;
		this.vNormal = vNormal;
		this.cObject = cObject;
		this.fDistance = fDistance;
	}
}
