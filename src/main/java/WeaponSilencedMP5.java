/**
 * Builds a WeaponSilenced weapon whose stats come from class-wide static defaults that public
 * static setters can change. The constructor sets mesh, inventory and sound data, then calls
 * SetParams and SetAIParams to copy the current stat and AI defaults into the instance. Setter
 * calls made afterwards do not reach existing weapons. SwitchMode lets the owner step through fire
 * modes, using m_nFireMode together with nRoundShots to tell a 3-round burst from a plain burst.
 */
public class WeaponSilencedMP5 extends WeaponSilenced {
    
    public int m_nCoKtoryTrafia = 3;
    private static float sm_fDefaultDamage = 45;
    /**
     * Initialized from the damage default only when the class loads; SetDamage does not change it
     * later.
     */
    private static float sm_fDefaultPhysicsSimDamage = sm_fDefaultDamage;
    private static float sm_fDefaultRange = 40000;
    private static float sm_fDefaultBulletSpeed = 70000;
    private static float sm_fDefaultRateOfFire = 800;
    private static int sm_nDefaultCapacity = 30;
    /**
     * Initialized from the range default only when the class loads; SetRange does not change it
     * later.
     */
    private static float sm_fDefaultEffectiveRange = sm_fDefaultRange;
    private static float sm_fDefaultDamageDropRatio = 1;
    /**
     * These write shared statics that SetParams reads, so only weapons constructed afterwards pick
     * them up.
     */
    public static void SetDamage( float fVal ) { sm_fDefaultDamage = fVal; }
    public static void SetPhysicsSimDamage( float fVal ) { sm_fDefaultPhysicsSimDamage = fVal; }
    public static void SetRange( float fVal ) { sm_fDefaultRange = fVal; }
    public static void SetBulletSpeed( float fVal ) { sm_fDefaultBulletSpeed = fVal; }
    public static void SetFireRate( float fVal ) { sm_fDefaultRateOfFire = fVal; }
    public static void SetMagCapacity( int nVal ) { sm_nDefaultCapacity = nVal; }
    public static void SetEffectiveRange( float fVal ) { sm_fDefaultEffectiveRange = fVal; }
    public static void SetDamageDropRatio( float fVal ) { sm_fDefaultDamageDropRatio = fVal; }

    private static float sm_fAIBurstFireDelayDefault = 1.1f;
    private static float sm_fAIRandomBurstFireDelayDefault = 0.5f;
    private static float sm_fAIBurstTimeDefault = 0.9f;
    private static float sm_fAIRandomBurstTimeDefault = 0.3f;
    /**
     * These are read only by SetAIParams during construction.
     */
    public static void setaiurstfiredelay( float fVal ) { sm_fAIBurstFireDelayDefault = fVal; }
    public static void setairandomburstfiredelay( float fVal ) { sm_fAIRandomBurstFireDelayDefault = fVal; }
    public static void setaibursttime( float fVal ) { sm_fAIBurstTimeDefault = fVal; }
    public static void setairandombursttime( float fVal ) { sm_fAIRandomBurstTimeDefault = fVal; }
    
    public void OnCreate() {
        super.OnCreate();
        GAIMDebug.MsgBox( "Illegal weapon object: " + this + "    Owner: " + Owner );
    }
    
    WeaponSilencedMP5() {
        MeshName = "Data/Meshes/Weapons/HK MP5SD.3DA";
        
        // Starts in mode 2, which SwitchMode treats as a burst mode whose length is decided by
        // nRoundShots.
        m_nFireMode = 2;
        
        nType = 2;
        
        nWeaponSlot = 3;

        nCategoryIndex = 2;
        
        m_bAimCrossEnabled = false;
        
        nInvIndex = 8;
        sName = "&W_N_MP5_SILENCED&";
        sTexFileName = null;
        nOnTexPosX = 0;
        nOnTexPosY = 60;
        nTexSizeX = 256;
        nTexSizeY = 256;
        nCellsHeight = 3;
        nCellsWidth = 5;
        
        // SetParams here leaves fRecoilShiftChange and the noise values to whatever the parent
        // classes set.
        SetParams();
        
        sFPPHandsClass = "FPPHandsMP5SD";
        
        sFXCombName = "";
        sFXCombNamePlayer = "";
       
        nSoundShoot = 1;
        sSoundShoot = "Data/Sounds/weapons/MP5_Fire";
        sSoundShootPlayer = "Data/Sounds/weapons/MP5p_Fire";
        sSoundReload = "Data/Sounds/weapons/MP5_Reload";
        sSoundEmpty = "Data/Sounds/weapons/MP5_Click";
        
        // Sets nAIFireModes to 3, which is the only value for which SwitchMode does anything.
        SetAIParams();
        fShootLightScale = 450;
    }
    
    protected void SetParams() {
        vRecoilShift = new Vector( 0.7f, 0.5f, 0 );
        
        fDamage = sm_fDefaultDamage;
        fPhysicsSimDamage = sm_fDefaultPhysicsSimDamage;
        
        fRange = sm_fDefaultRange;
        fBulletSpeed = sm_fDefaultBulletSpeed;
        fRateOfFire = sm_fDefaultRateOfFire;
        eBulletType = EAmmoType._9mmParabellum;
        nCapacity = sm_nDefaultCapacity;
        
        bMountable = true;
        
        m_fEffectiveRange = sm_fDefaultEffectiveRange;
        m_fDamageDropRatio = sm_fDefaultDamageDropRatio;
    }
    
    void SetAIParams() {
        nAIFireModes = 3;
        fAIBurstFireDelay = sm_fAIBurstFireDelayDefault;
        fAIRandomBurstFireDelay = sm_fAIRandomBurstFireDelayDefault;
        fAIBurstTime = sm_fAIBurstTimeDefault;
        fAIRandomBurstTime = sm_fAIRandomBurstTimeDefault;
    }

    // cycles burst of 3 -> burst -> single -> burst of 3
    void SwitchMode() {
        // With any other nAIFireModes value the call changes nothing and shows no message.
        if( nAIFireModes == 3 ) {
            if( m_nFireMode == 2 ) {
                // Within mode 2, nRoundShots separates the two bursts: 0 is the plain burst and
                // switches to single, while any other value counts as the 3-round burst and is
                // cleared to 0.
                if( nRoundShots == 0 ) {
                    m_nFireMode = 1;
                    Owner.TextMessage( Text.Get( "&FIREMODE_SINGLE&" ) );
                }
                else {
                    nRoundShots = 0;
                    Owner.TextMessage( Text.Get( "&FIREMODE_BURST&" ) );
                }
            }
            else {
                // From mode 1 or any other non-2 mode, the weapon returns to mode 2 with
                // nRoundShots 3. A full cycle is 2/3 → 2/0 → 1 → 2/3.
                m_nFireMode = 2;
                nRoundShots = 3;
                Owner.TextMessage( Text.Get( "&FIREMODE_BURST_3&" ) );
            }
        }
    }
    
}
