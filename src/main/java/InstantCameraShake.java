/**
 * Restarts the target player's camera shake. Any running shake is stopped, and a new one starts
 * only for a positive fShakeTime and a non-negative delay.
 */
public class InstantCameraShake extends InstantAction {

	public Player 				cTarget = null;
	public float	     		fShakeTime = 3.0f;
	public float				fBetweenShakesDelay = 0.1f;
	
	{
		sEditorComment = "Causes camera to shake simulating earthquake";
	}
	
	public void Invoke(){
		
		if (cTarget == null)
			return;
		
		if (cTarget.Camera == null)
			return;

		cTarget.Camera.StopEarthquakeShake();
		
		if((fShakeTime > 0.0f && fBetweenShakesDelay >= 0.0f))
			cTarget.Camera.StartEarthquakeShake(fBetweenShakesDelay, fShakeTime);
	}
}
