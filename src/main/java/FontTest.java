/**
 * Font test switch: when on, only one plain font is registered and no extra fonts are loaded.
 */
public class FontTest
{
	static boolean	_ON = false;
}
