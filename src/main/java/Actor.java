/**
 * Tracks an actor's health, filters incoming damage by type, and runs the die or zombie-die action
 * chain when Damage brings health to zero. OnCreate builds the optional name sprite, registers
 * CheckHotSpots and builds the hotspot table from sHotSpotClass. When Role is 4, CheckHotSpots
 * then runs every fCheckHotSpotsInterval seconds. On each run it fires an enter or leave event
 * when an actor crosses a hotspot's radius, judged from the previous and current squared distance.
 * MakeBlastDamage gives nearby actors damage that falls off with distance and drops further when
 * traces to them are blocked. SGSaveChunk and SGLoadChunk write and read chunk 115 in the same
 * field order.
 */
public class Actor extends TriggerObject implements ICameraAttached
{

   final static int _NOISE_UNKNOWN = 0;

   public Action[] aOnDie=null;
   public Action[] aOnZombieDie=null;

   public int m_nZombieLives=-1;

   /**
    * Chooses which chain Die runs: aOnZombieDie when true, aOnDie otherwise.
    */
   public boolean m_bZombie=false;

   boolean  bDeathFall=false;
   public   float  fHealth=100.0f;


	public float GetBaseHealth()
	{
		return m_fStartingHealth;
	}

   public float GetHealthPercentage()
   {
      // Returns a fraction, not a percent: 50 health of a starting 100 gives 0.5.
      return fHealth/m_fStartingHealth;
   }

   /**
    * Field initializers run in declaration order, so this starts at fHealth's 100. After that only
    * SetHealth changes it, and SetHealth never lowers it.
    */
   private float m_fStartingHealth=fHealth;

   boolean  bDead=false;
   public float fMaxHealth=1000.0f;

   int        METHOD_UpdateNameSpritePos = 0;
   int        METHOD_CheckHotSpots = 0;

   float     fCheckHotSpotsInterval = 0.1f;
   String    sHotSpotClass = null;
   CheckHotSpot[] aCheckHotSpots = null;

   /**
    * The value _ALL accepts every damage type; any other value accepts only that one type.
    */
   public EnumDamageType cDamagingType = new EnumDamageType(EnumDamageType._ALL);

   Actor()
   {
      bActiveTrigger = false;
   }

   public void Appear(ControlObject cDestinationObj)
   {
      super.Appear(cDestinationObj);
      
      // Passes the current health back through SetHealth, so health assigned before appearing also
      // lifts the starting health.
      SetHealth(fHealth);
   }

   void OnCreate()
   {
      bSG=true;
      super.OnCreate();

      InitializeMeshNameSprite();

      // Registered before InitHotSpotSystem, which schedules this method id.
      METHOD_CheckHotSpots = RegisterCallMethod("CheckHotSpots");

      InitHotSpotSystem();
   
      SetHealth(fHealth);
   }

   public void SetHealth(float fVal)
   {
      fHealth = fVal;

      // Only raises the starting health. SetHealth(150) followed by SetHealth(80) keeps 150, so
      // GetHealthPercentage returns about 0.53.
      if( m_fStartingHealth < fHealth )
	  {
         m_fStartingHealth = fHealth;
	  }
   }

   public void Damage(float fDamage)
   {
     // Once health is at or below zero, further damage is ignored, so Die runs once per drop to
     // zero.
     if (fHealth > 0.0f)
     {
        fHealth -= fDamage;

        if (fHealth <= 0.0f)
        {
          // Clamped so that saved health and the percentage never go negative: 10 health taking 25
          // damage gives -15, which becomes 0 before Die.
          fHealth = 0.0f;
          Die();
       }
    }
   }

   public void Damage(float fDamage, int nDamageType)
   {
     if (!GetsDamageIfType(nDamageType))
       return;
     
     Damage(fDamage);
   }

   boolean GetsDamageIfType(int nDamageType)
   {
     // With cDamagingType set to a single type, say 3, only calls passing nDamageType 3 get
     // through; _ALL skips the check.
     if(cDamagingType.GetValue() != EnumDamageType._ALL)
       if(nDamageType != cDamagingType.GetValue())
       {
         return false;
       }
       
       return true;
   }
   

   public void Die()
   {
      // Set before the chains run, so MakeBlastDamage and the save data already treat this actor
      // as dead.
      bDead=true;
      if (m_bZombie)
      {
      	InvokeActionChain(aOnZombieDie);
      }
      else
      {
      	InvokeActionChain(aOnDie);
      }
   }

   public native void  MakeNoise(float fNoiseValue, int nType);

   public native void  MakeNoiseOnPosition(Vector vNoisePos, float fNoiseValue, int nType);

   Vector                  m_vActorMin = new Vector();
   Vector                  m_vActorMax = new Vector();
   Vector                  m_vTemp = new Vector();

   public void MakeBlastDamage(float fBlastDamage, float fPhSimDamage,
                               Vector vExplosionPos, float fRange, boolean bExcludeMe, Actor cExcludeObj)
   {
      Actor actor = null;

      ControlObject aObjs[] = GetObjectsInRadiusFromClass(fRange, "Actor");
      Vector    vSpeed = null;
      for(int i = 0; i < aObjs.length; i++)
      {
         actor = ((Actor)aObjs[i]);
         
         // By operator precedence this reads: cExcludeObj, or this actor when bExcludeMe, or any
         // dead actor is skipped.
         if((cExcludeObj == actor) || bExcludeMe && actor == this || actor.bDead)
            continue;
            
         float r = vExplosionPos.Distance(actor.GetPosition());
         // Only actors strictly inside fRange are hit.
         if(r < fRange)
         {
            // Linear falloff from full damage at the centre to none at the edge: with fRange 10
            // and r 4 the actor gets 0.6 of fBlastDamage.
            float fDamage = ((fRange - r) / fRange);
            fDamage *= fBlastDamage;
            float fPhSimulDamage = (((fRange - r) / fRange) * fPhSimDamage);
            // The push vector points from the explosion to the actor and is scaled to length
            // 100000.
            vSpeed = actor.GetPosition();
            vSpeed.Sub(vExplosionPos);
            vSpeed.Normalize();
            vSpeed.Mul(100000F);
            // Actors within 30% of the range take the full falloff damage without occlusion
            // checks.
            if(r > fRange * 0.3F)
            {
               // sample traces along the actor's height; each blocked sample reduces the damage
               actor.GetMeshExtents(m_vActorMin, m_vActorMax);
               // Only the Y of the extents is used, as the height of each sample; X and Z are
               // zeroed first.
               m_vActorMin.fX = 0.0F;
               m_vActorMin.fZ = 0.0F;
               int nCheckCount = 4;
               float dy = (m_vActorMax.fY - m_vActorMin.fY) / nCheckCount;
               // Each blocked sample of the four removes a quarter of both damages. Two blocked
               // samples halve them, and all four blocked leave zero.
               float fDamageDecrease = fDamage / nCheckCount;
               float fPhSimulDmgDecrease = fPhSimulDamage / nCheckCount;
               for(int t = 0; t < nCheckCount; t++)
               {
                  if(!CheckTrace(actor, m_vTemp, m_vActorMin))
                  {
                     fDamage -= fDamageDecrease;
                     fPhSimulDamage -= fPhSimulDmgDecrease;
                  }
                  m_vActorMin.fY += dy;
               }

            }
            actor.TakeDamage(fDamage, fPhSimulDamage, this, Vector.Up, vSpeed, 5);
         }
      }

   }

   public void InitHotSpotSystem()
   {
      HotSpot cHot;
      
      // Without a hotspot class no table is built and no periodic check is scheduled.
      if (sHotSpotClass == null)
         return;
      
      GameObject[] arr_hots = GetObjectsFromClass(sHotSpotClass);
      aCheckHotSpots = new CheckHotSpot[arr_hots.length];
      for (int i=0; i<aCheckHotSpots.length; i++)
      {
         cHot = (HotSpot)arr_hots[i];
         aCheckHotSpots[i] = new CheckHotSpot();
         aCheckHotSpots[i].cHotSpot = cHot;
         // The huge start value counts every hotspot as outside, so an actor that starts inside
         // one gets an enter event on the first check.
         aCheckHotSpots[i].fLastDistance2 = 1000000000000000000000000000000.0f;
         aCheckHotSpots[i].nHotSpotID=cHot.GetUniqueID();
         
         // The squared radius is cached so CheckHotSpots can compare it against Distance2 without
         // a square root.
         cHot.fRadius2 = cHot.fRadius * cHot.fRadius;

         cHot.DeactivateOnModule();

         cHot.EnableRendering(false);

         cHot.SetFlags(4);
      }

      if (Role == 4)
      {
         CallMethodEvery(METHOD_CheckHotSpots, fCheckHotSpotsInterval);
      }
   }

   public void DeleteHotSpot(HotSpot cHotSpotToDel)
   {
      // Deletes the matching hotspot object and clears its slot; CheckHotSpots skips cleared
      // slots.
      for (int i=0; i<aCheckHotSpots.length; i++)
      {
         if (aCheckHotSpots[i].cHotSpot == cHotSpotToDel)
         {
            cHotSpotToDel.delete();
            aCheckHotSpots[i].cHotSpot=null;
         }
      }
   }
   /**
    * Unlike the overload above, this only clears slots whose hotspot name matches exactly and does
    * not delete the hotspot object.
    */
   public void DeleteHotSpot(String sHotSpotToDel)
   {
      for (int i=0; i<aCheckHotSpots.length; i++)
      {
         HotSpot cHot = aCheckHotSpots[i].cHotSpot;
         if (cHot != null)
         {
            if (cHot.GetName().compareTo(sHotSpotToDel) == 0)
            {
               aCheckHotSpots[i].cHotSpot=null;
            }
         }
      }
   }


   /**
    * Events fire only on crossings, so an actor staying inside or outside a hotspot triggers
    * nothing.
    */
   public void CheckHotSpots()
   {
      Vector    vPos = GetPosition();
      float      fDistance2;
      for (int i=0; i<aCheckHotSpots.length; i++)
      { 
         if (aCheckHotSpots[i].cHotSpot == null)
            continue;

         fDistance2 = vPos.Distance2(aCheckHotSpots[i].cHotSpot.GetPosition());

         // Radius 10 gives fRadius2 100. A last distance squared of 144 followed by 81 means the
         // actor crossed inward, so the enter event fires.
         if ((aCheckHotSpots[i].fLastDistance2 >  aCheckHotSpots[i].cHotSpot.fRadius2) &&
             (fDistance2                       <= aCheckHotSpots[i].cHotSpot.fRadius2) )      
         {
           EnteredHotSpot(i);
           CallEnterHotSpot(this, aCheckHotSpots[i].cHotSpot);
         }
   
         // Tested again so that a slot cleared while the enter event is handled is skipped.
         if (aCheckHotSpots[i].cHotSpot == null)
            continue;
   
         if ((aCheckHotSpots[i].fLastDistance2 <= aCheckHotSpots[i].cHotSpot.fRadius2) &&
             (fDistance2                       >  aCheckHotSpots[i].cHotSpot.fRadius2) )
         {
           LeftHotSpot(i);
           CallLeaveHotSpot(this, aCheckHotSpots[i].cHotSpot);
         }
   
         // Stored for the next run's crossing test.
         aCheckHotSpots[i].fLastDistance2 = fDistance2;
         
      }
   }
   
   /**
    * Empty hooks that a subclass can override. They receive the index into aCheckHotSpots and run
    * before the Call...HotSpot notifications.
    */
   void EnteredHotSpot(int nHotSpot)
   {
   }
   
   void LeftHotSpot(int nHotSpot)
   {
   }
   
   
   public void SGLoadChunk(FileChunk cParentFC)
   {
      FileChunk.Log("[Actor.SGLoadChunk]\n");
      FileChunk cFC = GameObject.LoadChunk(cParentFC);
      // The id and the read order must match SGSaveChunk. The order is: dead flag, deleted flag,
      // mesh elements when dead, superclass data, health, max health, zombie lives, zombie flag,
      // damage type. A change here needs the same change there.
      if (cFC.GetID() == 115)
      {
         bDead = cFC.LoadBool();
         bDeletedInEngine = cFC.LoadBool();
         if (!bDeletedInEngine)
         {
            if (bDead)
               LoadMeshElements(cFC);
            super.SGLoadChunk(cFC);
         }

         fHealth = cFC.LoadFloat();
         fMaxHealth=cFC.LoadFloat();
         m_nZombieLives=cFC.LoadInt();
         m_bZombie=cFC.LoadBool();
        
         // The damage type is stored as its int value and rebuilt here.
         cDamagingType = new EnumDamageType(cFC.LoadInt());
      }
      // The chunk is freed even when its id does not match.
      cFC.delete();
   }
   
   public void SGSaveChunk(FileChunk cFCParent)
   {
      FileChunk.Log("[Actor.SGSaveChunk]\n");
      FileChunk cFC = NewChunk(115, cFCParent);
      cFC.SaveBool(bDead);
      cFC.SaveBool(bDeletedInEngine);
      if (!bDeletedInEngine)
      {
         if (bDead)
            SaveMeshElements   (cFC);
         
         super.SGSaveChunk(cFC);
      }
      cFC.SaveFloat(fHealth);
      cFC.SaveFloat(fMaxHealth);
      cFC.SaveInt(m_nZombieLives);
      cFC.SaveBool(m_bZombie);
      cFC.SaveInt(cDamagingType .GetValue());
      cFC.delete();
   }


   Sprite      cNameSpr = null;
   boolean      bIsNameSprVisible = false;
   float         fNameSprUpdateTime = 0.3f;
   float         fNameSprMinDistance = 5000.0f;
   float         fNameSprMaxAngle = 40.0f;
   float         fNameSprMinDistance2;
   float         fNameSprMaxAngleCos;
   int            nSprSizeX = 100;
   int            nSprSizeY = 50;
   String         sName = null;
   static Vector m_vNameSprStartPos = new Vector(200, 200, 0);
   void InitializeMeshNameSprite()
   {
      
      // Zero means the method id is not registered yet, so registration happens only once.
      if (METHOD_UpdateNameSpritePos == 0)
         METHOD_UpdateNameSpritePos = RegisterCallMethod("UpdateNameSpritePos");
      
      // This flag is a request read only at creation: it is reset right after the sprite is built.
      // Whether the sprite is shown is tracked in bNameSprIsShown.
      if (bIsNameSprVisible)
      {
         // Squared distance and cosine are precomputed for the periodic check. With the defaults,
         // 5000 becomes 25,000,000 and 40 degrees gives a cosine of about 0.766.
         fNameSprMinDistance2 = fNameSprMinDistance * fNameSprMinDistance;
         fNameSprMaxAngleCos = (float)Math.cos(fNameSprMaxAngle * Math.PI / 180);
         
         bIsNameSprVisible = false;
                  
         cNameSpr = (Sprite)CreateObject("Sprite");
         cNameSpr.SetNoTexture();
         
         cNameSpr.ProcessMouse(false);
         
         m_vTemp.Set(nSprSizeX, nSprSizeY, 0);
         cNameSpr.SetSize(m_vTemp);
         cNameSpr.SetPos(m_vNameSprStartPos);
         
         
         cNameSpr.SetTextColor(1, 1, 1, 1);
         cNameSpr.SetFont("MSSansSerif8");
         cNameSpr.SetTextPosFlags(ESpriteText.MULTILINE);

         AddSprite(cNameSpr);
         CrashLog("METHOD_UpdateNameSpritePos activated\n");
         CallMethodEvery(METHOD_UpdateNameSpritePos, fNameSprUpdateTime);
      }      
   }

   void DeleteMeshNameSprite()
   {
      if (cNameSpr != null)
      {
         RemoveSprite(cNameSpr);
         cNameSpr.delete();
         cNameSpr = null;
         // Stops the periodic update so it no longer runs against a sprite that has been removed.
         DisableCallMethod(METHOD_UpdateNameSpritePos);   
      }
   }

   boolean   bNameSprIsShown = false;
   String   sNameSprDisplayedTxt = "";

   void UpdateNameSpritePos()
   {
       if (IsInCameraNameSprRange())
       {
          m_vTemp.Set(0, -nSprSizeY, 0);
          cNameSpr.SetPos(m_vTemp);
         String sTxt = GetInfoText();
         // The text is pushed only when it changes, so the same string is not redisplayed every
         // 0.3 s.
         if (sTxt.compareTo(sNameSprDisplayedTxt) != 0)
         {
            cNameSpr.DisplayText(sTxt);
            sNameSprDisplayedTxt = sTxt;
         }
         
         // Show and Hide are called only on a state change, which bNameSprIsShown tracks.
         if (!bNameSprIsShown)
         {
            cNameSpr.Show();
            bNameSprIsShown = true;
         }
       }
       else
       {
          if (bNameSprIsShown)
          {
             cNameSpr.Hide();
             bNameSprIsShown = false;
          }
       }
   }

   /**
    * True when the actor is closer than fNameSprMinDistance to the active camera and within
    * fNameSprMaxAngle of the camera's forward direction. The cheaper distance test comes first.
    */
   boolean  IsInCameraNameSprRange()
   {
      Camera   cCamera = GetModule().GetActiveCamera();
      Vector   vCameraPos = cCamera.GetPosition();
      Vector   vMeshPos = GetPosition();
      
      {
         if (vCameraPos.Distance2(vMeshPos) < fNameSprMinDistance2)
         {
            {
               Vector vMeshCamVect = vMeshPos;
               vMeshCamVect.Sub(vCameraPos);
               vMeshCamVect.Normalize();
               float fCos = vMeshCamVect.Dot(cCamera.GetForwardVector());
               // The cosine of the angle between the camera-to-mesh direction and the camera's
               // forward vector is compared with the precomputed limit.
               if (fCos > fNameSprMaxAngleCos)
               {
                  return true;
               }
            }
         } 
      } 
      return false;
   }
   
   /**
    * Builds a fixed label followed by the actor's name on a second line.
    */
   String GetInfoText()
   {
      String txt = "nazwa_AI : ";
      txt += "\n" +
GetName();
      return txt;
   }   
   
  /**
   * Reports the step as done back to the trigger straight away.
   */
  public void TriggerObjectNotification(TriggerObject trigger, ExecutionInfo currentExecutionInfo)
  {
    trigger.ExecutionStepDone(this, currentExecutionInfo);
  }
  /**
   * Always approves the action.
   */
  boolean ServerVerifyActionExecute(TriggerObject cTrigger)
    { 
      return true;
    } 
  
  /**
   * Returns null; the actor supplies no camera.
   */
  public Camera GetCamera()
  {
    return null;
  }
}
