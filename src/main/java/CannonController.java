/**
 * The cannon of a vehicle. While the player controls it, every shot rocks the vehicle carrying it
 * with fShakeImpulseForce.
 */
public class CannonController extends StationaryCannon
{
	public float	fShakeImpulseForce	= _DEFAULT_SHAKE_IMPULSE;

	void Shot()
	{
		super.Shot();
		if (m_bPlayerControlled && cOwner instanceof Vehicle)
			((Vehicle)cOwner).AddShakeImpulse(fShakeImpulseForce);
	}
}
