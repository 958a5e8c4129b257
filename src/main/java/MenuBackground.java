/**
 * The full-screen window drawn behind the menus. The menu module makes one and hands it to each
 * menu's Init.
 */
public class MenuBackground extends UIWindow
{
	// Covers the whole screen
	void OnChangeResolution()
	{
		SetRealSize(new Vector(GetScreenWidth(), GetScreenHeight(), 0));
	}
}
