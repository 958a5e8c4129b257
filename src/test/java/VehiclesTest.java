/*
 * Builds vehicles in a fresh ChromeModuleSingle and checks their set-up values, seat rules, damage
 * passed to occupants, cannon fire, blow-up effects, engine sounds, save/load and scripted
 * actions. Boarding and leaving go through GetIn and GetOut, which also switch the occupant's
 * weapon rendering, its thermovision entry and its flags. While an occupant drives, the engine
 * sounds attach to the main PlayerHUD. Time moves only through Host.Advance, so cannon bursts,
 * reloads and shake decay happen at known moments, and files the tests write go into the JUnit
 * temporary directory cDir.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class VehiclesTest
{
	/**
	 * JUnit creates this directory for each test and removes it afterwards.
	 */
	@TempDir
	File cDir;

	/**
	 * Resets the world and returns the single-player module that every test here builds its
	 * vehicles in.
	 */
	static ChromeModuleSingle SingleModule()
	{
		Host.Reset();
		return (ChromeModuleSingle)Host.CreateModule("ChromeModuleSingle");
	}

	/**
	 * Returns seat i of the vehicle, as listed in m_aSeats.
	 */
	static SeatInfo Seat(Vehicle v, int i)
	{
		return (SeatInfo)v.m_aSeats.get(i);
	}

	/**
	 * Creates an AI with cWeapon as its ActiveWeapon; passing null gives an unarmed AI.
	 */
	static NewAI AI(Weapon cWeapon)
	{
		return (NewAI)Host.Create("NewAI", "ActiveWeapon", cWeapon);
	}

	@Test
	void EveryVehicleIsSetUp()
	{
		SingleModule();
		String[] aNames = { "VehicleBTR70", "VehicleM1008", "VehicleGAZAA", "VehicleBlitz", "VehicleCysterna",
			"VehicleKubelwagen", "VehiclePanther", "Truck6Wheels" };
		// aSeats and aTurn run parallel to aNames, holding each vehicle's expected seat count and
		// _MAX_TURN_ANGLE.
		int[] aSeats = { 2, 1, 1, 2, 2, 2, 2, 1 };
		float[] aTurn = { 50, 90, 90, 80, 80, 80, 80, 60 };
		for (int i = 0; i < aNames.length; i++)
		{
			Vehicle v = (Vehicle)Host.Create(aNames[i]);
			assertEquals(aSeats[i], v.m_aSeats.size(), aNames[i]);
			assertEquals(aTurn[i], v.m_Physics.m_Params._MAX_TURN_ANGLE, aNames[i]);
			// Jeep-based vehicles share one cannon set-up: a CannonController aiming from -30 to 7
			// and heard out to 15000. They also share the transporter blow-up FX and a boarding
			// radius of 1000 on seat 0.
			if (v instanceof Jeep)
			{
				StationaryCannon c = ((Jeep)v).cCannon;
				assertTrue(c instanceof CannonController);
				assertEquals(-30.0f, c.m_fMinVAngle);
				assertEquals(7.0f, c.m_fMaxVAngle);
				assertEquals(15000.0f, c.fShotSoundMaxRange);
				assertEquals("FXBlowArmoredTransporter", v.sBlowUpFX);
				assertEquals(1000.0f, Seat(v, 0).m_fBeginPosRadius);
			}
		}
		VehicleBlitz cBlitz = (VehicleBlitz)Host.Create("VehicleBlitz");
		assertEquals(2000.0f, cBlitz.m_Physics.m_Params._BRAKE_COEF);
		assertEquals(1200.0f, cBlitz.m_Physics.m_Params._MAX_SPEED);
		assertEquals("Passenger", Seat(cBlitz, 1).m_sElement);
		VehicleGAZAA cGaz = (VehicleGAZAA)Host.Create("VehicleGAZAA");
		assertEquals(2100.0f, cGaz.m_Physics.m_Params._MAX_SPEED);
		assertEquals("SmokeJeep", cGaz.m_Physics.sWheelSmokeFX);
		Truck6Wheels cTruck = (Truck6Wheels)Host.Create("Truck6Wheels");
		assertTrue(cTruck.m_Physics instanceof PhysicsVehicle6Wheels);
		assertEquals(0.5f, cTruck.m_Physics.m_Params._WHEEL_MOVE_SPEED_COEF);
		assertEquals(700.0f, cTruck.m_Physics.m_Params._SLIDE_SUPRESS);
		assertEquals(EGetInOutAnimType._LEFT_SIDE, Seat(cTruck, 0).m_nAnimType);
		// Of flag bits 2 and 4 (mask 6), the truck has bit 2 set and bit 4 clear.
		assertEquals(2, cTruck.m_nFlags & 6);
		// each reads its sound file
		assertEquals(8000.0f, cBlitz.m_fSoundMaxDist);
		assertEquals(4000.0f, cGaz.m_fSoundMaxDist);
		assertEquals(7000.0f, cTruck.m_fSoundMaxDist);
		// the plain transporter gets a seat per element its mesh has, and its cannon its fire values
		ArmoredTransporter cAT = (ArmoredTransporter)Host.Create("ArmoredTransporter", "m_aElements", new ArrayList<String>(Arrays.asList("Passenger")));
		assertEquals(1, cAT.m_aSeats.size());
		assertEquals(1, Seat(cAT, 0).m_nIndex);
		assertEquals(400.0f, cAT.cCannon.fRateOfFire);
		assertEquals(-20.0f, cAT.cCannon.m_fMinVAngle);
	}

	@Test
	void SoundParamsAndSeatRules() throws Exception
	{
		SingleModule();
		VehicleBTR70 v = (VehicleBTR70)Host.Create("VehicleBTR70");
		// A missing sound file leaves the defaults in place, such as idle frequency 1.
		v.LoadSoundParams(new File(cDir, "none.scr").getPath());
		assertEquals(1.0f, v.m_fSoundIdleFreq);
		File cFile = new File(cDir, "Armored.scr");
		FileWriter w = new FileWriter(cFile);
		w.write("!SoundMinDist(f)\nSoundMinDist(800)\nSoundMaxDist(9000)\nIdleFreq(0.7)\n");
		w.close();
		// The written script sets minimum distance 800, maximum distance 9000 and idle frequency
		// 0.7.
		v.LoadSoundParams(cFile.getPath());
		assertEquals(800.0f, v.m_fSoundMinDist);
		assertEquals(9000.0f, v.m_fSoundMaxDist);
		assertEquals(0.7f, v.m_fSoundIdleFreq);

		// a and b keep their creation positions, within reach of the vehicle; far is moved out to
		// x 5000.
		NewAI a = AI(null), b = AI(null), far = AI(null);
		far.SetPosition(new Vector(5000, 0, 0));
		assertFalse(v.GetIn(far, 0));		// beyond m_fBeginPosRadius
		assertFalse(v.GetIn(a, 3));			// no such seat
		assertTrue(v.GetIn(a, 0));
		assertFalse(v.GetIn(b, 0));			// taken
		assertFalse(v.GetIn(a, 1));			// already inside
		assertSame(a, v.GetFirstOccupant(0));
		assertNull(v.GetFirstOccupant(1));
		assertEquals(0.0f, v.m_Physics.m_fLoad);			// ArmoredTransporter.ModifyPhysics is empty
		assertFalse(v.GetOut(b));
		assertTrue(v.GetOut(a));
		// After GetOut the AI is placed at x 140.
		assertEquals(140.0f, a.GetPosition().fX);
		// Once all seat records are deleted, there is no seat left to board.
		v.DeleteAllSeatsInfos();
		assertFalse(v.GetIn(b, 0));
	}

	@Test
	void TransporterOccupantsWeaponAndThermovision()
	{
		SingleModule();
		VehicleBTR70 v = (VehicleBTR70)Host.Create("VehicleBTR70");
		Weapon cWeapon = (Weapon)Host.Create("Weapon");
		NewAI ai = AI(cWeapon);
		// The AI joins thermovision first, so GetIn can show it being taken off the list and
		// GetOut can show it being added back.
		ImplantTermovision.AddToSystem(ai);
		ai.fDamageThreshold = 5;
		// Boarding seat 1 hides the weapon, removes the AI from sm_aPawns and clears flag bits 1,
		// 8 and 32 (mask 41).
		assertTrue(v.GetIn(ai, 1));
		assertFalse(cWeapon.m_bRendering);
		assertFalse(ImplantTermovision.sm_aPawns.contains(ai));
		assertEquals(0, ai.m_nFlags & 41);

		float fHealth = ai.fHealth;
		// Damage with no source reaches the occupant in full, while damage from a ChromeActor
		// source does not. The 50 is below the armour threshold, so the vehicle keeps its own
		// health of 12000.
		v.TakeDamage(50, 0, null, Vector.Zero, Vector.Up, -1);			// environmental
		assertEquals(fHealth - 50, ai.fHealth);
		v.TakeDamage(50, 0, Host.Create("ChromeActor"), Vector.Zero, Vector.Up, -1);
		assertEquals(fHealth - 50, ai.fHealth);
		assertEquals(12000.0f, v.fHealth);		// below the armour threshold

		// Leaving restores weapon rendering, the thermovision entry and the three flag bits, and
		// sets fDamageThreshold to 0.
		assertTrue(v.GetOut(ai));
		assertTrue(cWeapon.m_bRendering);
		assertTrue(ImplantTermovision.sm_aPawns.contains(ai));
		assertEquals(41, ai.m_nFlags & 41);
		assertEquals(0.0f, ai.fDamageThreshold);
	}

	@Test
	void TransporterFiresThroughCannonAndCrashes()
	{
		SingleModule();
		VehicleBTR70 v = (VehicleBTR70)Host.Create("VehicleBTR70");
		// The target stands 3000 straight ahead of the vehicle along z.
		v.SetPosition(new Vector(1000, 0, 0));		// its cannon goes with it
		ChromeActor cTarget = (ChromeActor)Host.Create("ChromeActor", "fHealth", 1000.0f);
		cTarget.SetPosition(new Vector(1000, 0, 3000));
		// Trigger 0 starts a burst, and its first shot lands at once for 100 damage.
		v.FireStarted((byte)0);
		assertTrue(v.m_bFiring);
		assertEquals(1, v.cCannon.m_nShotsFired);
		assertEquals(900.0f, cTarget.fHealth);
		// At 400 shots a minute, one shot comes every 0.15 s, so the remaining four fit into the
		// next second. Each deals 100, leaving the target at 500.
		Host.Advance(1.0f);				// the rest of the burst of 5, 400 a minute
		assertEquals(5, v.cCannon.m_nShotsFired);
		assertEquals(500.0f, cTarget.fHealth);
		// While the cannon reloads, a new trigger fires nothing. After 2 s, trigger 1 fires
		// exactly one more shot.
		v.FireStarted((byte)0);			// reloading
		assertEquals(5, v.cCannon.m_nShotsFired);
		Host.Advance(2.0f);
		v.FireStarted((byte)1);			// a single shot
		Host.Advance(1.0f);
		assertEquals(6, v.cCannon.m_nShotsFired);
		v.FireStopped();
		assertFalse(v.m_bFiring);

		assertTrue(v.cCannon.m_bActive);
		PlayerHUD cPlayer = (PlayerHUD)Host.Create("PlayerHUD");
		cPlayer.SetPosition(new Vector(1000, 120, 2350));		// half way from fBlowUpShakeDistMin to Max
		// 20000 damage kills the vehicle and shakes the player's camera with amplitude 550.
		v.Damage(20000);
		assertTrue(v.bDead);
		assertTrue(cPlayer.Camera.bShaking);
		assertEquals(550.0f, cPlayer.Camera.fShakeAmplitude, 0.01f);
		int nFX = ControlObject.s_aFX.size();
		// A second lethal hit adds no effect, so the FX list keeps its size.
		v.Damage(20000);					// a wreck blows up once
		assertEquals(nFX, ControlObject.s_aFX.size());
		// The wreck has its cannon deactivated and the destroyed mesh in place, its blow-up FX and
		// explosion sound are recorded, and it can no longer drive.
		assertFalse(v.cCannon.m_bActive);
		assertEquals("Data/Meshes/Vehicles/btr-70_destro.3DA", v.MeshName);
		assertTrue(ControlObject.s_aFX.contains("FXBlowArmoredTransporter"));
		assertTrue(ControlObject.s_aSoundsPlayed.contains("Data/Sounds/explosions/TruckExplosion"));
		assertFalse(v.m_bCanDrive);
		// After 2 s the blast's shake has ended. A later InstantCameraShake uses its own amplitude
		// of 10 and keeps the offset within plus or minus 10.
		Host.Advance(2.0f);
		assertFalse(cPlayer.Camera.bShaking);
		((InstantCameraShake)Host.Create("InstantCameraShake", "cTarget", cPlayer)).Invoke();
		assertEquals(10.0f, cPlayer.Camera.fShakeAmplitude);		// the blast's strength is gone
		assertTrue(Math.abs(cPlayer.Camera.vShakeOffset.fX) <= 10.0f);
		cPlayer.Camera.StopEarthquakeShake();
		// At z 4100 the player is past the greatest shake distance, so a new vehicle blowing up
		// leaves the camera still.
		cPlayer.SetPosition(new Vector(0, 120, 4100));		// beyond fBlowUpShakeDistMax
		((Vehicle)Host.Create("VehicleBTR70")).Damage(20000);
		assertFalse(cPlayer.Camera.bShaking);
	}

	@Test
	void PlayerControlPassesShakeForceToCannon()
	{
		SingleModule();
		PlayerHUD cPlayer = (PlayerHUD)Host.Create("PlayerHUD");
		VehicleBlitz v = (VehicleBlitz)Host.Create("VehicleBlitz");
		CannonController c = (CannonController)v.cCannon;
		// m_fShakeForce starts at the cannon's default impulse. The value set before
		// StartControllingCannonByPlayer is passed to the cannon as fShakeImpulseForce, and the
		// camera's observed height becomes 100.
		assertEquals(StationaryCannon._DEFAULT_SHAKE_IMPULSE, v.m_fShakeForce);
		v.m_fShakeForce = 5000;
		v.StartControllingCannonByPlayer(true);
		assertEquals(5000.0f, c.fShakeImpulseForce);
		assertEquals(100.0f, cPlayer.Camera.m_fOverObservedHeight);
		v.FireStarted((byte)1);
		assertEquals(5.0f, v.m_fShakeAmplitude, 0.001f);	// 5000 / 100 * 0.1
		Host.Advance(0.05f);
		assertEquals(4.6f, v.m_fShakeAmplitude, 0.001f);	// attenuation 0.92
		// Five more seconds bring the amplitude down to exactly 0.
		Host.Advance(5.0f);
		assertEquals(0.0f, v.m_fShakeAmplitude);
	}

	@Test
	void TruckSoundsGoToMainPlayerAndActivity()
	{
		ChromeModuleSingle cModule = SingleModule();
		PlayerHUD cPlayer = (PlayerHUD)Host.Create("PlayerHUD");
		Truck6Wheels t = (Truck6Wheels)Host.Create("Truck6Wheels");
		NewAI ai = AI(null);
		// (0, -460, 280) is within reach of the truck's seat 0, and while the truck is empty and
		// drivable, IsActive is true for this AI.
		ai.SetPosition(new Vector(0, -460, 280));
		assertTrue(t.IsActive(ai));
		assertTrue(t.GetIn(ai, 0));
		// Once occupied, the truck is no longer active and its load rises to 80. The engine loop
		// plays on the main player, not the truck, with one frequency entry, and the player
		// becomes cAttachedSoundObj.
		assertFalse(t.IsActive(ai));
		assertEquals(80.0f, t.m_Physics.m_fLoad);
		assertTrue(cPlayer.m_mSounds.containsValue(t.m_sSoundLoopName));
		assertTrue(t.m_mSounds.isEmpty());
		assertEquals(1, cPlayer.m_mSoundFreq.size());
		assertSame(cPlayer, t.cAttachedSoundObj);
		// Leaving stops the player's sounds and makes the truck active again. It is inactive when
		// it cannot drive, and again after 5000 damage.
		assertTrue(t.GetOut(ai));
		assertTrue(cPlayer.m_mSounds.isEmpty());
		assertTrue(t.IsActive(ai));
		t.m_bCanDrive = false;
		assertFalse(t.IsActive(ai));
		t.m_bCanDrive = true;
		t.Damage(5000);
		assertFalse(t.IsActive(ai));
	}

	@Test
	void TruckSaveAndLoad() throws Exception
	{
		SingleModule();
		PlayerHUD cPlayer = (PlayerHUD)Host.Create("PlayerHUD");
		Truck6Wheels t = (Truck6Wheels)Host.Create("Truck6Wheels");
		NewAI ai = AI(null);
		ai.SetPosition(new Vector(0, -460, 280));
		t.GetIn(ai, 0);
		t.Damage(30);
		t.m_bCanDrive = false;
		// The truck is saved occupied, damaged to 70 and unable to drive; loading restores its
		// health, its sound owner, its occupant and its drive flag.
		FileChunk cRoot = new FileChunk(1);
		t.SGSaveChunk(cRoot);
		File cFile = new File(cDir, "truck.sav");
		cRoot.WriteToFile(cFile.getPath());

		Truck6Wheels cLoaded = (Truck6Wheels)Host.Create("Truck6Wheels");
		cLoaded.SGLoadChunk(FileChunk.ReadFromFile(cFile.getPath()));
		assertEquals(70.0f, cLoaded.fHealth);
		assertSame(cPlayer, cLoaded.cAttachedSoundObj);
		assertSame(ai, cLoaded.GetFirstOccupant(0));
		assertFalse(cLoaded.m_bCanDrive);

		FileChunk cOther = new FileChunk(1);
		// A root holding only a chunk with id 1614 leaves the new truck at health 100, with itself
		// as the sound owner.
		GameObject.NewChunk(1614, cOther).SaveBool(true);
		Truck6Wheels cKept = (Truck6Wheels)Host.Create("Truck6Wheels");
		cKept.SGLoadChunk(cOther);
		assertEquals(100.0f, cKept.fHealth);
		assertSame(cKept, cKept.cAttachedSoundObj);
	}

	@Test
	void MovieWheelsAndCannonParams()
	{
		SingleModule();
		PlayerHUD cPlayer = (PlayerHUD)Host.Create("PlayerHUD");
		Truck6Wheels t = (Truck6Wheels)Host.Create("Truck6Wheels");
		// bEnable true starts the engine sound on the main player and lets the wheels follow the
		// truck's movement.
		InstantActionVehicleForMovie cOn = (InstantActionVehicleForMovie)Host.Create("InstantActionVehicleForMovie", "cTarget", t, "bEnable", true);
		cOn.Invoke();
		assertFalse(cPlayer.m_mSounds.isEmpty());	// engine start
		int nFX = ControlObject.s_aFX.size();
		t.SetPosition(new Vector(0, 0, 100));
		Host.Advance(0.05f);
		// Moving 100 along z in one tick turns the wheels by toDegrees(100 * 0.5 / 40), about
		// 71.6, and each of the four rear wheels adds one smoke FX.
		assertEquals(Math.toDegrees(100 * 0.5 / 40), t.m_Physics.m_fWheelAngle, 0.01);
		assertEquals(nFX + 4, ControlObject.s_aFX.size());		// the four rear wheels smoke
		((InstantAction)Host.Create("InstantActionVehicleForMovie", "cTarget", t)).Invoke();
		// Without bEnable, the action switches movie mode off: the sounds stop, and moving on to z
		// 500 leaves the wheel angle unchanged.
		assertTrue(cPlayer.m_mSounds.isEmpty());
		t.SetPosition(new Vector(0, 0, 500));
		Host.Advance(0.5f);
		assertEquals(Math.toDegrees(100 * 0.5 / 40), t.m_Physics.m_fWheelAngle, 0.01);

		// The action sets only nShots and fDamage, so rate of fire 300 and range 10000 are the
		// cannon's own values.
		StationaryCannon c = (StationaryCannon)Host.Create("StationaryCannon");
		((InstantAction)Host.Create("InstantChangeCannonParams", "cCannonMesh", c, "nShots", 2, "fDamage", 40.0f)).Invoke();
		assertEquals(2, c.nShots);
		assertEquals(40.0f, c.fDamage);
		assertEquals(300.0f, c.fRateOfFire);
		assertEquals(10000.0f, c.fRange);
	}
}
