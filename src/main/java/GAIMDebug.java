/**
 * Debug message boxes. In the game a box is only logged, so play goes on.
 */
public class GAIMDebug
{
	static void MsgBox(String sMsg)
	{
		GameObject.CrashLogWarning("[MsgBox] " + sMsg + "\n");
	}
}
