/*
 * Exercises instant actions and the game rules they reach. Each test resets Host and builds a
 * module, usually ChromeModuleSingle through SingleModule. It creates objects by class name, with
 * field-name and value pairs, through Host.Create, calls Invoke, and checks the changed game
 * state. Host.Advance steps game time for effects that appear only on a later update, such as
 * delayed method calls, camera shake and HUD refresh. CountAction counts its invocations, so
 * success and failure action lists can be observed.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class InstantActionsTest
{
	/**
	 * JUnit supplies a fresh directory per test, so the quick-save file never carries over between
	 * runs.
	 */
	@TempDir
	File cDir;

	static class CountAction extends Action
	{
		int nCount = 0;
		public void InvokeAction() { nCount++; }
	}

	/**
	 * Resets Host before the module is created, so each test starts from empty host state. The
	 * cast relies on CreateModule returning the named class.
	 */
	static ChromeModuleSingle SingleModule()
	{
		Host.Reset();
		return (ChromeModuleSingle)Host.CreateModule("ChromeModuleSingle");
	}

	@Test
	void AutoSaveWritesQuickSaveOutsideEditor() throws Exception
	{
		ChromeModuleSingle cModule = SingleModule();
		// The "q" subfolder does not exist yet. Reading the file back later shows that the save
		// created its path.
		cModule.sQuickSaveFile = new File(cDir, "q/QuickSave.sav").getPath();
		ChromeActor cActor = (ChromeActor)Host.Create("ChromeActor", "fHealth", 42.0f);
		cActor.SetPosition(new Vector(5, 0, 7));
		// An object that is not saved in a save game; the check at the end shows that only the
		// actor went into the quick save.
		Host.Create("InstantCallMethod");	// not a save game object
		InstantActionAutoSave cAction = (InstantActionAutoSave)Host.Create("InstantActionAutoSave");
		// While in the editor the action writes nothing; only after the flag is cleared does the
		// same Invoke produce the file.
		Game.s_bInEditor = true;
		cAction.Invoke();
		assertFalse(new File(cModule.sQuickSaveFile).exists());
		Game.s_bInEditor = false;
		cAction.Invoke();
		FileChunk cRoot = FileChunk.ReadFromFile(cModule.sQuickSaveFile);
		assertEquals(ChromeModuleSingle.QUICKSAVE_CHUNK_ID, cRoot.GetID());
		ChromeActor cLoaded = (ChromeActor)Host.Create("ChromeActor");
		cLoaded.SGLoadChunk(cRoot);
		assertEquals(42.0f, cLoaded.fHealth);
		assertEquals(cActor.GetName(), cLoaded.GetName());
		assertEquals(7, cLoaded.GetPosition().fZ);
		assertEquals(-1, GameObject.LoadChunk(cRoot).GetID());	// only the one actor saved
		// after the mission ended there is no quick save
		cModule.EndMission();
		// After EndMission, QuickSave returns false and writes nothing.
		assertFalse(cModule.QuickSave(false));
	}

	@Test
	void AutoSaveDoesNothingInOtherModule()
	{
		Host.Reset();
		Host.CreateModule("ChromeModule");
		((InstantAction)Host.Create("InstantActionAutoSave")).Invoke();
		// The module is a plain ChromeModule, so the action has no quick save to make; the check
		// is on the default relative save path.
		assertFalse(new File("Save/QuickSave.sav").exists());
	}

	@Test
	void DestroyMakesAIsHuntTarget()
	{
		SingleModule();
		NewAI cAI = (NewAI)Host.Create("NewAI"), cAI2 = (NewAI)Host.Create("NewAI");
		ChromeActor cOld = (ChromeActor)Host.Create("ChromeActor"), cTarget = (ChromeActor)Host.Create("ChromeActor");
		AIController cCtrl = cAI.GetController();
		cCtrl.AddEnemy(cOld, true);
		// aAI holds a null entry, which must be skipped. bForgetAboutPreviousTargets drops cOld,
		// so cTarget is left as the only and current enemy, already recognized. cAI2 is also set
		// to hunt it.
		InstantActionDestroy cAction = (InstantActionDestroy)Host.Create("InstantActionDestroy", "cAI", cAI,
			"aAI", new NewAI[] { null, cAI2 }, "cTarget", cTarget, "bForgetAboutPreviousTargets", true);
		cAction.Invoke();
		assertNull(cCtrl.GetEnemyInfo(cOld));
		assertEquals(1, cCtrl.aEnemies.size());
		assertTrue(cCtrl.GetEnemyInfo(cTarget).bRecognized);
		assertSame(cTarget, cCtrl.cCurrentEnemy.cEnemy);
		assertSame(cTarget, cAI2.GetController().cCurrentEnemy.cEnemy);
	}

	@Test
	void DestroyPlayerMakesAIsHuntMainPlayer()
	{
		ChromeModuleSingle cModule = SingleModule();
		PlayerHUD cPlayer = (PlayerHUD)Host.Create("PlayerHUD");
		assertSame(cPlayer, cModule.MainPlayer);
		NewAI cAI = (NewAI)Host.Create("NewAI");
		((InstantAction)Host.Create("InstantActionDestroyPlayer", "aAI", new NewAI[] { cAI })).Invoke();
		// The main player is added as an editor enemy, recognized at once, with a recognized time
		// of 0.
		EnemyInfo info = cAI.GetController().GetEnemyInfo(cPlayer);
		assertTrue(info.bRecognized && info.bEditorEnemy);
		assertEquals(0.0f, info.fRecognizedTime);
	}

	@Test
	void ControllerEnemyRules()
	{
		SingleModule();
		NewAI cAI = (NewAI)Host.Create("NewAI");
		ChromeActor cDead = (ChromeActor)Host.Create("ChromeActor"), cA = (ChromeActor)Host.Create("ChromeActor"),
			cB = (ChromeActor)Host.Create("ChromeActor"), cC = (ChromeActor)Host.Create("ChromeActor");
		// 5000 damage kills cDead. A dead actor, the AI itself and null are all refused, and
		// AddEnemy returns null for each.
		cDead.Damage(5000);
		AIController cCtrl = cAI.GetController();
		assertNull(cCtrl.AddEnemy(cDead, true));
		assertNull(cCtrl.AddEnemy(cAI, true));
		assertNull(cCtrl.AddEnemy(null, false));
		EnemyInfo iA = cCtrl.AddEnemy(cA, true);
		// Adding a known enemy again returns the existing info rather than a duplicate entry.
		assertSame(iA, cCtrl.AddEnemy(cA, false));
		cCtrl.RecognizeEnemy(iA);
		cCtrl.AddEnemy(cB, true);
		cCtrl.AddEnemy(cC, false);	// seen by the AI itself
		// With true, only editor enemies not yet recognized go: cB is removed, while the
		// recognized cA and the self-seen cC stay, leaving 2. With false, the recognized cA goes
		// too and the current enemy is cleared; cC, not an editor enemy, stays.
		cCtrl.RemoveAllEditorEnemies(true);
		assertEquals(2, cCtrl.aEnemies.size());
		assertNull(cCtrl.GetEnemyInfo(cB));
		cCtrl.RemoveAllEditorEnemies(false);
		assertNull(cCtrl.GetEnemyInfo(cA));
		assertNull(cCtrl.cCurrentEnemy);
		assertNotNull(cCtrl.GetEnemyInfo(cC));
	}

	@Test
	void HUDSpecialShowsAndClearsActorHealth()
	{
		ChromeModuleSingle cModule = SingleModule();
		Host.Create("PlayerHUD");
		// The shift is subtracted from both health and maximum: (600-200)/(1000-200) = 50%. After
		// 300 damage, (300-200)/800 = 12.5%, shown as "12%"; the text is refreshed only after a
		// game update.
		ChromeActor cTruck = (ChromeActor)Host.Create("ChromeActor", "fHealth", 600.0f, "fMaxHealth", 1000.0f);
		InstantActionHUDSpecial cAction = (InstantActionHUDSpecial)Host.Create("InstantActionHUDSpecial",
			"cActor", cTruck, "sComment", "TRUCK", "fHealthShift", -200.0f);
		cAction.Invoke();
		HUDUniversal cHud = cModule.MainPlayer.HUD.GetHudUniversal();
		assertTrue(cHud.bActiveFlag);
		assertSame(cTruck, cHud.cActor);
		assertEquals("TRUCK 50%", cHud.sText);	// (600-200)/(1000-200)
		cTruck.Damage(300);
		Host.Advance(0.2f);
		assertEquals("TRUCK 12%", cHud.sText);
		// clearing another actor leaves it
		cAction.cActor = (ChromeActor)Host.Create("ChromeActor");
		cAction.bEnable = false;
		cAction.Invoke();
		assertSame(cTruck, cHud.cActor);
		cAction.cActor = cTruck;
		cAction.Invoke();
		assertFalse(cHud.bActiveFlag);
		assertNull(cHud.cActor);
	}

	@Test
	void ImplantEnableDisable()
	{
		ChromeModuleSingle cModule = SingleModule();
		Host.Create("PlayerHUD");
		NewAI cAI = (NewAI)Host.Create("NewAI");
		ImplantSystem cImplants = cModule.GetMainPlayer().GetImplantSystem();
		InstantActionImplantEnableDisable cAction = (InstantActionImplantEnableDisable)Host.Create(
			"InstantActionImplantEnableDisable", "bEnable", true, "nImplant", ImplantSystem.IMPLANT_TERMOVISION);
		assertFalse(cImplants.cTermovision.bActive);
		cAction.Invoke();
		assertTrue(cImplants.m_aActive[0]);
		assertTrue(cImplants.cTermovision.bActive);
		assertTrue(ImplantTermovision.sm_aPawns.contains(cAI));
		cAction.bEnable = false;
		cAction.Invoke();
		assertFalse(cImplants.m_aActive[0]);
		assertFalse(cImplants.cTermovision.bActive);
		// an unknown implant is only logged
		cAction.nImplant = 7;
		cAction.Invoke();
		assertTrue(GameObject.s_aLog.get(GameObject.s_aLog.size() - 1).contains("no implant 7"));
	}

	@Test
	void AddToInventoryRunsSuccessOrFailure()
	{
		SingleModule();
		// The player has three inventory cells. The null entry in aItemsToAdd is skipped, and both
		// ammo packs land in the inventory, so success runs once. In the second run cAmmo3 is
		// added but cAmmo is already carried, so the failure actions run. The famas then shows its
		// own rounds over a reserve of 90.
		PlayerHUD cPlayer = (PlayerHUD)Host.Create("PlayerHUD", "nInventoryCells", 3);
		Ammo cAmmo = (Ammo)Host.Create("AmmoFamas"), cAmmo2 = (Ammo)Host.Create("AmmoFamas"), cAmmo3 = (Ammo)Host.Create("AmmoFamas");
		CountAction cOk = new CountAction(), cFail = new CountAction();
		InstantAddToInventory cAction = (InstantAddToInventory)Host.Create("InstantAddToInventory", "cTarget", cPlayer,
			"aItemsToAdd", new InvObjectInst[] { cAmmo, null, cAmmo2 }, "aOnSuccess", new Action[] { cOk }, "aOnFailure", new Action[] { cFail });
		cAction.Invoke();
		assertEquals(1, cOk.nCount);
		assertSame(cPlayer, cAmmo2.Owner);
		Weapon cFamas = (Weapon)Host.Create("WeaponFamas");
		assertEquals(cAmmo.nCount + cAmmo2.nCount, cPlayer.GetTotalAmmoCount(cFamas));
		cAction.aItemsToAdd = new InvObjectInst[] { cAmmo3, cAmmo };	// third fits, the first is carried
		cAction.Invoke();
		assertEquals(1, cFail.nCount);
		assertTrue(cPlayer.aInventory.contains(cAmmo3));
		cPlayer.ActiveWeapon = cFamas;
		cPlayer.RefreshAmmoLeft();
		assertEquals(cFamas.nAmmo + " / 90", cPlayer.GetHud().sAmmoText);
	}

	@Test
	void AttachToParentElementOrWorldPos()
	{
		SingleModule();
		MeshObject cParent = (MeshObject)Host.Create("MeshObject"), cChild = (MeshObject)Host.Create("MeshObject");
		// "Hook" is element 0, and the attached child takes the parent's x of 100.
		cParent.AddMeshElement("Hook");
		cParent.SetPosition(new Vector(100, 0, 0));
		InstantAttachTo cAction = (InstantAttachTo)Host.Create("InstantAttachTo", "cParentObject", cParent,
			"cChildObject", cChild, "sParentsElement", "Hook");
		cAction.Invoke();
		assertSame(cParent, cChild.m_cParent);
		assertEquals(0, cChild.m_nParentElement);
		assertEquals(100.0f, cChild.GetPosition().fX);
		// a missing element is logged, the child goes to the whole object
		cAction.sParentsElement = "Nope";
		cAction.Invoke();
		assertEquals(-1, cChild.m_nParentElement);
		assertTrue(GameObject.s_aLog.toString().contains("Can't find element 'Nope'"));
		MeshObject cOther = (MeshObject)Host.Create("MeshObject");
		cChild.SetPosition(new Vector(5, 6, 7));
		cAction.cParentObject = cOther;
		// With bKeepWorldPos the child keeps z 7 when attached. Moving the parent to z 10 then
		// gives 7 + 10 = 17, because the offset is kept.
		cAction.bKeepWorldPos = true;
		cAction.Invoke();
		assertSame(cOther, cChild.m_cParent);
		assertEquals(7.0f, cChild.GetPosition().fZ);
		cOther.SetPosition(new Vector(0, 0, 10));	// the child follows, keeping its offset
		assertEquals(17.0f, cChild.GetPosition().fZ);
	}

	@Test
	void CallMethodRunsOnTargetOrModule()
	{
		ChromeModuleSingle cModule = SingleModule();
		ChromeActor cTarget = (ChromeActor)Host.Create("ChromeActor");
		// The named method runs on a later update, not inside Invoke, so the target is dead only
		// after Advance. With no target, the method is called on the module.
		InstantCallMethod cAction = (InstantCallMethod)Host.Create("InstantCallMethod", "cTarget", cTarget, "sMethod", "Die");
		cAction.Invoke();
		assertFalse(cTarget.bDead);
		Host.Advance(0.1f);
		assertTrue(cTarget.bDead);
		cAction.cTarget = null;
		cAction.sMethod = "EndMission";
		cAction.Invoke();
		Host.Advance(0.1f);
		assertTrue(cModule.m_bMissionEnded);
	}

	@Test
	void CameraShakeRestartsAndEnds()
	{
		SingleModule();
		PlayerHUD cPlayer = (PlayerHUD)Host.Create("PlayerHUD");
		// A 1 s shake. Invoking again at 0.55 s restarts the full second, so it still runs 0.9 s
		// later and stops by 1.1 s after the restart, with its offset zeroed.
		InstantCameraShake cAction = (InstantCameraShake)Host.Create("InstantCameraShake", "cTarget", cPlayer, "fShakeTime", 1.0f);
		cAction.Invoke();
		CameraPlayer cCam = cPlayer.Camera;
		assertTrue(cCam.bShaking);
		Host.Advance(0.55f);
		assertTrue(cCam.bShaking);
		cAction.Invoke();	// restart: another full second
		Host.Advance(0.9f);
		assertTrue(cCam.bShaking);
		Host.Advance(0.2f);
		assertFalse(cCam.bShaking);
		assertEquals(0.0f, cCam.vShakeOffset.fX);
		// no time given: the action only stops the running shake
		cAction.Invoke();
		// With fShakeTime at 0 the action only stops the shake started by the Invoke just before.
		cAction.fShakeTime = 0;
		cAction.Invoke();
		assertFalse(cCam.bShaking);
	}

	@Test
	void ChangeCameraInVehicleParamsKeepsMinusOne()
	{
		ChromeModuleSingle cModule = SingleModule();
		Host.Create("PlayerHUD");
		CameraPlayer cCam = cModule.GetMainPlayer().Camera;
		float fBack = cCam.m_fOverObservedBack;
		// A field left unset keeps the camera value, as fBack shows. Only exactly -1 keeps a
		// value: fHeight -1 leaves 5, while fBack -2 is written through.
		InstantChangeCameraInVehicleParams cAction = (InstantChangeCameraInVehicleParams)Host.Create(
			"InstantChangeCameraInVehicleParams", "fHeight", 5.0f);
		cAction.Invoke();
		assertEquals(5.0f, cCam.m_fOverObservedHeight);
		assertEquals(fBack, cCam.m_fOverObservedBack);
		cAction.fHeight = -1;
		cAction.fBack = -2;
		cAction.Invoke();
		assertEquals(5.0f, cCam.m_fOverObservedHeight);
		assertEquals(-2.0f, cCam.m_fOverObservedBack);
	}

	@Test
	void VehicleForMovieRunsWheels()
	{
		SingleModule();
		// Enabling turns on movie wheels and starts an engine sound. After moving the car 500 and
		// one update, the wheel angle is positive.
		Vehicle cCar = (Vehicle)Host.Create("VehicleM1008");
		InstantActionVehicleForMovie cAction = (InstantActionVehicleForMovie)Host.Create("InstantActionVehicleForMovie",
			"cTarget", cCar, "bEnable", true);
		cAction.Invoke();
		assertTrue(cCar.m_Physics.m_bMovieWheels);
		assertNotEquals(-1, cCar.m_nEngineSoundID);
		cCar.SetPosition(new Vector(0, 0, 500));
		Host.Advance(0.1f);
		assertTrue(cCar.m_Physics.m_fWheelAngle > 0);
		cAction.bEnable = false;
		// With the start and stop sound off, disabling stops the movie wheels but leaves the
		// engine sound id set.
		cAction.bPlayEngineStartStopSound = false;
		cAction.Invoke();
		assertFalse(cCar.m_Physics.m_bMovieWheels);
		assertNotEquals(-1, cCar.m_nEngineSoundID);	// engine left running
	}

	@Test
	void ChangeCannonParamsKeepsMinusOne()
	{
		SingleModule();
		StationaryCannon cCannon = (StationaryCannon)Host.Create("StationaryCannon");
		// The range is not passed, so it stays as created while the four given fields are written.
		float fRange = cCannon.fRange;
		((InstantAction)Host.Create("InstantChangeCannonParams", "cCannonMesh", cCannon, "nShots", 3,
			"fRateOfFire", 120.0f, "fLongDelay", 4.0f, "fDamage", 7.0f)).Invoke();
		assertEquals(3, cCannon.nShots);
		assertEquals(120.0f, cCannon.fRateOfFire);
		assertEquals(4.0f, cCannon.fLongDelay);
		assertEquals(fRange, cCannon.fRange);
		assertEquals(7.0f, cCannon.fDamage);
	}

	@Test
	void ChangeVisParams()
	{
		ChromeModuleSingle cModule = SingleModule();
		// nWater -1 turns water off and 1 turns it on. A fog density left at 0 keeps the module's
		// value.
		InstantChangeVisParams cAction = (InstantChangeVisParams)Host.Create("InstantChangeVisParams",
			"fFogNear", 100.0f, "fFogFar", 900.0f, "nWater", -1);
		cAction.Invoke();
		assertEquals(100.0f, cModule.m_fFogNear);
		assertEquals(900.0f, cModule.m_fFogFar);
		assertEquals(0.0f, cModule.m_fFogDensity);	// 0 keeps it
		assertFalse(cModule.bWaterEnabled);
		cAction.nWater = 1;
		cAction.fVisRangeObjectsBlend = 2000;
		cAction.fVisRangeObjects = 3000;
		cAction.Invoke();
		assertTrue(cModule.bWaterEnabled);
		assertEquals(3000.0f, GameObject.s_fObjectsVisRange);
		// The objects' visible range is applied only when both limits are given, so with
		// fVisRangeObjects 0 the blend stays at the earlier 2000.
		cAction.fVisRangeObjects = 0;	// both limits needed
		cAction.fVisRangeObjectsBlend = 10;
		cAction.Invoke();
		assertEquals(2000.0f, GameObject.s_fObjectsVisRangeBlend);
	}

	@Test
	void PawnInventoryAndDamageRules()
	{
		ChromeModuleSingle cModule = SingleModule();
		// Damage below the 50 threshold is ignored. Damage at or above it applies in full: 100 -
		// 60 = 40.
		PlayerHUD cPlayer = (PlayerHUD)Host.Create("PlayerHUD", "fDamageThreshold", 50.0f);
		cPlayer.Damage(40);
		assertEquals(100.0f, cPlayer.fHealth);	// below the threshold
		cPlayer.Damage(60);
		assertEquals(40.0f, cPlayer.fHealth);
		Weapon cFamas = (Weapon)Host.Create("WeaponFamas");
		cFamas.Execute(cPlayer);
		cPlayer.ActiveWeapon = cFamas;
		// Removing the active weapon clears ActiveWeapon and the weapon's owner. A second removal
		// returns false.
		assertTrue(cPlayer.RemoveFromInventory(cFamas));
		assertNull(cPlayer.ActiveWeapon);
		assertNull(cFamas.Owner);
		assertFalse(cPlayer.RemoveFromInventory(cFamas));
		// hints show once; a dead player gets no quick save
		cModule.MessageToHints(4);
		cPlayer.GetHud().sHintText = null;
		cModule.MessageToHints(4);
		assertNull(cPlayer.GetHud().sHintText);
		cPlayer.Damage(100);
		// After 100 more damage the player is dead. QuickSave then refuses, and ammo executed on
		// the dead player is not taken.
		assertFalse(cModule.QuickSave(true));
		Ammo cAmmo = (Ammo)Host.Create("AmmoFamas");
		cAmmo.Execute(cPlayer);
		assertFalse(cAmmo.bJustTakenToInventory);
		assertNull(cAmmo.Owner);
	}
}
