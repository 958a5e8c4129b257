/**
 * A weapon firing instant bullets: each bullet is a trace up to fRange that hurts the first actor
 * it hits.
 */
public class WeaponBullet extends Weapon
{
	public boolean m_bShowFXBeam = true;

	// Test beams showing the bullet paths
	boolean _bShowTestBeam = false;
	boolean _bTestBeamSingle = true;
	LaserPointer _cTestLaser = null;

	/**
	 * Damage factor per body part: 0 torso, 1 head, 2 arms, 3 legs.
	 */
	private static float[] sm_aDammageMods = { 1.0f, 1.0f, 1.0f, 1.0f };

	protected float GetDamageModiffier(int nBodyPart)
	{
		return sm_aDammageMods[nBodyPart];
	}

	public boolean HasDistanceDamageModiffiers() { return false; }

	protected float GetDamageDistanceModiffier(float fDistance)
	{
		return 1.0f;
	}

	void Fire(Vector vBarrel, Vector vDir)
	{
		Fire(vBarrel, vDir, true);
	}

	/**
	 * Takes the round from the magazine; bFireBullet also fires the bullet along vDir.
	 */
	void Fire(Vector vBarrel, Vector vDir, boolean bFireBullet)
	{
		super.Fire(vBarrel, vDir);
		if (bFireBullet)
		{
			if (_bShowTestBeam)
			{
				if (_cTestLaser == null)
					CreateTestBeamLaser();
				_cTestLaser.PointFromTowards(vBarrel, vDir);
			}
			FireBullet(vBarrel, vDir);
		}
	}

	void CreateTestBeamLaser()
	{
		_cTestLaser = Tools.CreateLaserPointer(GetModule(), "LaserBeamRed", 1, fRange, true);
	}

	void UpdateTestBeamParams()
	{
		_cTestLaser.SetRange(fRange);
		_cTestLaser.m_bSingleBeam = _bTestBeamSingle;
	}

	/**
	 * The body part a hit at vHitPos falls on, by its height on the actor: the top 15% is the head,
	 * down to 45% the torso, below that the legs.
	 */
	int GetBodyPart(Actor cActor, Vector vHitPos)
	{
		Vector vMin = new Vector();
		Vector vMax = new Vector();
		cActor.GetMeshExtents(vMin, vMax);
		float fHeight = vMax.fY - vMin.fY;
		if (fHeight <= 0)
			return 0;
		float fRel = (vHitPos.fY - cActor.GetPosition().fY - vMin.fY) / fHeight;
		if (fRel > 0.85f)
			return 1;
		if (fRel > 0.45f)
			return 0;
		return 3;
	}

	/**
	 * Traces one bullet from vFrom along vDir up to fRange. The first actor hit loses fDamage
	 * times the body part modifier (and the distance modifier where the weapon has one).
	 */
	void FireBullet(Vector vFrom, Vector vDir)
	{
		Vector vEnd = vDir.Normalize2();
		vEnd.Mul(fRange);
		vEnd.Add(vFrom);
		Collision cColl = TraceForCollision(vFrom, vEnd, Owner != null ? Owner : this);
		if (cColl == null)
			return;
		if (!(cColl.cObject instanceof Actor))
		{
			ExecuteFX(EAmmoType.GetFXName(eBulletType, EMaterialType._GROUND), cColl.vPos);
			return;
		}
		Actor cActor = (Actor)cColl.cObject;
		int nBodyPart = GetBodyPart(cActor, cColl.vPos);
		float fMod = GetDamageModiffier(nBodyPart);
		if (HasDistanceDamageModiffiers())
			fMod *= GetDamageDistanceModiffier(cColl.vPos.Distance(vFrom));
		ExecuteFX(EAmmoType.GetFXName(eBulletType, EMaterialType._BODY), cColl.vPos);
		cActor.TakeDamage(fDamage * fMod, fPhysicsSimDamage * fMod, Owner, cColl.vPos, vDir.Normalize2(), nBodyPart);
	}
}
