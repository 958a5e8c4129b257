/*
 * Each test resets Host and creates a ChromeModuleSingle module first, then builds meshes by class
 * name and checks BaseAnimations against the mesh's recorded state: which animation ids SetupAnims
 * puts into the Anims slots for a weapon, speed and aiming; how Play, PlayLoop, Lock, Unlock and
 * the stops change the mesh's playing map; the empty-magazine poses of the crossbow hands and the
 * dual wrapper; and the text of the written template. The template path is the one state the tests
 * share.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import org.junit.jupiter.api.Test;

/**
 * BaseAnimations on a mesh whose animation list is the template WriteAnimIniTemplate writes.
 */
public class AnimationsTest
{
	/**
	 * Every NewMesh call rewrites this one file, so a test that reads it sees the template of its
	 * most recent NewMesh.
	 */
	static String sTemplate = System.getProperty("java.io.tmpdir") + "/anim_template.ini";

	/**
	 * The template has to be written before LoadAnimList, so that every name it lists is in the
	 * mesh's animation list before any SetupAnims runs.
	 */
	static MeshObject NewMesh(String sClass) throws Exception
	{
		MeshObject cMesh = (MeshObject)Host.Create(sClass);
		new BaseAnimations(cMesh, "", "Spine", "Spine1", null).WriteAnimIniTemplate(sTemplate);
		cMesh.LoadAnimList(sTemplate);
		return cMesh;
	}

	static String Name(BaseAnimations cAnims, MeshObject cMesh, byte nType)
	{
		// Anims holds one mesh animation id per slot and a value below 0 where none was found; the
		// id is an index into m_aAnimNames, so the asserts can compare names.
		int nID = cAnims.Anims[nType];
		return nID < 0 ? null : cMesh.m_aAnimNames.get(nID);
	}

	@Test
	void setupAnimsAsksNamesFromWeaponMotionAndAim() throws Exception
	{
		Host.Reset();
		Host.CreateModule("ChromeModuleSingle");
		MeshObject cMesh = NewMesh("FPPHandsGrenade");
		BaseAnimations cAnims = new BaseAnimations(cMesh, "", "Spine", "Spine1", null);
		MotionState cMotion = new MotionState();
		cMotion.iSpeed = 4;
		cMotion.bAiming = true;
		// Host.Create takes property name and value pairs after the class name; with nType 1,
		// speed 4 and aiming, every slot asserted below gets a name beginning with "P".
		Weapon cPistol = (Weapon)Host.Create("Weapon", "nType", (byte)1);
		cAnims.SetupAnims(cMotion, cPistol);
		assertEquals("Pwaf", Name(cAnims, cMesh, BaseAnimations.A_WEA_FIRE));
		assertEquals("Pwaf", cMesh.m_aAnimNames.get(((FPPHandsGrenade)cMesh).nFireID));
		assertEquals("Pwas", Name(cAnims, cMesh, BaseAnimations.A_STAND));
		assertEquals("Pwa", Name(cAnims, cMesh, BaseAnimations.A_FORWARD));
		assertEquals("Pwre", Name(cAnims, cMesh, BaseAnimations.A_WEA_RELOAD));
		assertEquals("Pc2d", Name(cAnims, cMesh, BaseAnimations.A_CRAWL2DUCK));
		assertEquals(-1, cAnims.Anims[BaseAnimations.A_WEA_NO_AMMO], "the mesh has no Pwas2");

		// At speed 5 without aiming, the asserted names follow the weapon: a WeaponSPAS12 gives
		// "RrnfS" for fire, a WeaponHEX "Hrns" for stand and no weapon at all "Krns".
		cMotion.iSpeed = 5;
		cMotion.bAiming = false;
		cAnims.SetupAnims(cMotion, (Weapon)Host.Create("WeaponSPAS12"));
		assertEquals("RrnfS", Name(cAnims, cMesh, BaseAnimations.A_WEA_FIRE));
		cAnims.SetupAnims(cMotion, (Weapon)Host.Create("WeaponHEX"));
		assertEquals("Hrns", Name(cAnims, cMesh, BaseAnimations.A_STAND));
		cAnims.SetupAnims(cMotion, null);
		assertEquals("Krns", Name(cAnims, cMesh, BaseAnimations.A_STAND));

		// AddAnim returns the new animation's id; SetupAnims puts "DetStand" into the A_BACKWARD
		// slot for a claymore with nAmmo at 0.
		int nDetStand = cMesh.AddAnim("DetStand", 10);
		WeaponClaymore cClaymore = (WeaponClaymore)Host.Create("WeaponClaymore");
		cClaymore.nAmmo = 0;
		cAnims.SetupAnims(cMotion, cClaymore);
		assertEquals(nDetStand, cAnims.Anims[BaseAnimations.A_BACKWARD]);

		// On the template mesh the barrel dummy is named "Barrel" and its X equals the mesh
		// position's X; a plain MeshObject with no animation list loaded gives null for both.
		assertEquals(cMesh.GetPosition().fX, cAnims.GetBarrelDummyPos().fX, 0.0f);
		assertEquals("Barrel", cAnims.GetBarrelDummyName());
		BaseAnimations cPlain = new BaseAnimations((MeshObject)Host.Create("MeshObject"), "", "Spine", "Spine1", null);
		assertNull(cPlain.GetBarrelDummyPos());
		assertNull(cPlain.GetBarrelDummyName());
	}

	@Test
	void playStopAndLock() throws Exception
	{
		Host.Reset();
		Host.CreateModule("ChromeModuleSingle");
		MeshObject cMesh = NewMesh("FPPHands");
		BaseAnimations cAnims = new BaseAnimations(cMesh, "", "Spine", "Spine1", null);
		MotionState cMotion = new MotionState();
		cMotion.iSpeed = 4;
		cAnims.SetupAnims(cMotion, (Weapon)Host.Create("Weapon", "nType", (byte)1));

		cAnims.Play(BaseAnimations.A_STAND);
		assertEquals("Pwns", cMesh.m_aAnimNames.get(cMesh.m_nLastPlayed));
		// The playing map keeps an entry per animation id: 1 after Play, -1 after PlayLoop.
		assertEquals(1, (int)cMesh.m_mPlaying.get(cMesh.m_nLastPlayed));
		cAnims.PlayLoop(BaseAnimations.A_BACKWARD);
		assertEquals(-1, (int)cMesh.m_mPlaying.get(cAnims.Anims[BaseAnimations.A_BACKWARD]));
		cAnims.PlayNoMorph(BaseAnimations.A_FORWARD);
		assertEquals("Pwn", cMesh.m_aAnimNames.get(cMesh.m_nLastPlayed));
		assertEquals(0.15f, cMesh.m_fMorphTime, 0.0f);

		// While locked, neither Play nor StopAll reach the mesh: the last played stays "Pwn" and
		// the three entries from Play, PlayLoop and PlayNoMorph stay in the map, until Stop on
		// "Spine" after Unlock empties it.
		cAnims.Lock();
		cAnims.Play(BaseAnimations.A_STRAFE_LEFT);
		cAnims.StopAll();
		assertEquals("Pwn", cMesh.m_aAnimNames.get(cMesh.m_nLastPlayed));
		assertEquals(3, cMesh.m_mPlaying.size());
		cAnims.Unlock();
		cAnims.Stop("Spine");
		assertTrue(cMesh.m_mPlaying.isEmpty());
		cAnims.Play(BaseAnimations.A_WEA_FIRE2);
		assertTrue(cMesh.m_mPlaying.isEmpty(), "the mesh has no Pwnf2");
	}

	@Test
	void crossbowHandsTakeNoAmmoPosesAndDualMirrors() throws Exception
	{
		Host.Reset();
		Host.CreateModule("ChromeModuleSingle");
		PlayerHUD cPlayer = (PlayerHUD)Host.Create("PlayerHUD");
		// A type 1 weapon with an empty magazine, held by the player whose motion SetupAnims
		// reads.
		cPlayer.ActiveWeapon = (Weapon)Host.Create("Weapon", "nType", (byte)1, "nAmmo", 0);
		cPlayer.motion.iSpeed = 4;
		MeshObject cHands = NewMesh("FPPHandsCrossbow");
		// With the magazine empty, SetupAnims and Reset put "Pwns2" into both the stand and the
		// fire slot of the crossbow hands.
		int nNoAmmo = cHands.AddAnim("Pwns2", 5);
		BaseAnimations cAnims = new BaseAnimations(cHands, "", "Spine", "Spine1", null);
		cAnims.SetupAnims(cPlayer.motion, cPlayer.ActiveWeapon);
		cAnims.Reset(cPlayer);
		assertEquals(nNoAmmo, cAnims.Anims[BaseAnimations.A_STAND]);
		assertEquals(nNoAmmo, cAnims.Anims[BaseAnimations.A_WEA_FIRE]);

		// The pickup carries the weapon's own bullet type; with its rounds given to the player and
		// the reload flag set, stand goes back to "Pwns".
		Ammo cAmmo = (Ammo)Host.Create("Ammo", "nCount", 5, "eAmmoType", cPlayer.ActiveWeapon.eBulletType);
		cAmmo.Execute(cPlayer);
		cPlayer.motion.bReloading = true;
		cAnims.SetupAnims(cPlayer.motion, cPlayer.ActiveWeapon);
		cAnims.Reset(cPlayer);
		assertEquals("Pwns", cHands.m_aAnimNames.get(cAnims.Anims[BaseAnimations.A_STAND]), "reloading from the backpack");

		MeshObject cSecond = NewMesh("FPPHands");
		// The dual wrapper passes each call to the second BaseAnimations too: PlayLoop plays on
		// the second mesh, StopAll while locked leaves it playing, and after Unlock one StopAll
		// empties both meshes.
		BaseAnimationsDual cDual = new BaseAnimationsDual(cHands, "", "Spine", "Spine1", null,
			new BaseAnimations(cSecond, "", "Spine", "Spine1", null));
		cDual.SetupAnims(cPlayer.motion, cPlayer.ActiveWeapon);
		cDual.PlayLoop(BaseAnimations.A_STAND);
		assertEquals("Pwns", cSecond.m_aAnimNames.get(cSecond.m_nLastPlayed));
		cDual.Lock();
		cDual.StopAll();
		assertFalse(cSecond.m_mPlaying.isEmpty());
		cDual.Unlock();
		cDual.StopAll();
		assertTrue(cSecond.m_mPlaying.isEmpty());
		assertTrue(cHands.m_mPlaying.isEmpty());
	}

	@Test
	void writeAnimIniTemplateWritesExpectedNamesAndLogsErrors() throws Exception
	{
		Host.Reset();
		Host.CreateModule("ChromeModuleSingle");
		MeshObject cMesh = NewMesh("MeshObject");
		String sText = new String(Files.readAllBytes(Paths.get(sTemplate)));
		assertTrue(sText.contains("#======== WEAPON TYPE: Pistol ========\n"));
		// Each search starts with "\n", so it only matches a name at the start of a line, followed
		// by a tab and the (0 0) frame range.
		assertTrue(sText.contains("\nRwafS\t(0 0)\n"));
		assertTrue(sText.contains("\nPdaf\t(0 0)\n"));
		assertFalse(sText.contains("\nPcaf\t"), "no aimed crawl");
		assertFalse(sText.contains("\nNcj\t"), "no crawl jump");
		assertTrue(cMesh.GetAnimID("", "Gwre") >= 0);

		// An unwritable path throws nothing out of WriteAnimIniTemplate; the error is written to
		// GameObject.s_aLog, with the path appended straight after the word "file".
		new BaseAnimations(cMesh, "", "Spine", "Spine1", null).WriteAnimIniTemplate("/nonexistent-dir/x.ini");
		assertTrue(String.join("", GameObject.s_aLog).contains("Error creating/writing to file/nonexistent-dir/x.ini"));
	}
}
