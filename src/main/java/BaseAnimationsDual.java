/**
 * Mirrors every setup, play, stop and lock call onto a second BaseAnimations, calling this one's
 * own mesh first and then the partner's. When the partner is null, it behaves like the base class.
 */
public class BaseAnimationsDual extends BaseAnimations {
	BaseAnimations cDual = null;

	BaseAnimationsDual(MeshObject mesh, String sRootBone, String sTorsoBone, String sUpperTorsoBone, Class ownerClass, BaseAnimations Dual) {
		super(mesh, sRootBone, sTorsoBone, sUpperTorsoBone, ownerClass);
		cDual = Dual;
	}

	/**
	 * Both sets resolve clips from the same motion and weapon, each against its own mesh.
	 */
	void SetupAnims(MotionState motion, Weapon ActiveWeapon) {
		super.SetupAnims(motion, ActiveWeapon);
		if(cDual!=null) cDual.SetupAnims(motion, ActiveWeapon);
	}

	void Play(int nID) {
  		super.Play(nID);
		if(cDual!=null) cDual.Play(nID);
	}

	void PlayNoMorph(int nID) {
  		super.PlayNoMorph(nID);
		if(cDual!=null) cDual.PlayNoMorph(nID);
	}


	void PlayLoop(int nID) {
  		super.PlayLoop(nID);
		if(cDual!=null) cDual.PlayLoop(nID);
	}

	void Stop(String bone) {
  		super.Stop(bone);
		if(cDual!=null) cDual.Stop(bone);
	}

	void StopAll() {
  		super.StopAll();
		if(cDual!=null) cDual.StopAll();
	}

	void Lock() {
  		super.Lock();
		if(cDual!=null) cDual.Lock();
	}

	void Unlock() {
  		super.Unlock();
		if(cDual!=null) cDual.Unlock();
	}
}
