/**
 * Engine stand-in: global game state the host knows (editor flag, screen).
 */
public class Game
{
	/** Set by the host when the level runs inside the level editor. */
	public static boolean s_bInEditor = false;

	public static boolean IsGameInEditor() { return s_bInEditor; }

	public static int GetScreenWidth() { return GameObject.GetScreenWidth(); }

	public static int GetScreenHeight() { return GameObject.GetScreenHeight(); }
}
