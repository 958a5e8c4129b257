/**
 * Flags of the options menus.
 */
public class EChromeAudioMenuUI
{
	// Set when the options menus offer no Default button
	static boolean	bNoDefSound = false;
}
