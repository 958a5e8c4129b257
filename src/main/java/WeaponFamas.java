/**
 * Configures an automatic rifle whose damage, range, bullet speed, rate of fire, capacity and AI
 * burst timing come from static defaults that static setters can change. The constructor calls
 * SetParams and SetAIParams, which copy those defaults into the instance. The fire mode switch
 * works only when the AI fire modes value is 3. Damage is scaled per body part from a fixed table
 * of four multipliers.
 */
public class WeaponFamas extends WeaponBullet
{
	private static float sm_fDefaultDamage = 55;			// Player damage	
	/**
	 * Copied from the default damage once at class load (55); a later SetDamage does not change
	 * it.
	 */
	private static float sm_fDefaultPhysicsSimDamage = sm_fDefaultDamage;// Simulated entities damage
	private static float sm_fDefaultRange = 20000;
	private static float sm_fDefaultBulletSpeed = 100000;
	private static float sm_fDefaultRateOfFire = 500;     // shots per minute
	private static int sm_nDefaultCapacity = 30;
	/**
	 * Starts equal to the default range, 20000, and does not follow SetRange.
	 */
	private static float sm_fDefaultEffectiveRange = sm_fDefaultRange;
	private static float sm_fDefaultDamageDropRatio = 1;


	public static void SetDamage(float fVal) { sm_fDefaultDamage = fVal; }
	public static void SetPhysicsSimDamage(float fVal) { sm_fDefaultPhysicsSimDamage = fVal; }
	public static void SetRange(float fVal) { sm_fDefaultRange = fVal; }
	public static void SetBulletSpeed(float fVal) { sm_fDefaultBulletSpeed = fVal; }
	public static void SetFireRate(float fVal) { sm_fDefaultRateOfFire = fVal; }
	public static void SetMagCapacity(int nVal) { sm_nDefaultCapacity = nVal; }
	public static void SetEffectiveRange(float fVal) { sm_fDefaultEffectiveRange = fVal; }
	public static void SetDamageDropRatio(float fVal) { sm_fDefaultDamageDropRatio = fVal; }
		
	/**
	 * These AI burst defaults reach a weapon only when SetAIParams runs after they are set.
	 */
	private static float sm_fAIBurstFireDelayDefault 		= 0.5f;
	private static float sm_fAIRandomBurstFireDelayDefault 	= 0.5f;
	private static float sm_fAIBurstTimeDefault 			= 5.0f;
	private static float sm_fAIRandomBurstTimeDefault 		= 2.0f;
	public static void setaiurstfiredelay( float fVal ){sm_fAIBurstFireDelayDefault = fVal;}
	public static void setairandomburstfiredelay( float fVal ){sm_fAIRandomBurstFireDelayDefault = fVal;}
	public static void setaibursttime( float fVal ){sm_fAIBurstTimeDefault = fVal;}
	public static void setairandombursttime( float fVal ){sm_fAIRandomBurstTimeDefault = fVal;}

	
	WeaponFamas()
	{
		MeshName = "Data/Meshes/Weapons/Famas.3DA";
		m_nFireMode      = 2;	
		nType = 2;
		nWeaponSubType = 1;
		nWeaponSlot = 3;
		nCategoryIndex = 0;
		m_bAimCrossEnabled = false;     // No aim sight
		
		nInvIndex  = 8;				
		sName = "&W_N_Famas&";

		SetBaseAcc(1.8f);
		SetAimAcc(0.8f);
		SetRecoilAccChange(0.6f);
		SetAccuracyChangeSpeed(3.6f);
		
		SetBaseAccSP(1.2f);
		SetAimAccSP(0.4f);
		SetRecoilAccChangeSP(1.0f);
		SetAccuracyChangeSpeedSP(6.0f);
					
		SetParams();
		
		sFPPHandsClass = "FPPHandsFamas";
		
		nSoundShoot = 4;
		sSoundShoot = "Data/Sounds/weapons/R04_Fire";
		sSoundShootPlayer = "Data/Sounds/weapons/R04p_Fire";
		sSoundReload  = "Data/Sounds/weapons/R04_Reload";
		sSoundEmpty  = "Data/Sounds/weapons/R04_Click";
		
		fMinShootSound   = 400;           // min range for shoot sound
		fMaxShootSound   = 20000;         // max range for shoot sound
		
		sFXCombName = "FXGrzebienRifle";
		sFXCombNamePlayer = "FXGrzebienRiflePlayer";
		
		m_bCanMeleeAttack = false;

		SetAIParams();

		fShootLightScale = 450.0f;
	}
	
	protected void SetParams()
	{
		// Set overriden class fields.
		fRecoilShiftChange = 0.0125f;
		// A new vector is made on each call, so weapons do not share one recoil shift object.
		vRecoilShift = new Vector(1.0f, 0.7f, 0.0f);
		
		// Set Weapon fields
		fDamage			   = sm_fDefaultDamage;
		fPhysicsSimDamage  = sm_fDefaultPhysicsSimDamage;
		fRange			   = sm_fDefaultRange;
		fBulletSpeed	   = sm_fDefaultBulletSpeed;
		fRateOfFire		   = sm_fDefaultRateOfFire;        // shots per minute
		eBulletType		   = EAmmoType._AmmoFamas;
		nCapacity		   = sm_nDefaultCapacity;
		bMountable		   = true;                       // can be mounted
		m_fEffectiveRange  = sm_fDefaultEffectiveRange;
		m_fDamageDropRatio = sm_fDefaultDamageDropRatio;
		
		fNoiseShot		    = 7000;   // weapon's noise  for AIs     
		fNoiseHit           = 1000;
	}
	
	void SetAIParams()
	{
		// AI weapon optional parameters setup
		nAIFireModes = 3;
		fAIBurstFireDelay = sm_fAIBurstFireDelayDefault;
		fAIRandomBurstFireDelay = sm_fAIRandomBurstFireDelayDefault;
		fAIBurstTime = sm_fAIBurstTimeDefault;
		fAIRandomBurstTime = sm_fAIRandomBurstTimeDefault;
	}
	
	void SwitchMode()
	{
		// Cycles through three states: from mode 1 it goes to mode 2 with nRoundShots 3
		// (three-round burst); from mode 2 with 3 rounds it sets nRoundShots to 0 (burst); from
		// mode 2 with 0 it returns to mode 1 (single).
		if (nAIFireModes == 3) {
			if (m_nFireMode == 2) {
				if (nRoundShots == 0) {
					// -> single
					m_nFireMode = 1;
					Owner.TextMessage(Text.Get("&FIREMODE_SINGLE&"));
				} else {
					// -> burst
					nRoundShots = 0;
					Owner.TextMessage(Text.Get("&FIREMODE_BURST&"));
				}
			} else {
				// -> burst (3)
				m_nFireMode = 2;
				nRoundShots = 3;
				Owner.TextMessage(Text.Get("&FIREMODE_BURST_3&"));
			}
		}
	}

	public void OnCreate()
	{
		super.OnCreate();
		GAIMDebug.MsgBox("Illegal ammo object: " + this + "    Owner: " + Owner);
	}
	
	// damage modifiers per body part
	private static float[] sm_aDammageMods = {  0.76f,  1.0f,  0.34f,  0.34f };
	/**
	 * Indexes the table directly, so only body parts 0 to 3 are accepted and any other value
	 * throws ArrayIndexOutOfBoundsException; for example, body part 2 returns 0.34.
	 */
	protected float GetDamageModiffier(int nBodyPart)
	{
		return sm_aDammageMods[nBodyPart];
	}
	
	public boolean HasTreeBulletBurst() {
		return true;
	}
}
