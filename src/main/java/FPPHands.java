/**
 * The first person view hands holding the active weapon. The barrel dummy element marks where
 * shots leave the weapon.
 */
public class FPPHands extends MeshObject
{
	public String sBarrelDummyName = "Barrel";

	/**
	 * Where shots leave the weapon. The hands' pivot lies on the barrel dummy (see OnCreate), so
	 * this is the hands' position.
	 */
	Vector GetBarrelPos()
	{
		return GetPosition();
	}

	void OnCreate()
	{
		super.OnCreate();
		SetPivotPointFromElement(GetElementID(sBarrelDummyName));
	}
}
