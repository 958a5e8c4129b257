/**
 * Helpers shared by the weapon scripts.
 */
public class Tools
{
	/**
	 * A test laser beam of the named effect on the module, fRange long. The stand-in's beam is
	 * one beam, so nBeams is not used.
	 */
	static LaserPointer CreateLaserPointer(Module cModule, String sFXName, int nBeams, float fRange, boolean bSingleBeam)
	{
		LaserPointer cLaser = (LaserPointer)cModule.CreateObject("LaserPointer");
		cLaser.SetName(sFXName);
		cLaser.SetRange(fRange);
		cLaser.m_bSingleBeam = bSingleBeam;
		return cLaser;
	}

	static void CrashLogWarning(String s)
	{
		GameObject.CrashLogWarning(s);
	}
}
