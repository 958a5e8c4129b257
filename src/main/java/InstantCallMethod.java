/**
 * Instant Action to call method on other object.
 * 
 * If you want: for example delay call, conditional call etc - invoke this object via 
 *  ActionTarget methods or outputs.
 */
public class InstantCallMethod extends InstantAction
{
	public ControlObject cTarget = null; // == null - Call directly on module
	public String sMethod = null; // Optional: if null action has no effect. Valid method name
	
	public void Invoke()
	{	
		if(sMethod != null)
		{
			// A delay of 0 still goes through the scheduler instead of calling the method
			// directly. A null target sends the call to the module.
			if(cTarget != null)
				cTarget.CallMethodIn(sMethod, 0.0f);
			else
				GetModule().CallMethodIn(sMethod, 0.0f);
		}
	}
}
