/**
 * Action activate/deactivates vehicle wheels (hovering etc) function only for usage in movies - no collisions and
 *  controls, just wheels.
 */

public class InstantActionVehicleForMovie extends InstantAction 
{
	public ipar_MovieVehicle cTarget = null; //< Chrome vechicle
	public boolean bEnable = false;
	public boolean bPlayEngineStartStopSound = true;
	
	{
		sEditorComment = "Runs jeep wheels, executes fxs. Used on films to simulate wheels.";
	}
			
	public void Invoke()
	{
		// With no target vehicle the action does nothing.
		if (cTarget == null)
			return;
		
		cTarget.SetVehicleForMovie(bEnable, bPlayEngineStartStopSound);
	}
}
