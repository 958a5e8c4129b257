import java.util.ArrayList;

public class WeaponClaymore extends Weapon {
	/**
	 * These defaults are static, so each setter below changes them for every claymore weapon at
	 * once. SetHEXBulletParams copies them into a claymore only when it is created, so claymores
	 * that already exist keep their old values.
	 */
	private static float sm_fDefaultBulletDamage = 10;			// Player damage
	private static float sm_fDefaultBulletDirectHitDamage = 0;	// Player direct hit damage
	/**
	 * This is computed once at class load. A later SetBulletDamage call leaves it at 10 unless
	 * SetBulletPhysicsSimDamage is also called.
	 */
	private static float sm_fDefaultBulletPhysicsSimDamage = sm_fDefaultBulletDamage;// Simulated entities damage
	private static float sm_fDefaultBulletBlastDamage = 1000;
	/**
	 * This is also fixed at load, as 1000 / 2 = 500. SetBulletBlastDamage does not update it.
	 */
	private static float sm_fDefaultBulletPhysicsSimBlastDamage = sm_fDefaultBulletBlastDamage / 2;
	private static float sm_fDefaultBulletBlastRadius = 1500;
	private static float sm_fDefaultRateOfFire = 90;     // shots per minute
	private static float sm_fLayingOutTime = 1.0f;
	private static float sm_fDetonationTime = 0.5f;
	private static float sm_fArmRange = 30.0f;

	public static void SetBulletDamage(float fVal) { sm_fDefaultBulletDamage = fVal; }
	public static void SetBulletDirectHitDamage(float fVal) { sm_fDefaultBulletDirectHitDamage = fVal; }
	public static void SetBulletPhysicsSimDamage(float fVal) { sm_fDefaultBulletPhysicsSimDamage = fVal; }
	public static void SetBulletBlastDamage(float fVal) { sm_fDefaultBulletBlastDamage = fVal; }
	public static void SetBulletPhysicsSimBlastDamage(float fVal) { sm_fDefaultBulletPhysicsSimBlastDamage = fVal; }
	public static void SetBulletBlastRadius(float fVal) { sm_fDefaultBulletBlastRadius = fVal; }
	public static void SetLayingOutTime(float fVal) { sm_fLayingOutTime = fVal; }
	public static void SetDetonationTime(float fVal) { sm_fDetonationTime = fVal; }
	public static void SetArmRange(float fVal) { sm_fArmRange = fVal; }
	
	ArrayList claymores = new ArrayList();
	
	public String sBulletClassName = "Claymore";
	public String GetBulletClassName() { return sBulletClassName; }

	void ApplyNetParams()
	{
	}
	
	// Class constructor
	WeaponClaymore()
	{
		// Set overriden class fields.
		MeshName = "Data/Meshes/Weapons/m18_claymore.3DA";
		m_nFireMode      = 1;	
		m_bCanSwitchFireMode = false;
		nType = 2;
		nWeaponSlot = 5;
		nCategoryIndex = 1;
		m_bAimCrossEnabled = false;     // No aim sight

		sBulletClassName = "Claymore";
		
		// Set base fields
		nInvIndex  = 14;
		sName = "&W_N_CLAYMORE&";
		
		SetBaseAcc(2.0f);
		SetAimAcc(1.2f);
		SetRecoilAccChange(4.0f);
		SetAccuracyChangeSpeed(7.0f);
		fRecoilShiftChange = 0.08f;
		vRecoilShift = new Vector(0, 0.5f, 0);
	
		// Set Weapon fields
		fDamage			   = 100;
		fPhysicsSimDamage  = fDamage;
		fRange       = 30000;
		fBulletSpeed    = 10000;
		fRateOfFire      = sm_fDefaultRateOfFire;        // shots per minute
		eBulletType  = EAmmoType._AmmoClaymore;           // bullet type
		nCapacity      = 12;

		fNoiseShot      = 10000;   // weapon's noise  for AIs     
		fNoiseHit        = 500;

		// Set shooting sound properties
		fMinShootSound   = 1000;           // min range for shoot sound
		fMaxShootSound   = 9000;         // max range for shoot sound

		// Set special effects
		sFXCombName  = null; 
		
		sFPPHandsClass  = "FPPHandsClaymore";

		m_bCanSecondaryFire	= true;

		m_bAimEnabled	= false;
		m_bReloadEnabled = false;

		nAIFireModes = 1;
		fAISingleFireDelay = 0.5f;
		fAIRandomSingleFireDelay = 2.0f;

		nAIMaxSingleFireBullets = 1;

		nAIReadinessToAim = 0;
		nAIReadinessToStopAiming = 100;
		fShootLightScale = 800.0f;
	}
	
	public void OnCreate()
	{
		super.OnCreate();
		GAIMDebug.MsgBox("Illegal ammo object: " + this + "    Owner: " + Owner);
	}
	
	void Fire(Vector vBarrelPos, Vector vDir)
	{
		// Secondary mode detonates every tracked claymore and primary mode lays a new one. Both
		// act after a delay through CallMethodIn, so the delayed methods check the list and the
		// ammo again themselves.
		if (bGrenadeMode && claymores.size() > 0) {
			// detonate passed claymores
			((ChromeModule)GetModule()).GetMainPlayer().nFiring = 2;
			CallMethodIn("Detonate", sm_fDetonationTime);
		} else if (!bGrenadeMode && nAmmo > 0) {
			// put new claymore
			CallMethodIn("LayOut", sm_fLayingOutTime);
		}
	}
	
	void Detonate()
	{
		if (claymores.size() <= 0) return;
		for (int i=0; i<claymores.size(); i++) {
			Claymore cClaymore = (Claymore)claymores.get(i);
			cClaymore.Execute(this);
			cClaymore.Explode2();
		}
		// The list is cleared only after every entry has exploded, and nAmmoGrenades is reset to
		// match the empty list.
		claymores.clear();
		
		nAmmoGrenades = 0;
	}
	
	/**
	 * Returns a point sm_fArmRange ahead of the player in the horizontal plane. It returns null if
	 * there is no player or if the downward trace hits nothing. For a player at Y 0 the trace runs
	 * from Y 150 to Y -150, and the point where it hits is returned.
	 */
	public static Vector GetLayingOutPos()
	{
		Player cPlayer = Player.sm_cPlayer;
		if (cPlayer == null) return null;
		
		Vector vBarrelPos = new Vector(cPlayer.GetPosition());
		vBarrelPos.fY += 150.0f;
		Vector vDir = new Vector(cPlayer.GetForwardVector());
		// Dropping Y before Normalize keeps the forward offset at sm_fArmRange even when the
		// player looks up or down.
		vDir.fY = 0; // only in XZ space !!!
		vDir.Normalize();
		vBarrelPos.fX += sm_fArmRange * vDir.fX;
		vBarrelPos.fZ += sm_fArmRange * vDir.fZ;
		
		Vector vEnd = new Vector(vBarrelPos);
		vEnd.fY -= 300.0f;
		Collision coll = cPlayer.TraceForCollision(vBarrelPos, vEnd, cPlayer);
		if (coll == null) return null;

		return coll.vPos;	
	}
	
	void LayOut()
	{
		// The check is repeated because LayOut runs later than the check in Fire, and the ammo may
		// have changed in between.
		if (nAmmo <= 0) return;

		PlayerHUD pHUD = (PlayerHUD)((ChromeModule)GetModule()).GetMainPlayer();
	
		Vector vBarrelPos = GetLayingOutPos();
		// With no ground under the spot, nothing is placed and no ammo is touched. Only the HUD
		// count is refreshed.
		if (vBarrelPos == null) {
			pHUD.RefreshAmmoLeft();
			return;
		}

		if (cBullet == null || cBullet.GetModule() == null) CreateRocket(); 

		Vector vDir = ((ChromeModule)GetModule()).GetMainPlayer().GetFireDir();	

		super.Fire(vBarrelPos, vDir);   
		if (cBullet != null) {
			// player shoots these bullets
			if (Owner instanceof Player) cBullet.bPlayerShooter = true;
			cBullet.SetOwner(this);
			cBullet.ActionStart(this, 0, vBarrelPos, vDir);
		}
		else
			CrashLog("[WeaponClaymore.Fire] no claymore\n");
		
		// Show fire effect
		if (sFXCombName != null) OwnerExecuteFXBarrel(sFXCombName);
	
		// Add shot sound
		ChromeModule cModule = (ChromeModule)GetModule();
		if (Owner == cModule.GetMainPlayer() && sSoundShootPlayer.length() > 0) 
			cModule.PlayWave(sSoundShootPlayer + ".wav");
		else AttachOneShotSound( sSoundShoot , fMinShootSound, fMaxShootSound);

		// Make noise
		Owner.MakeNoise(fNoiseShot, 2);                               // make noise

		// now create new one
		CreateRocket();
		
		SpawnReloadingSound();
		pHUD.RefreshAmmoLeft();
		ClearBulletRef();
	}
	
	String m_sReloadingSound = null;
	float m_fReloadingSoundDuration = 0;
	/**
	 * Schedules the reloading sound so that it ends when fDelay elapses. With fDelay 1.5 and a 0.5
	 * s wave, the sound starts after 1.0 s. A wave as long as fDelay or longer never plays. The
	 * duration is looked up once and then cached.
	 */
	void SpawnReloadingSound()
	{
		if (m_sReloadingSound != null) {
			if (m_fReloadingSoundDuration == 0)
				m_fReloadingSoundDuration = GetWaveDuration(m_sReloadingSound);
			float fSpawn = fDelay - m_fReloadingSoundDuration;
			if (fSpawn > 0) CallMethodIn("SpawnReloadingSoundDo", fSpawn);
		}
	}
	void SpawnReloadingSoundDo()
	{
		if (m_sReloadingSound != null) AttachOneShotSound(m_sReloadingSound);
	}
	
	void OwnerExecuteFXBarrel(String slocalFXCombName)
	{
		Owner.ExecuteFXBarrel(slocalFXCombName);
	}
	
	void	CreateRocket()
	{
		// Bullets are created only when Role is 4. Otherwise cBullet keeps its previous value.
		if (Role == 4) {
			cBullet = (Bullet) CreateObject(sBulletClassName);
			if (cBullet != null)
			{
				cBullet.Init(this);
				// apply new bullet parameters
                SetHEXBulletParams((Claymore)cBullet);
                // Every created claymore is tracked so that Detonate can reach it. After each add,
                // nAmmoGrenades equals the list size.
                claymores.add(cBullet);
								
				nAmmoGrenades = claymores.size();
			} else LogD("ERROR:Rocket not created\n");
		}
	}
	
	protected void SetParams()
	{
		fRateOfFire = sm_fDefaultRateOfFire; // must be update in the constructor too
	}
	
  
  // Set bullet (HEX) params
  public void SetHEXBulletParams(Claymore cProjectile)
  {
	  cProjectile.fDamage = sm_fDefaultBulletDamage;
	  cProjectile.fDirectHitDamage = sm_fDefaultBulletDirectHitDamage;
	  cProjectile.fPhysicsSimDamage = sm_fDefaultBulletPhysicsSimDamage;
	  cProjectile.fBlastDamage = sm_fDefaultBulletBlastDamage;
	  cProjectile.fPhysicsSimBlastDamage = sm_fDefaultBulletPhysicsSimBlastDamage;
	  cProjectile.fBlastRadius = sm_fDefaultBulletBlastRadius;
  }


}
