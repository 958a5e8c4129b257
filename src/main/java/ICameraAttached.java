/**
 * An object that may carry a camera (Actor gives none, a player gives its own).
 */
public interface ICameraAttached
{
	public Camera GetCamera();
}
