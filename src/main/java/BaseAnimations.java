/*
 * Resolves animation slot constants to clip IDs on the owning mesh by bone and name, then plays,
 * loops or stops those clips through the mesh. The constructor sets the blend time and fills a few
 * fixed slots. SetupAnims must then be called with the motion state and weapon; it builds each
 * clip name from a weapon letter, a speed letter and an aiming letter. Reset and NoAmmoAnims
 * overwrite slots that SetupAnims filled, so they must run after it. A lock flag turns the play
 * and stop calls into no-ops, and WriteAnimIniTemplate writes a text file listing the composed
 * names.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class BaseAnimations {
	MeshObject cMesh = null;
	Class cOwnerClass = null;

	String ROOT_BONE = "";
	String TORSO_BONE = "Spine";
	String UPPERTORSO_BONE = "Spine1";

	/**
	 * Slot indices into Anims. The values do not follow declaration order (the weapon extras are
	 * 44 to 50), so A_CNT must stay above the largest index.
	 */
	static byte A_NONE			= 0;
	static byte A_STAND			= 1;
	static byte A_FORWARD			= 2;
	static byte A_BACKWARD		= 3;
	static byte A_STRAFE_LEFT		= 4;
	static byte A_STRAFE_RIGHT	= 5;
	static byte A_JUMP			= 6;
	static byte A_JUMP_FORWARD	= 7;
	static byte A_BUTT_HIT		= 8;
	static byte A_CRAWL2DUCK		= 9;
	static byte A_CRAWL2STAND		= 10;
	static byte A_DUCK2CRAWL		= 11;
	static byte A_STAND2CRAWL		= 12;
	static byte A_DIE				= 13;
	static byte A_KICK			= 14;
	static byte A_PUNCH			= 15;
	static byte A_WEA_FIRE		= 16;
	static byte A_WEA_RELOAD		= 17;
	static byte A_WEA_GET			= 18;
	static byte A_WEA_PUTAWAY		= 19;
	static byte A_WEA_SETMODE		= 44;
	static byte A_WEA_NO_AMMO		= 45;
	static byte A_WEA_MELEE_READY	= 46;
	static byte A_WEA_MELEE_HOLD	= 47;
	static byte A_WEA_MELEE_ATTACK= 48;
	static byte A_WEA_GET2		= 49;
	static byte A_WEA_PUTAWAY2	= 50;

	static byte A_SWIM2DUCK		= 20;
	static byte A_SWIM2STAND		= 21;
	static byte A_DUCK2SWIM		= 22;
	static byte A_STAND2SWIM		= 23;
	static byte A_DRIVE			= 24;
	static byte A_BINOCULARS_ON	= 25;
	static byte A_DRIVE_SPEEDER	= 26;
	static byte A_RIDE			= 27;

	static byte A_TAKE_HIT_FRONT	= 28;
	static byte A_TAKE_HIT_BACK	= 29;
	static byte A_TAKE_HIT_LEFT	= 30;
	static byte A_TAKE_HIT_RIGHT	= 31;

	static byte A_DEATH_FRONT		= 32;
	static byte A_DEATH_BACK		= 33;
	static byte A_DEATH_LEFT		= 34;
	static byte A_DEATH_RIGHT		= 35;
	static byte A_DEATH_DUCK		= 36;
	static byte A_DEATH_CRAWL		= 37;

	static byte A_GLADDEN_1 		= 38;
	static byte A_GLADDEN_2 		= 39;
	static byte A_GLADDEN_12		= 40;

	static byte A_IDLE			= 41;

	static byte A_WEA_FIRE2		= 42;

	static byte A_DRIVE_WALKER	= 43;

	/**
	 * Sets the length of Anims; a new slot index needs this raised past it, or the array store
	 * throws.
	 */
	static byte A_CNT = 51;	// count of animation types

	/**
	 * Unresolved slots stay 0 until SetupAnims runs; -1 marks a slot with no clip, and the play
	 * methods skip it.
	 */
	public int[] Anims = new int[A_CNT];

	/**
	 * Blend time given to the mesh at construction and restored after each PlayNoMorph.
	 */
	public float fAnimMorphTime = 0.15f;

	BaseAnimations(MeshObject mesh, String sRootBone, String sTorsoBone, String sUpperTorsoBone, Class ownerClass) {
		cMesh = mesh;
		cOwnerClass = ownerClass;

		ROOT_BONE			= sRootBone;
		TORSO_BONE			= sTorsoBone;
		UPPERTORSO_BONE	= sUpperTorsoBone;

		cMesh.SetAnimMorphTime( fAnimMorphTime );

		// Only these four slots are filled here; they do not depend on weapon or motion, and
		// SetupAnims never rewrites them.
		Anims[A_NONE]			= cMesh.GetAnimID(ROOT_BONE, "none");
		Anims[A_KICK]			= cMesh.GetAnimID(ROOT_BONE, "kick");
		Anims[A_PUNCH]			= cMesh.GetAnimID(ROOT_BONE, "punch");
		Anims[A_DIE]			= cMesh.GetAnimID(ROOT_BONE, "Dhbra");
	}

	void SetupAnims(MotionState motion, Weapon ActiveWeapon) {
		// Logging is on only when the mesh is a Player whose bLogAnims is set.
		boolean bLogAnims = false;
		if(cMesh instanceof Player) {
			Player cPlayer = (Player)cMesh;
			if(cPlayer.bLogAnims)
				bLogAnims = true;
		}

		if(bLogAnims) GameObject.CrashLog("----> SetupAnims: motion=<" + motion.toString() + ">\n");

		byte weaponType;
		boolean bPumpAction = false;
		if(ActiveWeapon!=null) {
			weaponType = ActiveWeapon.nType;
			bPumpAction = ActiveWeapon.bPumpAction;
		} else weaponType = 0;

		String prefix = "";
		// For example, type 2 gives "H" for a WeaponHEX and "R" otherwise, type 4 shares "K" with
		// no weapon, and any unlisted type gives "U".
		switch(weaponType) {
			case 0:
			case 4: prefix = "K"; break;
			case 1: prefix = "P"; break;
			case 2:
				if(ActiveWeapon instanceof WeaponHEX) prefix = "H";
				else prefix = "R";
				break;
			case 3:	prefix = "H"; break;
			case 5: prefix = "G"; break;
			case 6: prefix = "L"; break;
			default: prefix = "U"; break;
		}

		// These transition clips use the weapon letter alone. The swim slots reuse the crawl
		// names, so both sets point at the same clips.
		Anims[A_BUTT_HIT]		= cMesh.GetAnimID(ROOT_BONE, prefix + "b");
		Anims[A_CRAWL2DUCK]		= cMesh.GetAnimID(ROOT_BONE, prefix + "c2d");
		Anims[A_CRAWL2STAND]	= cMesh.GetAnimID(ROOT_BONE, prefix + "c2s");
		Anims[A_DUCK2CRAWL]		= cMesh.GetAnimID(ROOT_BONE, prefix + "d2c");
		Anims[A_STAND2CRAWL]	= cMesh.GetAnimID(ROOT_BONE, prefix + "s2c");

		Anims[A_SWIM2DUCK]		= cMesh.GetAnimID(ROOT_BONE, prefix + "c2d");
		Anims[A_SWIM2STAND]		= cMesh.GetAnimID(ROOT_BONE, prefix + "c2s");
		Anims[A_DUCK2SWIM]		= cMesh.GetAnimID(ROOT_BONE, prefix + "d2c");
		Anims[A_STAND2SWIM]		= cMesh.GetAnimID(ROOT_BONE, prefix + "s2c");

		// Speeds 1 and 2 both add "c". Any other value adds nothing, so a pistol at speed 0 goes
		// straight from "P" to "Pn" or "Pa".
		switch(motion.iSpeed) {
			case 1:
				prefix += "c";
				break;
			case 2:
				prefix += "c";
				break;
			case 3:
				prefix += "d";
				break;
			case 4:
				prefix += "w";
				break;
			case 5:
				prefix += "r";
				break;
		}

		// For a rifle at speed 5 the prefix is "Rr", giving "Rrj", "Rrjf", and "Rrre" for reload.
		Anims[A_JUMP]			= cMesh.GetAnimID(ROOT_BONE, prefix + "j");
		Anims[A_JUMP_FORWARD]	= cMesh.GetAnimID(ROOT_BONE, prefix + "jf");

		Anims[A_WEA_RELOAD]		= cMesh.GetAnimID(TORSO_BONE, prefix + "re");
		Anims[A_WEA_GET]		= cMesh.GetAnimID(TORSO_BONE, prefix + "g");
		Anims[A_WEA_PUTAWAY]	= cMesh.GetAnimID(TORSO_BONE, prefix + "p");

		Anims[A_WEA_GET2]		= cMesh.GetAnimID(TORSO_BONE, prefix + "g2");
		Anims[A_WEA_PUTAWAY2]	= cMesh.GetAnimID(TORSO_BONE, prefix + "p2");

		// The aiming letter is added only after the reload, get and putaway lookups, so those
		// clips ignore aiming. Running with a rifle while aiming gives "Rra", then "Rraf" for
		// fire.
		if(motion.bAiming)
			prefix += "a";
		else
			prefix += "n";

		if(bLogAnims) GameObject.CrashLog("----> prefix=" + prefix + "\n");
		// Pump-action weapons take their fire clip from the torso bone with an "fS" suffix; all
		// others use the upper torso bone with "f".
		if(bPumpAction)
			Anims[A_WEA_FIRE]		= cMesh.GetAnimID(TORSO_BONE, prefix + "fS");
		else
			Anims[A_WEA_FIRE]		= cMesh.GetAnimID(UPPERTORSO_BONE, prefix + "f");

		Anims[A_WEA_FIRE2]		= cMesh.GetAnimID(UPPERTORSO_BONE, prefix + "f2");

		Anims[A_STAND]			= cMesh.GetAnimID(ROOT_BONE, prefix + "s");
		// Forward motion uses the composed prefix with no suffix, for example "Pwn" for a pistol
		// at speed 4 without aiming.
		Anims[A_FORWARD]		= cMesh.GetAnimID(ROOT_BONE, prefix);
		Anims[A_BACKWARD]		= cMesh.GetAnimID(ROOT_BONE, prefix + "b");
		Anims[A_STRAFE_LEFT]	= cMesh.GetAnimID(ROOT_BONE, prefix + "sl");
		Anims[A_STRAFE_RIGHT]	= cMesh.GetAnimID(ROOT_BONE, prefix + "sr");

		// Only FPPHands meshes get the no-ammo and melee clips. Elsewhere these slots are -1, so
		// playing them does nothing and NoAmmoAnims would spread -1.
		if(cMesh instanceof FPPHands) {
			Anims[A_WEA_NO_AMMO]		= cMesh.GetAnimID(TORSO_BONE, prefix + "s2");
			Anims[A_WEA_MELEE_READY]	= cMesh.GetAnimID(TORSO_BONE, "Melee_ready");
			Anims[A_WEA_MELEE_HOLD]		= cMesh.GetAnimID(TORSO_BONE, "Melee_hold");
			Anims[A_WEA_MELEE_ATTACK]	= cMesh.GetAnimID(TORSO_BONE, "Melee_attack");
		} else {
			Anims[A_WEA_NO_AMMO]		= Anims[A_WEA_MELEE_READY] = Anims[A_WEA_MELEE_HOLD] = Anims[A_WEA_MELEE_ATTACK] = -1;
		}

		Anims[A_BINOCULARS_ON]	= cMesh.GetAnimID(ROOT_BONE, "lornetka");
		Anims[A_DRIVE]			= cMesh.GetAnimID(ROOT_BONE, "drive");

		Anims[A_RIDE]			= cMesh.GetAnimID(ROOT_BONE, "ride_gun_operate");
		Anims[A_DRIVE_SPEEDER]	= cMesh.GetAnimID(ROOT_BONE, "fly");
		Anims[A_DRIVE_WALKER]	= cMesh.GetAnimID(ROOT_BONE, "walker");

		// This runs after the normal lookups so it can override them: all five movement slots
		// share one standing clip, and each fire, get and putaway pair shares one clip.
		if(ActiveWeapon instanceof WeaponClaymore && ActiveWeapon.nAmmo == 0)
		{	// claymore without ammo uses the detonator animations
			Anims[A_STAND] = cMesh.GetAnimID(ROOT_BONE, "DetStand");
			Anims[A_FORWARD] = Anims[A_STAND];
			Anims[A_BACKWARD] = Anims[A_STAND];
			Anims[A_STRAFE_LEFT] = Anims[A_STAND];
			Anims[A_STRAFE_RIGHT] = Anims[A_STAND];
			Anims[A_WEA_FIRE] = cMesh.GetAnimID(UPPERTORSO_BONE, "DetFire");
			Anims[A_WEA_FIRE2] = Anims[A_WEA_FIRE]; 
			Anims[A_WEA_PUTAWAY] = cMesh.GetAnimID(UPPERTORSO_BONE, "DetPut");
			Anims[A_WEA_PUTAWAY2] = Anims[A_WEA_PUTAWAY]; 
			Anims[A_WEA_GET] = cMesh.GetAnimID(UPPERTORSO_BONE, "DetGrab");
			Anims[A_WEA_GET2] = Anims[A_WEA_GET]; 
		}

		// Copies the final fire clip to the grenade hands. It comes last so it picks up the
		// claymore override too.
		if(cMesh instanceof FPPHandsGrenade) {
			FPPHandsGrenade cGrenade = (FPPHandsGrenade)cMesh;
			cGrenade.nFireID = Anims[A_WEA_FIRE];
		}
	}

	/**
	 * Acts only for crossbow hands. cPlayer is cast to PlayerHUD without a check, and its active
	 * weapon must be non-null.
	 */
	public void Reset(Player cPlayer) {
		if(cMesh instanceof FPPHandsCrossbow) {
			int nClipAmmo = cPlayer.ActiveWeapon.nAmmo;
			int nBackpackAmmo = ((PlayerHUD)cPlayer).GetTotalAmmoCount(cPlayer.ActiveWeapon);
			// With clip 0 and backpack 0, it switches to no-ammo clips. With clip 0 and backpack
			// 5, it switches only when no reload is under way.
			if(nClipAmmo == 0 && nBackpackAmmo == 0)
				NoAmmoAnims();
			else if(nClipAmmo == 0 && !cPlayer.motion.bReloading)
				NoAmmoAnims();
		}
	}

	/**
	 * Points movement, fire and the second get and putaway slots at the no-ammo clip. These stay
	 * overridden until the next SetupAnims.
	 */
	public void NoAmmoAnims()
	{
		Anims[A_STAND]			= Anims[A_WEA_NO_AMMO];
		Anims[A_FORWARD]		= Anims[A_WEA_NO_AMMO];
		Anims[A_BACKWARD]		= Anims[A_WEA_NO_AMMO];
		Anims[A_STRAFE_LEFT]	= Anims[A_WEA_NO_AMMO];
		Anims[A_STRAFE_RIGHT]	= Anims[A_WEA_NO_AMMO];
		Anims[A_WEA_FIRE]		= Anims[A_WEA_NO_AMMO];
		Anims[A_WEA_FIRE2]		= Anims[A_WEA_NO_AMMO];
		Anims[A_WEA_GET2]		= Anims[A_WEA_NO_AMMO];
		Anims[A_WEA_PUTAWAY2]	= Anims[A_WEA_NO_AMMO];
	}

	/**
	 * While set, Play, PlayNoMorph, PlayLoop, Stop and StopAll return at once; GetLength and
	 * SetLastChangeWeaponFrame still act.
	 */
	boolean bLock = false;

	void Play(int nID) {
		if(bLock)
			return;
		// Passes 1 as the second PlayAnim argument, where PlayLoop passes -1.
		if(Anims[nID] > -1) cMesh.PlayAnim(Anims[nID],  1);
	}

	void PlayNoMorph(int nID) {
		if(bLock)
			return;
		if(Anims[nID] > -1) {
			// Blending is cut to zero for this one call and then restored, so later plays blend as
			// before.
			cMesh.SetAnimMorphTime(0.0f);
			cMesh.PlayAnim(Anims[nID], 1);
			cMesh.SetAnimMorphTime( fAnimMorphTime );
		}
	}

	void PlayLoop(int nID) {
		if(bLock)
			return;
		if(Anims[nID] > -1) {
			cMesh.PlayAnim(Anims[nID], -1);
		}
	}

	/**
	 * There is no lock check or -1 guard; the slot's raw value goes straight to the mesh.
	 */
	float GetLength(int nID) {
		return cMesh.GetAnimLength(Anims[nID]);
	}

	void Stop(String bone)  {
		if(bLock)
			return;
		cMesh.StopAnim(bone);
	}

	void StopAll() {
		if(bLock)
			return;
		cMesh.StopAnim("");	// stop whole mesh
	}

	void Lock() {
		bLock = true;
	}

	void Unlock() {
		bLock = false;
	}

	void SetLastChangeWeaponFrame() {
		// Puts the putaway clip at its last frame, using the mesh's reported last frame for that
		// clip.
		cMesh.SetFrame(Anims[A_WEA_PUTAWAY], cMesh.GetLastFrame(Anims[A_WEA_PUTAWAY]), -1);
	}

	Vector GetBarrelDummyPos() {
		// Returns null, not an error, when the mesh is not FPPHands, because the failed cast is
		// caught.
		try {
			FPPHands cHands = (FPPHands)cMesh;
			return cHands.GetBarrelPos();
		} catch(ClassCastException e) {
		}
		return null;
	}

	String GetBarrelDummyName() {
		try {
			FPPHands cHands = (FPPHands)cMesh;
			return cHands.sBarrelDummyName;
		} catch(ClassCastException e) {
		}
		return null;
	}

	/**
	 * Each array holds short codes in its first half and labels in its second, paired by index i
	 * and i + length/2. For example, index 2 "R" pairs with "Rifle". Both halves must stay the
	 * same length.
	 */
	static String[] aPrefixWeapon = { "K", "P", "R", "H", "G", "None", "Pistol", "Rifle", "Heavy Rifle", "Grenade" };
	static String[] aPrefixMotion = { "r", "w", "d", "c", "run", "walk", "duck", "crawl" };
	static String[] aPrefixMode   = { "n", "a", "normal", "aimed" };

	public void WriteAnimIniTemplate(String filename) {
		try {
			BufferedWriter out = new BufferedWriter(new FileWriter(filename, false));

			 // Covers five weapon letters; "L" and "U", which SetupAnims can produce, are not
			 // listed.
			 for(int i=0; i<aPrefixWeapon.length/2; i++) {
				out.write("\n");
				out.write("#======== WEAPON TYPE: " + aPrefixWeapon[ i + aPrefixWeapon.length/2] + " ========\n");

				out.write(aPrefixWeapon[i] + "b\t(0 0)\n");

				out.write(aPrefixWeapon[i] + "c2d\t(0 0)\n");
				out.write(aPrefixWeapon[i] + "c2s\t(0 0)\n");
				out.write(aPrefixWeapon[i] + "d2c\t(0 0)\n");
				out.write(aPrefixWeapon[i] + "s2c\t(0 0)\n");

				for(int j=0; j<aPrefixMotion.length/2; j++) {
					out.write("#-------- MOTION TYPE: " + aPrefixMotion[ j + aPrefixMotion.length/2] + " --------\n");
					// Crawl motion gets no jump lines.
					if(aPrefixMotion[j].compareTo("c")!=0)
					{
						out.write(aPrefixWeapon[i] + aPrefixMotion[j] + "j\t(0 0)\n");
						out.write(aPrefixWeapon[i] + aPrefixMotion[j] + "jf\t(0 0)\n");
					}
					// The "K" letter gets no reload, get or putaway lines.
					if(aPrefixWeapon[i].compareTo("K")!=0) {
						out.write(aPrefixWeapon[i] + aPrefixMotion[j] + "re\t(0 0)\n");
						out.write(aPrefixWeapon[i] + aPrefixMotion[j] + "g\t(0 0)\n");
						out.write(aPrefixWeapon[i] + aPrefixMotion[j] + "p\t(0 0)\n");
					}
					
					for(int k=0; k<aPrefixMode.length/2; k++) {
						// Normal mode is always written. Aimed mode is written only for walk or
						// duck motion with a weapon letter other than "K".
						if((aPrefixMotion[j].compareTo("c")!=0 && aPrefixMotion[j].compareTo("r")!=0 && aPrefixWeapon[i].compareTo("K")!=0) || 
							aPrefixMode[k].compareTo("a")!=0) {
							out.write("#. . . .  MOTION MODE: " + aPrefixMode[ k + aPrefixMode.length/2 ] + " . . . . \n");
							if(aPrefixWeapon[i].compareTo("K")!=0) {
								// Only the "R" letter gets the extra pump-action "fS" line.
								if(aPrefixWeapon[i].compareTo("R")==0)
									out.write(aPrefixWeapon[i] + aPrefixMotion[j] + aPrefixMode[k] + "fS\t(0 0)\n");
								out.write(aPrefixWeapon[i] + aPrefixMotion[j] + aPrefixMode[k] + "f\t(0 0)\n");
							}

							out.write(aPrefixWeapon[i] + aPrefixMotion[j] + aPrefixMode[k] + "s\t(0 0)\n");
							out.write(aPrefixWeapon[i] + aPrefixMotion[j] + aPrefixMode[k] + "\t(0 0)\n");
							out.write(aPrefixWeapon[i] + aPrefixMotion[j] + aPrefixMode[k] + "b\t(0 0)\n");
							out.write(aPrefixWeapon[i] + aPrefixMotion[j] + aPrefixMode[k] + "sl\t(0 0)\n");
							out.write(aPrefixWeapon[i] + aPrefixMotion[j] + aPrefixMode[k] + "sr\t(0 0)\n");
						}
					}
				}
			}
			// The file is closed only when every write succeeds; an exception skips this line.
			out.close();
		} catch (IOException e) {
			 // A failure is logged and printed, not rethrown, so the caller gets no sign that the
			 // template is missing or partial.
			 GameObject.CrashLog("Error creating/writing to file" + filename + "\n");
			 e.printStackTrace();
		}
	}
}
