/**
 * Engine stand-in: a texture rectangle (left, top, right, bottom).
 */
public class Rect
{
	public float fLeft, fTop, fRight, fBottom;

	public Rect(float l, float t, float r, float b) { fLeft = l; fTop = t; fRight = r; fBottom = b; }
}
