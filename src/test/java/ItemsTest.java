/*
 * Each test resets Host and then builds its scene from three helpers. NewPlayer creates the module
 * and a positioned PlayerHUD, Give puts an item in a pawn's inventory and makes a weapon the
 * active one, and NewActor places 1000-health targets. Host.Advance then steps game time for
 * laying delays, detonation and power drain. Damage checks derive expected health from the
 * geometry and multipliers. Save checks round-trip chunks through a temporary file.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Items and weapons and the save/load of DrugHealthex and Claymore, played as a player would: the
 * items go into a PlayerHUD main player's inventory in a ChromeModuleSingle.
 */
public class ItemsTest
{
	/**
	 * Does not reset Host, so callers run Host.Reset first; otherwise objects from earlier tests
	 * would remain.
	 */
	static PlayerHUD NewPlayer(float fX, float fZ)
	{
		Host.CreateModule("ChromeModuleSingle");
		PlayerHUD cPlayer = (PlayerHUD)Host.Create("PlayerHUD");
		cPlayer.SetPosition(new Vector(fX, 0, fZ));
		return cPlayer;
	}

	/**
	 * Execute hands the item to the pawn. Weapons are also made active, because firing and mode
	 * switching are checked through the owner's active weapon.
	 */
	static InvObjectInst Give(Pawn cPawn, String sClass)
	{
		InvObjectInst cItem = (InvObjectInst)Host.Create(sClass);
		cItem.Execute(cPawn);
		if (cItem instanceof Weapon)
			cPawn.ActiveWeapon = (Weapon)cItem;
		return cItem;
	}

	static Actor NewActor(float fX, float fZ)
	{
		Actor cActor = (Actor)Host.Create("Actor", "fHealth", 1000.0f);
		cActor.SetPosition(new Vector(fX, 0, fZ));
		return cActor;
	}

	@Test
	void ammoNamesAndEffectsComeFromAmmoScr()
	{
		Host.Reset();
		Host.CreateModule("ChromeModuleSingle");
		// For each ammo class, the name must start with "AMMO_" and equal the ammo-type table
		// name. The type count yields "N/A", and material -1 yields an empty sound name.
		String[] aClasses = { "AmmoAATModF1", "AmmoAK47", "AmmoAK74", "AmmoAK74Granat", "AmmoClaymore", "AmmoFRF2", "AmmoFamas",
			"AmmoHKPSG1", "AmmoHKUSP", "AmmoLRAC89", "AmmoM14", "AmmoM16", "AmmoM16A1", "AmmoM1911", "AmmoM60", "AmmoM79CAW",
			"AmmoMP5sd6", "AmmoMilkorMGL140", "AmmoPPSh41", "AmmoRPG7", "AmmoRPK", "AmmoSPAS12" };
		for (String sClass : aClasses)
		{
			Ammo cAmmo = (Ammo)Host.Create(sClass);
			assertTrue(cAmmo.sName.startsWith("AMMO_"), sClass + " " + cAmmo.sName);
			assertEquals(EAmmoType.GetAmmoName(cAmmo.eAmmoType), cAmmo.sName);
		}
		assertEquals("AMMO_ASSAULT_MEDIUM", ((Ammo)Host.Create("AmmoAK47")).sName);
		assertEquals("AMMO_DIRECTED_MINE", EAmmoType.GetAmmoName(EAmmoType._AmmoClaymore));
		assertEquals("N/A", EAmmoType.GetAmmoName(EAmmoType._count));
		assertEquals("FXHitMetal", EAmmoType.GetFXName(EAmmoType._9mmShort, EMaterialType._METAL));
		assertEquals("FXBlastConcrete", EAmmoType.GetFXName(EAmmoType._Rocket, EMaterialType._CONCRETE));
		assertEquals("Data/Sounds/weapons/hit_body.wav", EAmmoType.GetSoundName(EAmmoType._AmmoAK47, EMaterialType._BODY));
		assertEquals("", EAmmoType.GetSoundName(EAmmoType._AmmoAK47, -1));
		assertEquals("FXPelletWater", EAmmoType.GetFXHitWater(EAmmoType._AmmoSPAS12));
		assertEquals("FXBlastWater", EAmmoType.GetFXHitWater(EAmmoType._AmmoClaymore));
	}

	@Test
	void claymoreIsLaidThenDetonatedHurtingOnlyTheFrontCone()
	{
		Host.Reset();
		// The player is at z 1000, the claymore lands 30 ahead at z 1030, and cFront at z 1500 is
		// 470 away. Expected health is 1000 - (1500-470)/1500*1000 ≈ 313. cBehind (z 600), cSide
		// (off to x 1600) and the player behind the mine take nothing.
		PlayerHUD cPlayer = NewPlayer(1000, 1000);
		WeaponClaymore cWeapon = (WeaponClaymore)Give(cPlayer, "WeaponClaymore");
		Actor cFront = NewActor(1000, 1500);
		Actor cBehind = NewActor(1000, 600);
		Actor cSide = NewActor(1600, 1030);
		assertEquals(12, cWeapon.nAmmo);

		// Laying completes between 0.5 s and 1.1 s. Only then is the mine added to the list and a
		// round spent, 12 to 11.
		cWeapon.Fire(null, null);
		Host.Advance(0.5f);
		assertEquals(0, cWeapon.claymores.size(), "laid only after the laying time");
		Host.Advance(0.6f);
		assertEquals(11, cWeapon.nAmmo);
		Claymore cLaid = (Claymore)cWeapon.claymores.get(0);
		assertEquals(1000, cLaid.GetPosition().fX, 0.01f);
		assertEquals(0, cLaid.GetPosition().fY, 0.01f, "on the ground");
		assertEquals(1030, cLaid.GetPosition().fZ, 0.01f);
		assertSame(cPlayer, cLaid.Owner);
		assertTrue(cLaid.bPlayerShooter);
		assertEquals("11 / 0", cPlayer.GetHud().sAmmoText);
		assertEquals(1000, Host.s_aNoises.get(0)[2], 0.01f, "the laying is heard where the player stands");

		// Grenade mode detonates instead of laying. Within 0.6 s the mine explodes, is deleted and
		// leaves the list.
		cWeapon.bGrenadeMode = true;
		cWeapon.Fire(null, null);
		assertEquals(2, cPlayer.nFiring);
		Host.Advance(0.6f);
		assertTrue(cLaid.bExploded);
		assertTrue(cLaid.m_bDeleted);
		assertEquals(0, cWeapon.claymores.size());
		assertEquals(0, cWeapon.nAmmoGrenades);
		// Linear fall-off: the claymore lies on the ground 470 from the actor, of a range of 1500
		float fDist = 470;
		assertEquals(1000 - (1500 - fDist) / 1500 * 1000, cFront.fHealth, 1.0f);
		assertEquals(1000, cBehind.fHealth, 0.01f);
		assertEquals(1000, cSide.fHealth, 0.01f);
		assertEquals(100, cPlayer.fHealth, 0.01f, "the player stands behind");
	}

	@Test
	void claymoreNeedsGroundAndAmmoAndIgnoresPlainExplode()
	{
		Host.Reset();
		PlayerHUD cPlayer = NewPlayer(0, 0);
		// At height 500 there is no ground below, so nothing is laid and no ammo is spent. With
		// nAmmo 0, nothing is laid either.
		cPlayer.SetPosition(new Vector(0, 500, 0));
		WeaponClaymore cWeapon = (WeaponClaymore)Give(cPlayer, "WeaponClaymore");
		cWeapon.Fire(null, null);
		Host.Advance(1.1f);
		assertEquals(12, cWeapon.nAmmo, "no ground under the spot");
		cWeapon.nAmmo = 0;
		cWeapon.Fire(null, null);
		Host.Advance(1.1f);
		assertEquals(0, cWeapon.claymores.size());

		Claymore cClaymore = (Claymore)Host.Create("Claymore");
		cClaymore.Explode();
		assertFalse(cClaymore.bExploded, "only Explode2 blows a claymore up");
	}

	@Test
	void shotgunFiresSpreadPelletsWithBodyAndDistanceModifiers()
	{
		Host.Reset();
		PlayerHUD cPlayer = NewPlayer(0, 0);
		WeaponSPAS12 cWeapon = (WeaponSPAS12)Give(cPlayer, "WeaponSPAS12");
		Actor cTarget = NewActor(0, 250);
		assertEquals(8, cWeapon.nAmmo);
		// Fired from height 120, five pellets hit with the 0.26 multiplier and the ×5 close-range
		// factor: 5·110·0.26·5 = 715, leaving 285. The info string shows damage 550 (5·110) and
		// the range 4000 as 40m.
		cWeapon.Fire(new Vector(0, 120, 0), new Vector(0, 0, 1));
		assertEquals(7, cWeapon.nAmmo);
		// 5 pellets on the torso (0.26) closer than 300 (x5): 5 * 110 * 0.26 * 5
		assertEquals(1000 - 5 * 110 * 0.26f * 5, cTarget.fHealth, 0.5f);

		String sInfo = cWeapon.GetInfoString();
		assertTrue(sInfo.contains("W_D_DAMAGE550"), sInfo);
		assertTrue(sInfo.contains("W_D_RANGE40m"), sInfo);
		assertTrue(sInfo.contains("AMMO_BUCKSHOT_MAG"), sInfo);
		WeaponRifleSpas cRifle = (WeaponRifleSpas)Host.Create("WeaponRifleSpas");
		// The rifle variant shows plain buckshot where the shotgun shows the magazine kind.
		assertTrue(cRifle.GetInfoString().contains("AMMO_BUCKSHOT\n"));
	}

	@Test
	void famasAndMP5CycleFireModesAndTellTheOwner()
	{
		Host.Reset();
		PlayerHUD cPlayer = NewPlayer(0, 0);
		WeaponFamas cFamas = (WeaponFamas)Give(cPlayer, "WeaponFamas");
		// Mode 0 to 1 reports single fire as a HUD hint. The next switches give a 3-round burst
		// and then a free burst (nRoundShots 0), reported as text messages.
		cFamas.SwitchMode();
		assertEquals(1, cFamas.m_nFireMode);
		assertEquals("FIREMODE_SINGLE", cPlayer.GetHud().sHintText);
		cFamas.SwitchMode();
		assertEquals(2, cFamas.m_nFireMode);
		assertEquals(3, cFamas.nRoundShots);
		assertEquals("FIREMODE_BURST_3", cPlayer.sLastTextMessage);
		cFamas.SwitchMode();
		assertEquals(0, cFamas.nRoundShots);
		assertEquals("FIREMODE_BURST", cPlayer.sLastTextMessage);

		WeaponSilencedMP5 cMP5 = (WeaponSilencedMP5)Give(cPlayer, "WeaponSilencedMP5");
		cMP5.m_nFireMode = 1;
		cMP5.SwitchMode();
		assertEquals(3, cMP5.nRoundShots);
		assertEquals("FIREMODE_BURST_3", cPlayer.sLastTextMessage);
		// With nAIFireModes 1 the MP5 does not switch, so nRoundShots stays 3.
		cMP5.nAIFireModes = 1;
		cMP5.SwitchMode();
		assertEquals(3, cMP5.nRoundShots, "no switching without the three AI modes");
	}

	@Test
	void famasHitsHurtPerBodyPart()
	{
		Host.Reset();
		PlayerHUD cPlayer = NewPlayer(0, 0);
		WeaponFamas cFamas = (WeaponFamas)Give(cPlayer, "WeaponFamas");
		Actor cTarget = NewActor(0, 1000);
		// From height 170 the full 55 damage lands. From 40 the hit is scaled by 0.34. The third
		// shot, aimed along x, misses, and the three shots leave 30 - 3 = 27 rounds.
		cFamas.Fire(new Vector(0, 170, 0), new Vector(0, 0, 1));
		assertEquals(1000 - 55, cTarget.fHealth, 0.01f);
		cFamas.Fire(new Vector(0, 40, 0), new Vector(0, 0, 1));
		assertEquals(1000 - 55 - 55 * 0.34f, cTarget.fHealth, 0.01f);
		cFamas.Fire(new Vector(0, 40, 0), new Vector(1, 0, 0));
		assertEquals(27, cFamas.nAmmo);
		assertEquals(1000 - 55 - 55 * 0.34f, cTarget.fHealth, 0.01f, "a miss hurts nobody");
	}

	@Test
	void frf2ZoomerAndRemovalRestoreTheView()
	{
		Host.Reset();
		PlayerHUD cPlayer = NewPlayer(0, 0);
		WeaponFRF2 cSniper = (WeaponFRF2)Give(cPlayer, "WeaponFRF2");
		// The zoomer belongs to the weapon and starts at step 0 with the first factor, 5.
		assertSame(cSniper, cSniper.cZoomer.cOwner);
		assertArrayEquals(new float[] { 5, 8, 13, 16 }, cSniper.cZoomer.aZoomFactors);
		assertEquals(0, cSniper.cZoomer.nStep);
		assertEquals(5, cSniper.cZoomer.fZoom, 0.0f);

		cPlayer.motion.bAiming = true;
		cPlayer.HUD.GetHUDSniper().Activate();
		// Removing the sniper rifle while aiming and in the sniper view ends aiming, closes that
		// HUD and clears ownership.
		assertTrue(cPlayer.RemoveFromInventory(cSniper));
		assertFalse(cPlayer.motion.bAiming);
		assertFalse(cPlayer.HUD.GetHUDSniper().bActiveFlag);
		assertNull(cSniper.Owner);
		assertNull(cPlayer.ActiveWeapon);
	}

	@Test
	void staticSettersChangeOnlyWeaponsCreatedAfterwards()
	{
		Host.Reset();
		NewPlayer(0, 0);
		// Created before the setters, so it keeps the old 55 damage. Only weapons created
		// afterwards pick up the new values. The SPAS range change does not reach WeaponRifleSpas.
		WeaponFamas cOld = (WeaponFamas)Host.Create("WeaponFamas");
		WeaponFamas.SetDamage(70);
		WeaponFamas.SetMagCapacity(25);
		WeaponSPAS12.SetRange(5000);
		WeaponClaymore.SetBulletBlastDamage(2000);
		try
		{
			WeaponFamas cNew = (WeaponFamas)Host.Create("WeaponFamas");
			assertEquals(55, cOld.fDamage, 0.0f);
			assertEquals(70, cNew.fDamage, 0.0f);
			assertEquals(25, cNew.nAmmo);
			assertEquals(5000, ((Weapon)Host.Create("WeaponSPAS12")).fRange, 0.0f);
			assertEquals(4000, ((Weapon)Host.Create("WeaponRifleSpas")).fRange, 0.0f);
			WeaponClaymore cClaymores = (WeaponClaymore)Host.Create("WeaponClaymore");
			cClaymores.CreateRocket();
			assertEquals(2000, ((Claymore)cClaymores.cBullet).fBlastDamage, 0.0f);
			// The warning about cNew is expected in the log, and the test goes on instead of
			// failing.
			assertTrue(GameObject.s_aLog.contains("WARNING: [MsgBox] Illegal ammo object: " + cNew + "    Owner: null\n"), "logged, play goes on");
		}
		finally
		{
			// The setters change static defaults that outlive the test, so they are put back even
			// when an assertion fails.
			WeaponFamas.SetDamage(55);
			WeaponFamas.SetMagCapacity(30);
			WeaponSPAS12.SetRange(4000);
			WeaponClaymore.SetBulletBlastDamage(1000);
		}
	}

	@Test
	void cloakingDeviceTogglesCloakingWhilePowerLasts()
	{
		Host.Reset();
		PlayerHUD cPlayer = NewPlayer(0, 0);
		CloakingDevice cDevice = (CloakingDevice)Give(cPlayer, "CloakingDevice");
		cDevice.Use();
		assertTrue(cDevice.m_bInUse);
		assertTrue(cPlayer.bCloaking);
		// 6 s of use drains 10 power, from 100 to 90. While switched off, no power is spent.
		Host.Advance(6.0f);
		assertEquals(90, cDevice.m_fPower, 0.5f);
		cDevice.Use();
		assertFalse(cPlayer.bCloaking);
		Host.Advance(5.0f);
		assertEquals(90, cDevice.m_fPower, 0.5f, "no power spent while off");

		cDevice.Use();
		// 60 s drains the battery to 0, which switches cloaking off; with 0 power, Use does not
		// start it again.
		Host.Advance(60.0f);
		assertEquals(0, cDevice.m_fPower, 0.0f);
		assertFalse(cDevice.m_bInUse);
		assertFalse(cPlayer.bCloaking);
		cDevice.Use();
		assertFalse(cDevice.m_bInUse, "an empty battery does not start");
	}

	@Test
	void healthexHealsFortyPercentCappedAndIsGone()
	{
		Host.Reset();
		PlayerHUD cPlayer = NewPlayer(0, 0);
		// The drug adds 40% of the 1000 maximum: 300 + 400 = 700. Afterwards it is out of the
		// inventory and deleted, and hint 4 is shown.
		cPlayer.fHealth = 300;
		DrugHealthex cDrug = (DrugHealthex)Give(cPlayer, "DrugHealthex");
		assertTrue(cPlayer.aInventory.contains(cDrug));
		cDrug.Use();
		assertEquals(700, cPlayer.fHealth, 0.01f);
		assertEquals("700", cPlayer.GetHud().sHealthText);
		assertEquals("HINT_4", cPlayer.GetHud().sHintText);
		assertFalse(cPlayer.aInventory.contains(cDrug));
		assertTrue(cDrug.m_bDeleted);

		cPlayer.fHealth = 900;
		((DrugHealthex)Give(cPlayer, "DrugHealthex")).Use();
		// 900 + 400 is capped at 1000.
		assertEquals(1000, cPlayer.fHealth, 0.01f);
	}

	/**
	 * Saves into a root chunk with id 1, writes it to sFile and reads the file back, so each check
	 * goes through a real file round trip.
	 */
	static FileChunk SaveAndRead(GameObject cObj, String sFile) throws Exception
	{
		FileChunk cRoot = new FileChunk(1);
		cObj.SGSaveChunk(cRoot);
		cRoot.WriteToFile(sFile);
		return FileChunk.ReadFromFile(sFile);
	}

	@Test
	void healthexAndClaymoreSaveAndLoad() throws Exception
	{
		Host.Reset();
		NewPlayer(0, 0);
		// One temporary file serves every save in this test; each SaveAndRead overwrites it.
		String sFile = System.getProperty("java.io.tmpdir") + "/items_sg.sav";
		DrugHealthex cDrug = (DrugHealthex)Host.Create("DrugHealthex");
		cDrug.fUnitAlreadyAdded = 250;
		cDrug.fHealth = 42;
		DrugHealthex cLoaded = (DrugHealthex)Host.Create("DrugHealthex");
		cLoaded.SGLoadChunk(SaveAndRead(cDrug, sFile));
		assertEquals(250, cLoaded.fUnitAlreadyAdded, 0.0f);
		// fDurationTime was not set on the saved drug, yet 2000 is expected after loading.
		assertEquals(2000, cLoaded.fDurationTime, 0.0f);
		assertEquals(42, cLoaded.fHealth, 0.0f);

		Claymore cClaymore = (Claymore)Host.Create("Claymore");
		cClaymore.vLastUpdatePos.Set(1, 2, 3);
		cClaymore.fBlastDamage = 777;
		Claymore cFresh = (Claymore)Host.Create("Claymore");
		FileChunk cRead = SaveAndRead(cClaymore, sFile);
		cFresh.SGUpdate();
		cFresh.SGLoadChunk(cRead);
		assertEquals(3, cFresh.vLastUpdatePos.fZ, 0.0f);
		assertEquals(777, cFresh.fBlastDamage, 0.0f);
		Host.Advance(1);
		cFresh.FXUpdate(); // reschedules itself through the handle SGUpdate registered
		Host.Advance(0.1f);

		// A chunk of another id leaves the values
		DrugHealthex cOther = (DrugHealthex)Host.Create("DrugHealthex");
		// Loading a chunk saved by the other class leaves the target's values as they were: 0 for
		// the drug and the default 1000 blast damage for the claymore.
		cOther.SGLoadChunk(SaveAndRead(cClaymore, sFile));
		assertEquals(0, cOther.fUnitAlreadyAdded, 0.0f);
		Claymore cOtherClaymore = (Claymore)Host.Create("Claymore");
		cOtherClaymore.SGLoadChunk(SaveAndRead(cDrug, sFile));
		assertEquals(1000, cOtherClaymore.fBlastDamage, 0.0f);
	}
}
