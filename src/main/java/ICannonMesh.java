/**
 * A cannon whose fire parameters a level action can change; -1 keeps a value.
 */
public interface ICannonMesh
{
	void SetFireParams(int nShots, float fRateOfFire, float fLongDelay, float fRange, float fDamage);
}
