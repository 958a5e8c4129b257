/**
 * Engine stand-in: text placement flags of a sprite.
 */
public class ESpriteText
{
	public static final int HORIZ_MIDDLE = 1;
	public static final int VERT_MIDDLE = 2;
	public static final int MULTILINE = 4;
}
