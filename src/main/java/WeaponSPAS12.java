/**
 * Builds a shotgun weapon set up the same way as WeaponRifleSpas, with the same static defaults
 * and the same constructor steps. It differs only in its ammo type and in the text of its OnCreate
 * message. Public static setters change the class-wide defaults. The constructor copies those
 * defaults into each new instance through SetParams and SetAIParams, so a setter takes effect only
 * for weapons whose copy runs after the call.
 */
public class WeaponSPAS12 extends WeaponShotgun {
    
    private static float sm_fDefaultDamage = 110;
    /**
     * Copied from the damage default only at class load; SetDamage does not update it afterwards.
     */
    private static float sm_fDefaultPhysicsSimDamage = sm_fDefaultDamage;
    private static float sm_fDefaultRange = 4000;
    private static float sm_fDefaultBulletSpeed = 100000;
    private static float sm_fDefaultRateOfFire = 75;
    private static int sm_nDefaultCapacity = 8;
    /**
     * Copied from the range default only at class load; SetRange does not update it afterwards.
     */
    private static float sm_fDefaultEffectiveRange = sm_fDefaultRange;
    private static float sm_fDefaultDamageDropRatio = 1;
    /**
     * Shared by every instance of this class; existing weapons keep the values copied when their
     * SetParams ran.
     */
    public static void SetDamage( float fVal ) { sm_fDefaultDamage = fVal; }
    public static void SetPhysicsSimDamage( float fVal ) { sm_fDefaultPhysicsSimDamage = fVal; }
    public static void SetRange( float fVal ) { sm_fDefaultRange = fVal; }
    public static void SetBulletSpeed( float fVal ) { sm_fDefaultBulletSpeed = fVal; }
    public static void SetFireRate( float fVal ) { sm_fDefaultRateOfFire = fVal; }
    public static void SetMagCapacity( int nVal ) { sm_nDefaultCapacity = nVal; }
    public static void SetEffectiveRange( float fVal ) { sm_fDefaultEffectiveRange = fVal; }
    public static void SetDamageDropRatio( float fVal ) { sm_fDefaultDamageDropRatio = fVal; }
    
    private static float sm_fAIBurstFireDelayDefault = 2;
    private static float sm_fAIRandomBurstFireDelayDefault = 0.5f;
    private static float sm_fAIBurstTimeDefault = 1.0f;
    private static float sm_fAIRandomBurstTimeDefault = 0.2f;
    /**
     * AI timing defaults read only by SetAIParams, so changes reach instances whose SetAIParams
     * runs later.
     */
    public static void setaiurstfiredelay( float fVal ) { sm_fAIBurstFireDelayDefault = fVal; }
    public static void setairandomburstfiredelay( float fVal ) { sm_fAIRandomBurstFireDelayDefault = fVal; }
    public static void setaibursttime( float fVal ) { sm_fAIBurstTimeDefault = fVal; }
    public static void setairandombursttime( float fVal ) { sm_fAIRandomBurstTimeDefault = fVal; }
    
    WeaponSPAS12() {
        bSingleBulletReload = true;
        
        MeshName = "Data/Meshes/Weapons/SPAS 12.3DA";
        
        m_bCanSwitchFireMode = false;
        m_nFireMode = 1;
        
        nType = 2;
        
        nWeaponSlot = 2;
        
        nCategoryIndex = 0;
        nInvIndex = 5;
        sName = "&W_N_SPAS&";
        sTexFileName = null;
        nOnTexPosX = 0;
        nOnTexPosY = 60;
        nTexSizeX = 256;
        nTexSizeY = 256;
        nCellsHeight = 3;
        nCellsWidth = 7;
        
        SetBaseAcc( 1.8f );
        SetAimAcc( 0.8f );
        SetRecoilAccChange( 0.6f );
        SetAccuracyChangeSpeed( 3.6f );
        
        SetBaseAccSP( 1.2f );
        SetAimAccSP( 0.4f );
        SetRecoilAccChangeSP( 1.0f );
        SetAccuracyChangeSpeedSP( 6.0f );
        
        // Called after the accuracy setup. It replaces the fRateOfFire and fNoiseShot values left
        // by the WeaponShotgun constructor, which finishes before this body starts.
        SetParams();
        
        sFPPHandsClass = "FPPHandsRifleSpas";
        
        nSoundShoot = 1;
        sSoundShoot = "Data/Sounds/weapons/Spas_Fire";
        sSoundShootPlayer = "Data/Sounds/weapons/Spasp_Fire";
        sSoundReload = "Data/Sounds/weapons/Spas_Reload";
        sSoundEmpty = "Data/Sounds/weapons/Spas_Click";
        fMinShootSound = 500;
        fMaxShootSound = 25000;
        
        sFXCombName = "FXGrzebienRifleB";
        sFXCombNamePlayer = "FXGrzebienRifleShotgunB";
        
        // Takes a snapshot of the AI statics as they stand at construction.
        SetAIParams();
        fShootLightScale = 450;
    }
    
    protected void SetParams() {
        fRecoilShiftChange = 0.0125f;
        // Freshly allocated per call, so instances do not share the recoil vector.
        vRecoilShift = new Vector( 1.0f, 0.7f, 0 );
        
        fDamage = sm_fDefaultDamage;
        fPhysicsSimDamage = sm_fDefaultPhysicsSimDamage;
        
        fRange = sm_fDefaultRange;
        fBulletSpeed = sm_fDefaultBulletSpeed;
        fRateOfFire = sm_fDefaultRateOfFire;
        // Differs from WeaponRifleSpas, which uses _Shotgun.
        eBulletType = EAmmoType._AmmoSPAS12;
        nCapacity = sm_nDefaultCapacity;
        
        bMountable = true;
        
        m_fEffectiveRange = sm_fDefaultEffectiveRange;
        m_fDamageDropRatio = sm_fDefaultDamageDropRatio;
        
        fNoiseShot = 7000;
        fNoiseHit = 1000;
    }
    
    void SetAIParams() {
        nAIFireModes = 3;
        fAIBurstFireDelay = sm_fAIBurstFireDelayDefault;
        fAIRandomBurstFireDelay = sm_fAIRandomBurstFireDelayDefault;
        fAIBurstTime = sm_fAIBurstTimeDefault;
        fAIRandomBurstTime = sm_fAIRandomBurstTimeDefault;
    }
    
    public void OnCreate() {
        super.OnCreate();
        // Shows a debug message box with this object and its Owner once the parent's OnCreate has
        // run.
        GAIMDebug.MsgBox( "Illegal ammo object: " + this + "    Owner: " + Owner );
    }
    
}
