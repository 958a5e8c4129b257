/**
 * Sets up a six-wheel truck: the constructor names its sound files, loads sound parameters from a
 * script and sets observation values; OnCreate replaces the seats with one driver seat;
 * CreatePhysics builds six-wheel physics with smoke from the rear wheels only. Sound calls are
 * sent to the module's main player once it can be looked up, and attach, detach and frequency
 * calls all go to the same target field. That target is written to save games after the base
 * vehicle data.
 */
public class Truck6Wheels extends Vehicle
{	Truck6Wheels()
	{	// Sounds
		m_sSoundStartName	= "Data/Sounds/Ambient/Vehicles\\MMZ\\start_22.wav";
		m_sSoundLoopName	= "Data/Sounds/Ambient/Vehicles\\MMZ\\MMz_engine_loop_22kHz";
		m_sSoundStopName	= null;

		// load parameters
		LoadSoundParams("Data/Sounds/vehicles/Truck.scr");

		// Observed object parameters
		m_fObservedSightVAngle = 20;
		m_fOverObservedHeight = 800;
		m_fOverObservedBack = 800;
	}

	void OnCreate()
	{	super.OnCreate();

		DeleteAllSeatsInfos();
		AddSeatInfo(new SeatInfo(this, "Driver", 0, EGetInOutAnimType._LEFT_SIDE, new Vector(0, -460, 280)));

		ClearFlag(4);
		SetFlag(2);

		// m_Physics is created by CreatePhysics, so this line runs after super.OnCreate has made
		// it.
		m_Physics.m_Params._WHEEL_MOVE_SPEED_COEF = 0.5f;
	}

	protected void CreatePhysics()
	{	m_Physics = new PhysicsVehicle6Wheels(this);
		m_Physics.Init();
		m_Physics.sWheelSmokeFX = "SmokeBigTruck";
		m_Physics.bWheelSmokeFX = true;
		m_Physics.bWheelSmokeRearOnly = true;
		m_Physics.fWheelSmokeShiftY	= 15;
		m_Physics.m_fMinDirAngleSlide = 30;
		m_Physics.m_Params._TIME_BTW_SMOKES = 0.4f;
		m_Physics.m_Params._SLIDE_SUPRESS = 700;
	}

	public void OnCollisionFullInfoMove(ControlObject obj, Vector vPoint, Vector vNormal, Vector vMove)
	{
	}
  ////SOUNDS: special implementation for this object 
  ////attaching all of its sounds to the main player
  ControlObject cAttachedSoundObj = this;
  
  int AttachSound(String sSoundName, float fMin, float fMax)
  {
    // The target starts as this and is looked up only while it still equals this; after it
    // changes, later calls reuse it.
    if (cAttachedSoundObj == this) cAttachedSoundObj = ((ChromeModuleSingle)GetModule()).MainPlayer;
    
    if (cAttachedSoundObj != this)
    {
      CrashLog("OK, Truck sound attached to " + cAttachedSoundObj);
      // The returned id belongs to the target's sounds, so DetachSound and SetSoundFreq check the
      // same field to reach the same object.
      return cAttachedSoundObj.AttachSound(sSoundName,fMin,fMax);
    }
    else
    {
      CrashLog("FAILED, Truck sound attached to " + this);
      return super.AttachSound(sSoundName,fMin,fMax);
    }
  }

  void DetachSound(int nSoundId)
  {
    // Routing follows the current target, so an id got while the target was this goes to the main
    // player once TryDetachAndAttach has switched it.
    if (cAttachedSoundObj != this) cAttachedSoundObj.DetachSound(nSoundId);
    else super.DetachSound(nSoundId);
  }
  
  void SetSoundFreq(int nSoundId, float fFreq)
  {
    if (cAttachedSoundObj != this) cAttachedSoundObj.SetSoundFreq(nSoundId,fFreq);
    else super.SetSoundFreq(nSoundId,fFreq);
  }

  void TryDetachAndAttach()
  {
    if (cAttachedSoundObj == this) cAttachedSoundObj = ((ChromeModuleSingle)GetModule()).MainPlayer;
  }
  //SOUNDS: end of special implementation 
  
	public boolean IsActive(ControlObject Activator)
  {
    if (!bActiveTrigger) return false;
    // Offered only when seat 0 is empty, health is above zero and the truck can be driven.
    if ((GetFirstOccupant(0) == null) && (fHealth > 0) && m_bCanDrive) return true;
    else return false;
  }

	////SAVE GAME 
  //////SAVE GAME - additional data: the object the sounds are attached to

  public void SGLoadChunk(FileChunk cParentFC)
  {
    FileChunk.Log("[Truck6Wheels.SGLoadChunk]\n");
    FileChunk cFC = GameObject.LoadChunk(cParentFC);
    // The id must match the one written in SGSaveChunk; for any other id neither base data nor
    // sound target is read, but the chunk is still deleted.
    if (cFC.GetID() == 1613)
    {
      super.SGLoadChunk(cFC);
      //now additional data
      cAttachedSoundObj = (ControlObject)cFC.LoadObjectRef();
    }
    cFC.delete();
  }
  
  public void SGSaveChunk(FileChunk cFCParent)
  {
    FileChunk.Log("[Truck6Wheels.SGSaveChunk]\n");
    FileChunk cFC = NewChunk(1613,cFCParent);
    // Base data is written before the object ref, the same order SGLoadChunk reads them.
    super.SGSaveChunk(cFC);
    //now additional data
    cFC.SaveObjectRef(cAttachedSoundObj);
    cFC.delete(); //DO NOT FORGET THIS!
  }
}
