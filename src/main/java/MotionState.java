/**
 * Current movement of a pawn: speed level, aiming and reloading. Animations are picked from it.
 */
public class MotionState
{
	// 0 still, 1 swim, 2 crawl, 3 duck, 4 walk, 5 run
	public int iSpeed = 0;
	public boolean bAiming = false;
	public boolean bReloading = false;

	public String toString()
	{
		return "speed=" + iSpeed + " aiming=" + bAiming + " reloading=" + bReloading;
	}
}
