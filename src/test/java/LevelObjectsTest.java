/*
 * Drives level objects through the shared Host world: actor damage and blast falloff, hot-spot
 * polling, the name label, condition chains, a countdown timer and save/load through FileChunk.
 * Each test begins with Host.Reset and a fresh module before creating any objects. LevelTestAction
 * is the probe placed in every action chain, and its counter shows whether a chain ran and how
 * often. Time moves only through Host.Advance, so timers and polling fire at exact, repeatable
 * moments.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import org.junit.jupiter.api.Test;

/** An action a level designer puts in a chain; it counts how often it ran. */
class LevelTestAction extends Action
{
	/**
	 * Stays 0 until a chain holding this action runs; the tests compare it with the number of
	 * times that chain fired.
	 */
	int nInvoked = 0;

	public void InvokeAction() { nInvoked++; }
}

public class LevelObjectsTest
{
	/**
	 * Wraps one action in the one-element array that chain fields such as aOnDie and aOnEnter
	 * take.
	 */
	static Action[] Chain(Action a) { return new Action[] { a }; }

	/**
	 * Puts the actor at height z 0, so the blast tests can set distances along x alone.
	 */
	static Actor NewActor(float fX, float fY)
	{
		Actor a = (Actor)Host.Create("Actor");
		a.SetPosition(new Vector(fX, fY, 0));
		return a;
	}

	/**
	 * Health starts at 100, so a hit of 30 leaves 70, which is 0.7 of the maximum. A further 100
	 * stops at 0 rather than going below, marks the actor dead and runs aOnDie once, while the
	 * zombie chain stays idle for a non-zombie. Later damage does not run the death chain again.
	 */
	@Test
	void damageKillsAndRunsTheDeathChain()
	{
		Host.Reset();
		Host.CreateModule("Module");
		LevelTestAction cDie = (LevelTestAction)Host.Create("LevelTestAction");
		LevelTestAction cZombie = (LevelTestAction)Host.Create("LevelTestAction");
		Actor a = (Actor)Host.Create("Actor", "aOnDie", Chain(cDie), "aOnZombieDie", Chain(cZombie));
		a.Damage(30);
		assertEquals(70, a.fHealth, 1e-4);
		assertEquals(0.7f, a.GetHealthPercentage(), 1e-4);
		assertEquals(0, cDie.nInvoked);
		a.Damage(100);
		assertEquals(0, a.fHealth);
		assertTrue(a.bDead);
		assertEquals(1, cDie.nInvoked);
		assertEquals(0, cZombie.nInvoked);
		a.Damage(10);
		assertEquals(1, cDie.nInvoked, "a dead actor does not die again");

		// With m_bZombie set, the lethal hit runs aOnZombieDie instead of aOnDie, so cDie stays at
		// the 1 left by the first actor and cZombie reaches 1.
		Actor z = (Actor)Host.Create("Actor", "aOnDie", Chain(cDie), "aOnZombieDie", Chain(cZombie), "m_bZombie", true);
		z.Damage(150);
		assertEquals(1, cDie.nInvoked);
		assertEquals(1, cZombie.nInvoked);
	}

	@Test
	void typedHitsOnlyHurtMatchingOrAllTypes()
	{
		Host.Reset();
		Host.CreateModule("Module");
		// cDamagingType 3 limits which hits hurt this actor: a type-2 hit and an untyped hit leave
		// its health alone, and a type-3 hit removes 10. Actor b, which has no cDamagingType,
		// takes the type-2 hit.
		Actor a = (Actor)Host.Create("Actor", "cDamagingType", new EnumDamageType(3));
		a.Damage(10, 2);
		assertEquals(100, a.fHealth);
		a.TakeDamage(10, 0, null, new Vector(), new Vector(), -1, 3);
		assertEquals(90, a.fHealth);
		a.TakeDamage(10, 0, null, new Vector(), new Vector(), -1);   // untyped hit
		assertEquals(90, a.fHealth);
		Actor b = (Actor)Host.Create("Actor");
		b.TakeDamage(10, 0, null, new Vector(), new Vector(), -1, 2);
		assertEquals(90, b.fHealth);
	}

	@Test
	void blastFallsOffWithDistanceAndSkipsDeadExcludedFar()
	{
		Host.Reset();
		Host.CreateModule("Module");
		// none stands between the blast and another
		Actor cBomb = NewActor(0, 0);
		Actor cNear = NewActor(400, 0);
		Actor cClose = NewActor(-200, 0);
		Actor cDead = NewActor(-500, 0);
		cDead.Damage(100);
		Actor cExcluded = NewActor(-600, 0);
		Actor cFar = NewActor(1200, 0);
		// The expected losses match 100 * (1 - d / 1000) for blast radius 1000: cNear at distance
		// 400 loses 60 and keeps 40, and cClose at distance 200 loses 80 and keeps 20. The blast's
		// source, the dead actor and cExcluded keep their health, and cFar at 1200 lies beyond the
		// radius.
		cBomb.MakeBlastDamage(100, 50, new Vector(0, 0, 0), 1000, true, cExcluded);
		assertEquals(40, cNear.fHealth, 1e-3);
		assertEquals(20, cClose.fHealth, 1e-3);
		assertEquals(100, cBomb.fHealth);
		assertEquals(0, cDead.fHealth);
		assertEquals(100, cExcluded.fHealth);
		assertEquals(100, cFar.fHealth);
	}

	@Test
	void eachBlockedSampleRemovesAQuarter()
	{
		Host.Reset();
		Host.CreateModule("Module");
		// a wall 50 high halfway: of the samples at 0, 45, 90 and 135 up the actor only the top one passes
		Actor cBomb = NewActor(0, 0);
		Actor cTarget = NewActor(400, 0);
		// The wall box is given height 50 through m_vMeshMax.fY and stands at x 200, halfway
		// between the bomb and the target at 400.
		MeshObject cWall = (MeshObject)Host.Create("MeshObject");
		cWall.SetPosition(new Vector(200, 0, 0));
		cWall.m_vMeshMax.fY = 50;
		cBomb.MakeBlastDamage(100, 50, new Vector(0, 0, 0), 1000, true, null);
		// Unblocked, the target would lose 60, as cNear does above. Three of the four samples are
		// blocked and each removes a quarter, so 15 gets through and health ends at 85.
		assertEquals(100 - 60 * 0.25f, cTarget.fHealth, 1e-3);
	}

	@Test
	void hotSpotsFireEnterAndLeaveOnce()
	{
		Host.Reset();
		Host.CreateModule("Module");
		LevelTestAction cIn = (LevelTestAction)Host.Create("LevelTestAction");
		LevelTestAction cOut = (LevelTestAction)Host.Create("LevelTestAction");
		// h carries both chains; h2 sits far off at x 100 and serves only the check for deletion
		// by reference at the end.
		HotSpot h = (HotSpot)Host.Create("HotSpot", "fRadius", 5f, "aOnEnter", Chain(cIn), "aOnLeave", Chain(cOut));
		HotSpot h2 = (HotSpot)Host.Create("HotSpot", "fRadius", 5f);
		h2.SetPosition(new Vector(100, 0, 0));
		// Actor.OnCreate schedules the polling before it registers CheckHotSpots (id 0), so the
		// class is set after creation and the hot-spot system started again
		Actor a = (Actor)Host.Create("Actor", "fCheckHotSpotsInterval", 0.5f);
		a.sHotSpotClass = "HotSpot";
		a.InitHotSpotSystem();
		a.SetPosition(new Vector(20, 0, 0));
		assertEquals(25, h.fRadius2);
		// The first poll at 0.5 s finds the actor at x 20, outside radius 5, so nothing fires.
		Host.Advance(0.5f);
		a.SetPosition(new Vector(3, 0, 0));
		Host.Advance(0.4f);
		assertEquals(0, cIn.nInvoked);
		// The move to x 3 made at 0.5 s is seen only by the next poll at 1.0 s. After 0.4 s there
		// is no enter yet; after another 0.1 s the enter chain runs once and h records the actor
		// in cActor.
		Host.Advance(0.1f);
		assertEquals(1, cIn.nInvoked);
		assertSame(a, h.cActor);
		Host.Advance(2);
		// Two seconds of polls with the actor still inside do not run aOnEnter again; the move to
		// x 10, outside radius 5, runs aOnLeave once.
		a.SetPosition(new Vector(10, 0, 0));
		Host.Advance(2);
		assertEquals(1, cIn.nInvoked);
		assertEquals(1, cOut.nInvoked);

		// Removing h by name stops its checks even with the actor back at its centre, but the
		// expected m_bDeleted of false shows the object itself is kept. Removing h2 by reference
		// marks it deleted.
		a.DeleteHotSpot(h.GetName());
		a.SetPosition(new Vector(0, 0, 0));
		Host.Advance(1);
		assertEquals(1, cIn.nInvoked);
		assertFalse(h.m_bDeleted);
		a.DeleteHotSpot(h2);
		assertTrue(h2.m_bDeleted);
	}

	@Test
	void nameLabelFollowsTheCameraRange()
	{
		Host.Reset();
		Module m = Host.CreateModule("Module");
		// the camera stays at the origin looking along +z; the label shows for actors in front of it
		Actor a = (Actor)Host.Create("Actor", "bIsNameSprVisible", true);
		// With bIsNameSprVisible set at creation, cNameSpr is already among the module's sprites.
		// Each position change is checked only after a 0.3 s advance, which lets the periodic
		// label update see it.
		a.SetName("Bob");
		a.SetPosition(new Vector(0, 0, 100));
		assertTrue(m.m_aSprites.contains(a.cNameSpr));
		Host.Advance(0.3f);
		assertEquals("nazwa_AI : \nBob", a.cNameSpr.m_sText);
		assertTrue(a.cNameSpr.m_bVisible);
		// z 6000 lies beyond the label's range, and (100, 0, 100) is in front of the camera but
		// off to the side; both hide the label, and z 200 shows it again.
		a.SetPosition(new Vector(0, 0, 6000));
		Host.Advance(0.3f);
		assertFalse(a.cNameSpr.m_bVisible);
		a.SetPosition(new Vector(100, 0, 100));
		Host.Advance(0.3f);
		assertFalse(a.cNameSpr.m_bVisible);
		a.SetPosition(new Vector(0, 0, 200));
		Host.Advance(0.3f);
		assertTrue(a.cNameSpr.m_bVisible);
		a.SetPosition(new Vector(0, 0, -100));
		Host.Advance(0.3f);
		assertFalse(a.cNameSpr.m_bVisible, "behind the camera");
	}

	@Test
	void saveAndLoadActorConditionTimer() throws Exception
	{
		Host.Reset();
		Host.CreateModule("Module");
		// Every saved field gets a value that a fresh actor lacks, so the loaded copy can be told
		// apart. The type-3 hit matches cDamagingType and leaves the actor dead with health 0.
		Actor a = (Actor)Host.Create("Actor", "m_nZombieLives", 2, "m_bZombie", true, "fMaxHealth", 500f,
			"cDamagingType", new EnumDamageType(3), "bActiveTrigger", true);
		a.Damage(150, 3);
		a.SetName("Guard");
		a.SetPosition(new Vector(10, 0, 20));
		ConditionActorDead c2 = (ConditionActorDead)Host.Create("ConditionActorDead");
		ConditionActorDead c = (ConditionActorDead)Host.Create("ConditionActorDead", "and", c2, "bNegate", true);
		act_AtomBombTimer t = (act_AtomBombTimer)Host.Create("act_AtomBombTimer", "nCount", 3);

		// All three objects write their chunks into one root and are read back, in the same order,
		// into freshly created objects.
		FileChunk cRoot = new FileChunk(0);
		a.SGSaveChunk(cRoot);
		c.SGSaveChunk(cRoot);
		t.SGSaveChunk(cRoot);
		File f = File.createTempFile("level", ".sav");
		f.deleteOnExit();
		cRoot.WriteToFile(f.getPath());

		FileChunk cRead = FileChunk.ReadFromFile(f.getPath());
		Actor a2 = (Actor)Host.Create("Actor");
		ConditionActorDead cc = (ConditionActorDead)Host.Create("ConditionActorDead");
		act_AtomBombTimer t2 = (act_AtomBombTimer)Host.Create("act_AtomBombTimer");
		a2.SGLoadChunk(cRead);
		cc.SGLoadChunk(cRead);
		t2.SGLoadChunk(cRead);
		assertTrue(a2.bDead);
		assertEquals(0, a2.fHealth);
		assertEquals(500, a2.fMaxHealth);
		assertEquals(2, a2.m_nZombieLives);
		assertTrue(a2.m_bZombie);
		assertEquals(3, a2.cDamagingType.GetValue());
		assertTrue(a2.bActiveTrigger);
		assertEquals("Guard", a2.GetName());
		assertEquals(20, a2.GetPosition().fZ);
		// The and-link comes back as the very same c2 object.
		assertSame(c2, cc.and);
		assertTrue(cc.bNegate);
		assertEquals(3, t2.nCount);

		// a chunk with another id leaves the values
		Actor a3 = (Actor)Host.Create("Actor");
		// A root holding only a chunk with id 116 gives the actor and the timer nothing of their
		// own: a3 stays alive with health 100, and t2 keeps its count of 3.
		FileChunk cOther = new FileChunk(0);
		GameObject.NewChunk(116, cOther).SaveBool(true);
		a3.SGLoadChunk(cOther);
		t2.SGLoadChunk(cOther);
		assertFalse(a3.bDead);
		assertEquals(100, a3.fHealth);
		assertEquals(3, t2.nCount);
	}

	@Test
	void conditionChainsAndNegation()
	{
		Host.Reset();
		Host.CreateModule("Module");
		// Both actors stand at the origin; only whether each is dead matters to the conditions.
		Actor a = NewActor(0, 0), b = NewActor(0, 0);
		ConditionActorDead cB = (ConditionActorDead)Host.Create("ConditionActorDead", "cActor", b);
		ConditionActorDead cA = (ConditionActorDead)Host.Create("ConditionActorDead", "cActor", a, "and", cB);
		// cA is true only when a is dead and the linked cB is true: false with neither dead, false
		// with only a dead, true with both dead.
		assertFalse(cA.Evaluate());
		a.Damage(100);
		assertFalse(cA.Evaluate());
		b.Damage(100);
		assertTrue(cA.Evaluate());
		// Negation covers the linked result as well. With cA negated the chain reads not (a dead
		// and cB), which is false. Negating cB too makes cB false, so cA turns true.
		cA.bNegate = true;
		assertFalse(cA.Evaluate());
		cB.bNegate = true;
		assertTrue(cA.Evaluate());
		// A condition with no cActor evaluates to false.
		assertFalse(((Condition)Host.Create("ConditionActorDead")).Evaluate());
		// Deleting the head of a chain also deletes the condition linked to it.
		cA.delete();
		assertTrue(cB.m_bDeleted);
	}

	/**
	 * The countdown writes to the main player's HUD, so the timer needs a ChromeModuleSingle and a
	 * PlayerHUD. Each chain holds one fresh LevelTestAction for counting.
	 */
	static act_AtomBombTimer NewTimer()
	{
		Host.CreateModule("ChromeModuleSingle");
		Host.Create("PlayerHUD");
		return (act_AtomBombTimer)Host.Create("act_AtomBombTimer",
			"aOnCountingEnd", Chain((Action)Host.Create("LevelTestAction")),
			"aOnCountingBreak", Chain((Action)Host.Create("LevelTestAction")));
	}

	@Test
	void countdownShowsSecondsThenRunsTheEndChain()
	{
		Host.Reset();
		act_AtomBombTimer t = NewTimer();
		LevelTestAction cEnd = (LevelTestAction)t.aOnCountingEnd[0], cBreak = (LevelTestAction)t.aOnCountingBreak[0];
		HUDCompPlayer cHud = ((ChromeModuleSingle)t.GetModule()).GetMainPlayer().GetHud();
		t.InvokeAction();
		// With no nCount given, the count starts at 5, and each second shows the seconds left as
		// 00:0N, from 00:05 down to 00:01.
		for (int i = 5; i >= 1; i--)
		{
			Host.Advance(1);
			assertEquals("00:0" + i, cHud.sMainMessage);
			assertTrue(cHud.bMainMessageShown);
		}
		assertEquals(0, cEnd.nInvoked);
		// The sixth second shows 00:00, hides the message and runs aOnCountingEnd once; later
		// seconds run nothing more.
		Host.Advance(1);
		assertEquals("00:00", cHud.sMainMessage);
		assertFalse(cHud.bMainMessageShown);
		assertEquals(1, cEnd.nInvoked);
		Host.Advance(5);
		assertEquals(1, cEnd.nInvoked);
		assertEquals(0, cBreak.nInvoked);
	}

	@Test
	void breakConditionStopsTheCountdown()
	{
		Host.Reset();
		act_AtomBombTimer t = NewTimer();
		LevelTestAction cEnd = (LevelTestAction)t.aOnCountingEnd[0], cBreak = (LevelTestAction)t.aOnCountingBreak[0];
		HUDCompPlayer cHud = ((ChromeModuleSingle)t.GetModule()).GetMainPlayer().GetHud();
		Actor a = NewActor(0, 0);
		// The break condition turns true once a dies.
		t.cBreakCondition = (Condition)Host.Create("ConditionActorDead", "cActor", a);
		t.InvokeAction();
		Host.Advance(2);
		assertEquals("00:04", cHud.sMainMessage);
		// After 2 s the display reads 00:04. Killing a here still lets the next second step to
		// 00:03, but the message is hidden and the countdown ends through aOnCountingBreak instead
		// of aOnCountingEnd.
		a.Damage(100);
		Host.Advance(1);
		assertEquals("00:03", cHud.sMainMessage);
		assertFalse(cHud.bMainMessageShown);
		Host.Advance(10);
		assertEquals(1, cBreak.nInvoked);
		assertEquals(0, cEnd.nInvoked);
	}
}
