/**
 * Engine stand-in: a camera; it sees along its forward vector from its position.
 */
public class Camera extends ControlObject
{
}
