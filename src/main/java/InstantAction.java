/**
 * An abstract game object; each subclass puts its effect in Invoke.
 */
public abstract class InstantAction extends GameObject
{
	public abstract void Invoke();
}
