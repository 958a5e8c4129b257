/**
 * A weapon in a pawn's inventory. Subclasses set the fields in their constructors; Fire takes one
 * round from the magazine (nAmmo).
 */
public class Weapon extends InvObjectInst
{
	// Kind of weapon: the type picks the animation set (see BaseAnimations.SetupAnims)
	public byte nType = 0;
	public int nWeaponSubType = 0;
	public int nWeaponSlot = 0;
	public int nCategoryIndex = 0;
	public String sFPPHandsClass = null;

	// Fire modes: 1 single, 2 burst (nRoundShots rounds, 0 for a free burst)
	public int m_nFireMode = 1;
	public boolean m_bCanSwitchFireMode = true;
	public int nRoundShots = 0;
	public boolean m_bCanSecondaryFire = false;
	/** Secondary fire is selected. */
	public boolean bGrenadeMode = false;
	public boolean m_bAimEnabled = true;
	public boolean m_bAimCrossEnabled = true;
	public boolean m_bReloadEnabled = true;
	public boolean m_bCanMeleeAttack = true;
	public boolean bMountable = false;
	public boolean bPumpAction = false;
	public boolean bSingleBulletReload = false;

	// Accuracy, for multi player and (SP) single player
	float fBaseAcc = 1, fAimAcc = 1, fRecoilAccChange = 1, fAccuracyChangeSpeed = 1;
	float fBaseAccSP = 1, fAimAccSP = 1, fRecoilAccChangeSP = 1, fAccuracyChangeSpeedSP = 1;
	public float fRecoilShiftChange = 0.0f;
	public Vector vRecoilShift = new Vector();

	// Ballistics
	public float fDamage = 0;
	public float fPhysicsSimDamage = 0;
	public float fRange = 10000;
	public float fBulletSpeed = 10000;
	/** Shots per minute. */
	public float fRateOfFire = 60;
	/** Seconds between two shots, from fRateOfFire when the weapon is created. */
	public float fDelay = 1.0f;
	public byte eBulletType = EAmmoType._9mmShort;
	public float m_fEffectiveRange = 10000;
	public float m_fDamageDropRatio = 1;

	// Magazine: nAmmo below 0 means a full magazine when the weapon is created
	public int nCapacity = 0;
	public int nAmmo = -1;
	public int nAmmoGrenades = 0;
	/** The projectile a projectile weapon has ready. */
	public Bullet cBullet = null;
	public ZoomerSniperStep cZoomer = null;

	// Noise for the AIs, sounds and effects
	public float fNoiseShot = 5000;
	public float fNoiseHit = 500;
	public int nSoundShoot = 1;
	public String sSoundShoot = "";
	public String sSoundShootPlayer = "";
	public String sSoundReload = "";
	public String sSoundEmpty = "";
	public float fMinShootSound = 500;
	public float fMaxShootSound = 10000;
	public String sFXCombName = null;
	public String sFXCombNamePlayer = null;
	public float fShootLightScale = 0;

	// AI use
	public int nAIFireModes = 1;
	public float fAISingleFireDelay = 1, fAIRandomSingleFireDelay = 0;
	public float fAISingleBulletDelay = 1, fAIRandomSingleBulletDelay = 0;
	public int nAIMinSingleFireBullets = 1, nAIMaxSingleFireBullets = 1;
	public float fAIBurstFireDelay = 1, fAIRandomBurstFireDelay = 0, fAIBurstTime = 1, fAIRandomBurstTime = 0;
	public int nAIReadinessToAim = 50, nAIReadinessToStopAiming = 50;
	public float fAIEffectiveRange = 10000, fAIMinDesiredHitRatio = 0, fAIMaxDesiredHitRatio = 100;

	// Network
	public boolean bSendClientAmmoReliable = false;
	/** The last message sent to the clients. */
	int nLastNetMessage = -1;

	void SetBaseAcc(float f) { fBaseAcc = f; }
	void SetAimAcc(float f) { fAimAcc = f; }
	void SetRecoilAccChange(float f) { fRecoilAccChange = f; }
	void SetAccuracyChangeSpeed(float f) { fAccuracyChangeSpeed = f; }
	void SetBaseAccSP(float f) { fBaseAccSP = f; }
	void SetAimAccSP(float f) { fAimAccSP = f; }
	void SetRecoilAccChangeSP(float f) { fRecoilAccChangeSP = f; }
	void SetAccuracyChangeSpeedSP(float f) { fAccuracyChangeSpeedSP = f; }

	public void OnCreate()
	{
		super.OnCreate();
		fDelay = 60.0f / fRateOfFire;
		if (nAmmo < 0)
			nAmmo = nCapacity;
	}

	/**
	 * Fires one round from the magazine from vBarrelPos along vDir.
	 */
	void Fire(Vector vBarrelPos, Vector vDir)
	{
		if (nAmmo > 0)
			nAmmo--;
	}

	/** The weapon forgets its ready projectile. */
	void ClearBulletRef()
	{
		cBullet = null;
	}

	/** Sends a message to the clients; single player has none, so it is only kept. */
	void MessageNew(int nMessage)
	{
		nLastNetMessage = nMessage;
	}
}
