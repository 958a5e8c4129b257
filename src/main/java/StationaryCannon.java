/**
 * A cannon that fires bursts of shots along its forward direction: nShots at fRateOfFire shots a
 * minute, then fLongDelay seconds to reload. Each shot hits the first object within fRange.
 * Level actions change its fire parameters (ICannonMesh); vehicles carry one as their cCannon.
 */
public class StationaryCannon extends MeshObject implements ICannonMesh
{
	public static final float _DEFAULT_SHAKE_IMPULSE = 3000.0f;

	public int		nShots			= 5;
	public float	fRateOfFire		= 300.0f;
	public float	fLongDelay		= 2.0f;
	public float	fRange			= 10000.0f;
	public float	fDamage			= 100.0f;

	public String	sShotSound			= "Data/Sounds/weapons/cannon_shot";
	public String	sShotFX				= "FXCannonShot";
	public float	fShotSoundMinRange	= 500.0f;
	public float	fShotSoundMaxRange	= 5000.0f;

	// Limits of the barrel
	public float	m_fMinVAngle		= -20.0f;
	public float	m_fMaxVAngle		= 20.0f;
	public float	m_fHorizAngSpeed	= 100.0f;

	// The object carrying the cannon; its shots pass through it
	public ControlObject	cOwner	= null;
	public boolean	m_bPlayerControlled	= false;

	int				m_nShotsLeft	= 0;
	public int		m_nShotsFired	= 0;
	float			m_fReadyTime	= 0.0f;

	/**
	 * -1 keeps a value.
	 */
	public void SetFireParams(int nNewShots, float fNewRateOfFire, float fNewLongDelay, float fNewRange, float fNewDamage)
	{
		if (nNewShots != -1)
			nShots = nNewShots;
		if (fNewRateOfFire != -1.0f)
			fRateOfFire = fNewRateOfFire;
		if (fNewLongDelay != -1.0f)
			fLongDelay = fNewLongDelay;
		if (fNewRange != -1.0f)
			fRange = fNewRange;
		if (fNewDamage != -1.0f)
			fDamage = fNewDamage;
	}

	public void SetShotSoundRange(float fMin, float fMax)
	{
		fShotSoundMinRange = fMin;
		fShotSoundMaxRange = fMax;
	}

	/**
	 * Mode 0 fires a burst of nShots, any other mode one shot. Ignored while a burst runs or the
	 * cannon reloads.
	 */
	public void SuperStartFire(byte iMode)
	{
		if (m_nShotsLeft > 0 || GetTime() < m_fReadyTime)
			return;
		m_nShotsLeft = (iMode == 0) ? nShots : 1;
		Shot();
		if (m_nShotsLeft > 0)
			CallMethodEvery("Shot", 60.0f / fRateOfFire);
	}

	void Shot()
	{
		if (m_nShotsLeft <= 0)
			return;
		m_nShotsLeft--;
		m_nShotsFired++;

		Vector vFrom = GetPosition();
		Vector vDir = GetForwardVector();
		Vector vTo = new Vector(vDir);
		vTo.Mul(fRange);
		vTo.Add(vFrom);
		AttachOneShotSound(sShotSound, fShotSoundMinRange, fShotSoundMaxRange);
		ExecuteFX(sShotFX, vFrom);

		Collision cHit = TraceForCollision(vFrom, vTo, cOwner != null ? cOwner : this);
		if (cHit != null && cHit.cObject instanceof TriggerObject)
			((TriggerObject)cHit.cObject).TakeDamage(fDamage, fDamage, this, cHit.vPos, vDir, -1);

		if (m_nShotsLeft == 0)
		{
			DisableCallMethod("Shot");
			m_fReadyTime = GetTime() + fLongDelay;
		}
	}
}
