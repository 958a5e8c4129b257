/**
 * Configures a sniper weapon from class-wide defaults that the static setters can change.
 * SetParams copies those defaults into the instance, and the constructor runs it. The weapon
 * builds a stepped zoom from its own list of zoom factors. When it leaves the inventory while the
 * sniper sight is active, it restores the owner's view. It always sends client ammo reliably.
 */
public class WeaponFRF2 extends WeaponBulletSniper {
	public int m_nCoKtoryTrafia = 2;
	private static float sm_fDefaultDamage = 60;			// Player damage	
	/**
	 * Computed once when the class loads, so it starts at 600 (60 times 10) and does not follow a
	 * later SetDamage call; set it separately if the damage changes.
	 */
	private static float sm_fDefaultPhysicsSimDamage = sm_fDefaultDamage * 10;// Simulated entities damage
	private static float sm_fDefaultRange = 75000;
	private static float sm_fDefaultBulletSpeed = 90000;
	private static float sm_fDefaultRateOfFire = 90;     // shots per minute
	private static int sm_nDefaultCapacity = 20;
	/**
	 * Also copied once at class load from the default range, 75000, and not updated by SetRange.
	 */
	private static float sm_fDefaultEffectiveRange = sm_fDefaultRange;
	private static float sm_fDefaultDamageDropRatio = 1;


	/**
	 * These setters change only the shared defaults; an existing weapon keeps its values until
	 * SetParams runs for it again.
	 */
	public static void SetDamage(float fVal) { sm_fDefaultDamage = fVal; }
	public static void SetPhysicsSimDamage(float fVal) { sm_fDefaultPhysicsSimDamage = fVal; }
	public static void SetRange(float fVal) { sm_fDefaultRange = fVal; }
	public static void SetBulletSpeed(float fVal) { sm_fDefaultBulletSpeed = fVal; }
	public static void SetFireRate(float fVal) { sm_fDefaultRateOfFire = fVal; }
	public static void SetMagCapacity(int nVal) { sm_nDefaultCapacity = nVal; }
	public static void SetEffectiveRange(float fVal) { sm_fDefaultEffectiveRange = fVal; }
	public static void SetDamageDropRatio(float fVal) { sm_fDefaultDamageDropRatio = fVal; }
	
	/**
	 * Handed to the zoomer by reference, so changes to this array after InitializeZoomer are seen
	 * by the zoomer.
	 */
	public float aSniperZoomFactors[] = { 5, 8, 13, 16 };
	
	WeaponFRF2()
	{
		m_nFireMode = 1;
		m_bCanSwitchFireMode = false;
		MeshName = "Data/Meshes/Weapons/FRF2.3DA";
		nType = 2;
		nWeaponSlot = 4;
		nCategoryIndex = 1;
		m_bAimCrossEnabled = false;     // aim sight
		
		// Set base fields
		nInvIndex  = 9;				
		sName = "&W_N_FRF2&";

		SetBaseAcc(7.0f);
		SetAimAcc(0.0f);
		SetRecoilAccChange(3.5f);
		SetAccuracyChangeSpeed(8.0f);

		// Set game params
		SetParams();

		sFPPHandsClass = "FPPHandsFRF2";
		
		// Set shooting sound properties
		sSoundShoot = "Data/Sounds/weapons/R05_Fire";
		sSoundShootPlayer = "Data/Sounds/weapons/R05p_Fire";
		sSoundReload  = "Data/Sounds/weapons/R05_Reload";
		sSoundEmpty  = "Data/Sounds/weapons/R05_Click";
		fMinShootSound   = 500;           // min range for shoot sound
		fMaxShootSound   = 40000;         // max range for shoot sound

		sFXCombName = "FXGrzebienPistol";
		sFXCombNamePlayer = sFXCombName;
		
		// AI weapon optional parameters setup
		nAIFireModes = 1;
		nAIMinSingleFireBullets = 1;
		nAIMaxSingleFireBullets = 1;
		nAIReadinessToAim = 99;
		nAIReadinessToStopAiming = 0;                             
		fAIEffectiveRange = 25000;		
		fAIMinDesiredHitRatio = 5.0f;
		fAIMaxDesiredHitRatio = 85.0f;
		fAISingleBulletDelay = 1.0f;
		fAIRandomSingleBulletDelay = 0.7f;

		fShootLightScale = 500.0f;
	}
	
	public void OnCreate()
	{
		super.OnCreate();
		GAIMDebug.MsgBox("Illegal ammo object: " + this + "    Owner: " + Owner);
	}
	
	// create zoom module
	void InitializeZoomer()
	{
		ZoomerSniperStep cZoomerSniper = (ZoomerSniperStep)CreateObject("ZoomerSniperStep");
		cZoomerSniper.cOwner = this;
		cZoomerSniper.aZoomFactors = aSniperZoomFactors;
		cZoomer = cZoomerSniper;
		// Reset is called only after the owner and factors are set, so the zoomer starts from
		// these values.
		cZoomer.Reset();
	}
	
	public void OnRemoveFromInventory()
	{
		if (Owner!=null) {
			// The view is restored while the weapon is still owned, before the base class removal
			// runs.
			if (Owner instanceof PlayerHUD) {
				if (((PlayerHUD)Owner).HUD!=null) {			
					HUDSniper cHud = ((PlayerHUD)Owner).HUD.GetHUDSniper();
					if (cHud!=null&&cHud.bActiveFlag) {
						((Player)Owner).RestoreViewAfterAiming();
					}
				}
			}			
		}
		super.OnRemoveFromInventory();			
	}
	
	// always reliable for this weapon
	void SetSendClientAmmoMode()
	{
		bSendClientAmmoReliable = true;
	}
	
	void	MessageNewServerFire()
	{
		MessageNew(100);
	}
	
	/**
	 * Reads the static defaults at call time, so calling it again picks up any values changed
	 * through the setters since construction.
	 */
	protected void SetParams()
	{
		// Set overriden class fields.
		fRecoilShiftChange = 0.06f;
		
		// Set Weapon fields
		fDamage			   = sm_fDefaultDamage;
		fPhysicsSimDamage  = sm_fDefaultPhysicsSimDamage;
		fRange			   = sm_fDefaultRange;
		fBulletSpeed	   = sm_fDefaultBulletSpeed;
		fRateOfFire		   = sm_fDefaultRateOfFire;        // shots per minute
		eBulletType		   = EAmmoType._AmmoFRF2;
		nCapacity		   = sm_nDefaultCapacity;
		bMountable		   = true;						// can be mounted
		m_fEffectiveRange  = sm_fDefaultEffectiveRange;
		m_fDamageDropRatio = sm_fDefaultDamageDropRatio;
		
		fNoiseShot		    = 9000;   // weapon's noise  for AIs     
		fNoiseHit           = 1500;
	}

}
