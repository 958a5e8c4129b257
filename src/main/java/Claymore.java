/**
 * Grenade variant placed facing a level direction that harms only actors in a frontal cone. Start
 * disables the ordinary scheduled Explode callback, and Explode does nothing until Explode2 sets
 * bAllowExplosion, so only Explode2 detonates it. MakeBlastDamage hits actors within 60 degrees of
 * the forward vector, scales damage down linearly with distance, and reduces it further for
 * blocked sample traces. FXUpdate lays smoke puffs along the path travelled and reschedules itself
 * through a registered call method that save and load register again.
 */
public class Claymore extends Grenade 
{
	String sFXSmokeName = "FXRocketSmoke2"; 

	/**
	 * Point the smoke trail has reached; FXUpdate advances it in fFXUpdateDist steps.
	 */
	Vector vLastUpdatePos = new Vector();
	float fFXUpdateTime = 0.05f;
	float fFXUpdateDist = 20.0f;
	float fLastFxTime = 0.0f;
	/**
	 * Handle from RegisterCallMethod that FXUpdate uses to reschedule itself.
	 */
	int METHOD_FXUpdate = 0;

	Claymore() 
	{
		sName = "Claymores";
		MeshName = "Data/Meshes/Weapons/m18_claymore.3DA";

		fStartSpeed = 300.0f;
		fReduceSpeed = 40.0f;
		fBlastRadius = 1500.0f;
		fBlastDamage = 1000.0f;
		fSpeedReductionOnHitMult = 0.1f;
		bHUDReport = false;

		sFXHitName = "FXBlowGrenadeNew";
		sFXHitName2 = "FXBlowGrenadeNew2";
	}

	void Start(float fForce, Vector vPos, Vector vDir, float fTime) 
	{
		SetStarted();
		
		SetMass(m_fMass);
		bSG = true;
		SetOwner();
		if (Owner != null) 
		{
			ChangeConflictSide(Owner.GetConflictSide());
		}
		
		// Zeroing the vertical part keeps the claymore level; normalizing afterward restores unit
		// length.
		vDir.fY = 0.0f;
		vDir.Normalize();
		
		if (m_bSetPositionWorld) 
		{
			SetPositionWorld(vPos);
		} 
		else 
		{
			SetPosition(vPos);
		}
		SetDir(vDir);
		
		ActivateOnModule(); 

		// Claymore only explodes through Explode2
		DisableCallMethod( METHOD_Explode );
		
		SetCorrectPosOnRender( true ); 
		// The trail starts at the placement point.
		vLastUpdatePos = GetPosition();	

	}

	/**
	 * Set only by Explode2 and never cleared, so every Explode call after that goes through.
	 */
	private boolean bAllowExplosion = false;
    
	public void Explode2()
	{ 
	bAllowExplosion = true;
	Explode();
	}

	void Explode()
	{
	if(!bAllowExplosion)
		return;
	super.Explode();	
	}


	public void MakeBlastDamage(float fDefBlastDamage, float fPhSimDamage, Vector vPos, float fBlastRange, boolean bExcludeActor, Actor cExcludeObj, int nDamageType) 
	{  
		Actor cActor = null;
		Vector vSpeed = null;
		Vector v;
		float fAngleToForward;
		float fDot;
		float fAngle = 1.0471976f; // maximal angle to front in rad (60 degrees)

	  // shatter glass objects in range
	  if( FXBrokenGlass_CauseAnExplosion(vPos, fDefBlastDamage, fBlastRange) > 0 )
	  {
		PlaySound("Data/Sounds/explosions/GlassShatter.wav", vPos);
	  }
	   // Glass above shatters on every role; actors take damage only when Role is at least 4.
	   if (Role < 4) 
			return;

		ControlObject aObjects[] = GetObjectsInRadiusFromClass(fBlastRange, nActorClassID);

		for (int i = 0; i < aObjects.length; i++)
		{
			cActor = (Actor)aObjects[i];
		
			if(cExcludeObj == cActor || (bExcludeActor && cActor == this))
				continue;

		// Are we in the front radius
		v = new Vector(cActor.GetPosition());
		// Horizontal offset from the blast to the actor, compared with the forward vector: an
		// actor straight ahead gives a dot of 1 and angle 0, while one off to the side gives dot 0
		// and angle about 1.571, past the limit, and is skipped.
		v.fX -= vPos.fX;
		v.fY = 0.0f;	// only 2d vector
		v.fZ -= vPos.fZ; 
		v.Normalize();

		fDot = Vector.Dot(GetForwardVector(), v);
		fAngleToForward = (float)Math.acos(fDot);
		
		if( fAngleToForward > fAngle )
		continue;	
		
		
		float fRange = vPos.Distance(cActor.GetPosition());
		
		if (fRange < fBlastRange)
		{
			// Linear falloff: an actor 750 from a blast of range 1500 gets factor 0.5, so 1000
			// base damage becomes 500.
			float fDamage = (fBlastRange - fRange) / fBlastRange;
			float fPhDamage = fDamage;
			fDamage *= fDefBlastDamage;
			fPhDamage *= fPhSimDamage;
			
			vSpeed = cActor.GetPosition();
			vSpeed.Sub(vPos);
			vSpeed.Normalize();
			vSpeed.Mul(100000.0f);

			// Within the nearest tenth of the range (150 units for 1500) occlusion is not checked.
			if (fRange > fBlastRange * 0.1f)
			{
				// Check if any part of the object is visible
			    Vector vActorMin = new Vector();
				Vector vActorMax = new Vector();

			    cActor.GetMeshExtents(vActorMin, vActorMax);

				// Sample points run up the actor's vertical axis from mesh bottom to top; each
				// failed CheckTrace removes one sample's share, so with 4 samples and 2 failures
				// half the damage is removed.
				vActorMin.fX = 0.0f;
				vActorMin.fZ = 0.0f;
				
				int nSamples = nBlastDamageSamples;
				float fStep = (vActorMax.fY - vActorMin.fY) / nSamples;
				float fDamageStep = fDamage / nSamples;
				float fPhDamageStep = fPhDamage / nSamples;

				for (int j=0; j<nSamples; j++)
				{
				    if (bShowBeams) 
					{
			            CreateTestLaserBeams();
						Vector vEnd = cActor.GetPosition();
						vEnd.Add(vActorMin);
						aBeams[j].PointFromTo(GetPositionVectorVolatile(), vEnd);
					}
					if(!CheckTrace(cActor, new Vector(), vActorMin))
					{			
						fDamage -= fDamageStep;
						fPhDamage -= fPhDamageStep;
					}

				    vActorMin.fY += fStep;			
				}
			}

			// Hit the actor at bone 2
			Vector vHitPos = cActor.GetBoneJointPos((byte)2);
			TraceObjectsExclude(vPos, vHitPos, this);
			Vector vDir = vHitPos.Sub2(vPos).Normalize2();
			// Damage below 1 is dropped.
			if (fDamage >= 1.0f)
				cActor.TakeDamage(fDamage, fPhDamage, this, vHitPos, vDir, -1, nDamageType);
		}
	  }
	
	}

	/**
	 * Empty override: collision info has no effect on the claymore.
	 */
	public void OnCollisionFullInfo(ControlObject Col, Vector vPoint, Vector vNormal) {}


	  /**
	   * Flying state that ignores collision info and otherwise runs the grenade's flying frame.
	   */
	  public class Flying extends Grenade.Flying {


	  public void OnCollisionFullInfo(ControlObject Col, Vector vPoint, Vector vNormal)
	  {
	  }

		public void OnFrame() {
		super.OnFrame();
		}

	 }

	 void FXUpdate() {
		float fTime = GetTime();
		// skip repeated calls within the same frame time
		if (fLastFxTime == fTime) {
			return;
		}
		fLastFxTime = fTime;

		Vector vPos = GetPosition();
		Vector vDir = new Vector(vPos);
		vDir.Sub(vLastUpdatePos);
		float fLen = vDir.Len();
		vDir.Normalize();
		vDir.Mul(fFXUpdateDist);
		// One puff per full step, with the remainder carried over: after moving 50 units, puffs
		// land at the old point and 20 further, vLastUpdatePos ends 40 along, and 10 units carry
		// to the next call.
		for (;fLen > fFXUpdateDist; fLen -= fFXUpdateDist) {
			ExecuteFX(sFXSmokeName, vLastUpdatePos);
			vLastUpdatePos.Add(vDir);
		}
		// Reschedules itself every fFXUpdateTime until the claymore has exploded.
		if (!bExploded) {
			CallMethodIn(METHOD_FXUpdate, fFXUpdateTime);
		}

	}

	  
	/**
	* `override`
	* Called when the game loads
	*/ 
		public void SGLoadChunk(FileChunk cParentFC) {
			FileChunk.Log("[GrenadeProjectile.SGLoadChunk]\n");
			FileChunk cFC = GameObject.LoadChunk(cParentFC);
			// Reads fields in the order SGSaveChunk writes them (base data, then x, y, z); other
			// chunk ids are ignored.
			switch (cFC.GetID()) {
				case 1671:
						super.SGLoadChunk(cFC);
						vLastUpdatePos.Set(cFC.LoadFloat(), cFC.LoadFloat(), cFC.LoadFloat());

						
						// Call method handles are not saved, so FXUpdate is registered again after
						// loading.
						METHOD_FXUpdate = RegisterCallMethod("FXUpdate");
						break;

			}
			cFC.delete();
		}
		
	/**
	* `override`
	* Called when the game is saved
	*/  
		public void SGSaveChunk(FileChunk cFCParent) {
			FileChunk.Log("[GrenadeProjectile.SGSaveChunk]\n");
			FileChunk cFC = NewChunk(1671, cFCParent);
			
			super.SGSaveChunk(cFC);
			cFC.SaveFloat(vLastUpdatePos.fX);
			cFC.SaveFloat(vLastUpdatePos.fY);
			cFC.SaveFloat(vLastUpdatePos.fZ);
			
			// The handle is cleared after saving; SGUpdate and SGLoadChunk register it again.
			METHOD_FXUpdate = 0;
			cFC.delete();
			
		}
		 
	/**
	* `override`
	* Called before we SGLoad all data, to allow object to register methods.
	*/    
		public void SGUpdate() {
		super.SGUpdate();
		FileChunk.Log("[GrenadeProjectile.SGUpdate]\n");
			
		 // Starting from the current time makes an FXUpdate call at this same time return early.
		 fLastFxTime = GetTime();
		  METHOD_FXUpdate = RegisterCallMethod("FXUpdate");
		
		}


}
