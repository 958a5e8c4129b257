/**
 * A projectile fired by a weapon. It takes its damage from the weapon (Init) and its owner, the
 * pawn holding the weapon (SetOwner); ActionStart launches it.
 */
public class Bullet extends Actor
{
	/** The pawn that fired the projectile. */
	public Pawn Owner = null;
	/** The weapon that fired the projectile. */
	public Weapon cWeapon = null;
	public boolean bPlayerShooter = false;

	public float fDamage = 0;
	public float fDirectHitDamage = 0;
	public float fPhysicsSimDamage = 0;
	public float fStartSpeed = 1000;
	public int nDamageType = EnumDamageType._ALL;

	public float m_fMass = 1.0f;
	float fBodyMass = 0;
	boolean m_bSetPositionWorld = false;
	int nConflictSide = 0;

	/** Takes the damage of the weapon that made it. */
	void Init(Weapon cFromWeapon)
	{
		cWeapon = cFromWeapon;
		fDamage = cFromWeapon.fDamage;
		fPhysicsSimDamage = cFromWeapon.fPhysicsSimDamage;
		fStartSpeed = cFromWeapon.fBulletSpeed;
	}

	void SetOwner(Weapon cFromWeapon)
	{
		cWeapon = cFromWeapon;
		SetOwner();
	}

	/** The owner is the pawn holding the weapon. */
	void SetOwner()
	{
		if (cWeapon != null)
			Owner = cWeapon.Owner;
	}

	/** The weapon launches the projectile from vPos along vDir; nFireMode 0 is primary fire. */
	void ActionStart(Weapon cFromWeapon, int nFireMode, Vector vPos, Vector vDir)
	{
		SetOwner(cFromWeapon);
		Start(fStartSpeed, vPos, vDir, 0);
	}

	/** Puts the projectile at vPos moving along vDir at fForce. */
	void Start(float fForce, Vector vPos, Vector vDir, float fTime)
	{
		SetStarted();
		SetMass(m_fMass);
		SetOwner();
		SetPosition(vPos);
		SetDir(vDir);
		Vector vSpeed = vDir.Normalize2();
		vSpeed.Mul(fForce);
		SetSpeed(vSpeed);
		ActivateOnModule();
	}

	/** The weapon triggers the projectile: the weapon's owner answers for what it does. */
	void Execute(Weapon cFromWeapon)
	{
		SetOwner(cFromWeapon);
	}

	void SetMass(float fMass)
	{
		fBodyMass = fMass;
	}

	int GetConflictSide()
	{
		return nConflictSide;
	}

	void ChangeConflictSide(int nSide)
	{
		nConflictSide = nSide;
	}
}
