/**
 * Fires a spread of nShots pellets per shot and scales damage by body part and by distance. Fire
 * calls the parent Fire, then builds a randomly deviated direction from vDir for each pellet and
 * passes it to FireBullet. When test beams are on, one extra laser per pellet traces each pellet's
 * path, and Fire rebuilds these lasers whenever they are missing or their count no longer matches
 * nShots.
 */
public class WeaponShotgun extends WeaponBullet {
    
    public float fShotSpray = 0.0524f; // 0.0175 rad is about 1 deg
    
    LaserPointer[] _tTestLasersAdd = null;
    /**
     * Pellet count per shot; it also sizes the test laser array.
     */
    int nShots = 5;
    
    /**
     * Computed once when the instance is created, from the initial fShotSpray (tan 0.0524 ≈
     * 0.0524). Changing fShotSpray later does not change the spread Fire uses.
     */
    protected double fShotSprayTan = Math.tan( fShotSpray );
    public float fStrongDistance = 500;
    public float fStrongDistanceDamageMul = 1.5f;
    
    WeaponShotgun() {
        bPumpAction = true;
        bSingleBulletReload = true;
        m_bShowFXBeam = false;
        fNoiseShot = 7000;
        // Set before a subclass constructor runs, so its SetParams can replace it.
        fRateOfFire = 75;
    }
    
    public void OnCreate() {
        super.OnCreate();
    }
    
    void CreateTestBeamLaser() {
        super.CreateTestBeamLaser();
        // Adds one laser per pellet on top of the parent's single test beam.
        _tTestLasersAdd = new LaserPointer[nShots];
        for( int i = 0; i < nShots; i++ ) {
            _tTestLasersAdd[i] = Tools.CreateLaserPointer( GetModule(), "LaserBeamBlue", 1, fRange, true );
        }
    }
    
    void UpdateTestBeamParams() {
        super.UpdateTestBeamParams();
        for( int i = 0; i < nShots; i++ ) {
            _tTestLasersAdd[i].SetRange( fRange );
            _tTestLasersAdd[i].m_bSingleBeam = _bTestBeamSingle;
        }
    }
    
    void Fire( Vector vBarrel, Vector vDir ) {
        super.Fire( vBarrel, vDir, false );
        
        // Rebuilds the lasers when either laser set is null or when nShots has changed since they
        // were made.
        if( ( _bShowTestBeam ) && ( ( _cTestLaser == null ) || ( _tTestLasersAdd == null ) || ( nShots != _tTestLasersAdd.length ) ) )
            CreateTestBeamLaser();
        
        // each pellet gets a random deviation of up to the spray tangent on every axis
        for( int i = 0; i < nShots; i++ ) {
            Vector vDirDev = new Vector( vDir );
            
            // The magnitude is fShotSprayTan scaled by RandomFloat(1.0f), and the sign flips on a
            // separate draw of at most 0.5. Each axis offset is therefore centred on zero, and
            // with the default spray it stays within about ±0.0524.
            float fDevX = (float)fShotSprayTan * RandomFloat( 1.0f );
            if( RandomFloat( 1.0f ) <= 0.5f )
                fDevX *= -1;
            
            float fDevY = (float)fShotSprayTan * RandomFloat( 1.0f );
            if( RandomFloat( 1.0f ) <= 0.5f )
                fDevY *= -1;
            
            float fDevZ = (float)fShotSprayTan * RandomFloat( 1.0f );
            if( RandomFloat( 1.0f ) <= 0.5f )
                fDevZ *= -1;
            
            vDirDev.Add( new Vector( fDevX, fDevY, fDevZ ) );
            if( _bShowTestBeam )
                _tTestLasersAdd[i].PointFromTowards( vBarrel, vDirDev );
            FireBullet( vBarrel, vDirDev );
        }
    }
    
    String GetInfoString() {
        // The int cast applies to fDamage before the multiply, so the defaults display 110 * 5 =
        // 550 damage, and range 4000 / 100 displays as 40m.
        return Text.Get( "&W_D_AMMO&" ) + EAmmoType.GetAmmoName( eBulletType ) + "\n" + Text.Get( "&W_D_CAPACITY&" ) + nCapacity
                + "\n" + Text.Get( "&W_D_DAMAGE&" ) + ( (int)fDamage * nShots ) + "\n" + Text.Get( "&W_D_RANGE&" ) + (int)( fRange / 100 )
                + "m";
    }
    
    /**
     * Indexed directly by body part, so the valid indexes are 0 to 3; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    private static float[] sm_aDammageMods = { 0.26f, 0.34f, 0.21f, 0.21f };
    
    protected float GetDamageModiffier( int nBodyPart ) {
        return sm_aDammageMods[nBodyPart];
    }

    public boolean HasDistanceDamageModiffiers() { return true; }
    protected float GetDamageDistanceModiffier( float fDistance ) {
        // The threshold is strict: a distance of 299 gives 5.0, while 300 or more gives 1.0.
        if( fDistance < 300 )
            return 5.0f;
        return 1.0f;
    }
    
}
