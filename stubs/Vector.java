/**
 * Engine stand-in: the engine's 3D vector (x right, y up, z forward).
 */
public class Vector
{
	public static final Vector Zero = new Vector(0, 0, 0);
	public static final Vector Up = new Vector(0, 1, 0);
	public static final Vector Forward = new Vector(0, 0, 1);

	public float fX, fY, fZ;

	public Vector() {}

	public Vector(float x, float y, float z) { Set(x, y, z); }

	public Vector(Vector v) { Set(v.fX, v.fY, v.fZ); }

	public Vector Set(float x, float y, float z) { fX = x; fY = y; fZ = z; return this; }

	public Vector Set(Vector v) { return Set(v.fX, v.fY, v.fZ); }

	public void Add(Vector v) { fX += v.fX; fY += v.fY; fZ += v.fZ; }

	public void Sub(Vector v) { fX -= v.fX; fY -= v.fY; fZ -= v.fZ; }

	/** Returns this minus v as a new vector. */
	public Vector Sub2(Vector v) { return new Vector(fX - v.fX, fY - v.fY, fZ - v.fZ); }

	public void Mul(float f) { fX *= f; fY *= f; fZ *= f; }

	public float Len() { return (float)Math.sqrt(fX * fX + fY * fY + fZ * fZ); }

	public void Normalize()
	{
		float fLen = Len();
		if (fLen > 0)
			Mul(1.0f / fLen);
	}

	/** Returns a normalized copy. */
	public Vector Normalize2()
	{
		Vector v = new Vector(this);
		v.Normalize();
		return v;
	}

	public float Dot(Vector v) { return fX * v.fX + fY * v.fY + fZ * v.fZ; }

	public static float Dot(Vector a, Vector b) { return a.Dot(b); }

	public float Distance2(Vector v) { return Sub2(v).Dot(Sub2(v)); }

	public float Distance(Vector v) { return (float)Math.sqrt(Distance2(v)); }

	public String toString() { return "(" + fX + ", " + fY + ", " + fZ + ")"; }
}
