/**
 * InstantActionChangeCameraInVehicleParams - działa z diegiem - do ustawienia parametrów kamery gracza gdy
 * kontroluje pojazd (podczas sterowania chłopakami nie mają one wpływu).
 */
public class InstantChangeCameraInVehicleParams extends InstantAction {
	// Nowe parametry. Przekazanie -1 do któregokolwiek parametru oznacza, że parametr nie będzie zmieniany
	public float fHeight = -1.0f; //< odleglość kamery nad postacią
	public float fBack = -1.0f;   //< odleglość kamery od postaci
	
	public void Invoke(){
		ChromeModule cModule = (ChromeModule)GetModule();
		// Without a main player or camera the action does nothing.
		if (cModule.GetMainPlayer() == null)
			return;
		
		CameraPlayer camera = null;
		
		if (cModule.GetMainPlayer().Camera == null)
			return;
		else
			camera = cModule.GetMainPlayer().Camera;
		
		// Dobierz wysokosc i odleglosc kamery dla nowych wartosci
		float fTempHeight = camera.m_fOverObservedHeight;
		float fTempBack = camera.m_fOverObservedBack;
		// Only exactly -1 keeps the current value, and other negatives are applied as given. For
		// example, fHeight 5 and fBack -1 give height 5 with the back distance unchanged.
		if (fHeight != -1.0f) fTempHeight = fHeight;
		if (fBack != -1.0f) fTempBack = fBack;
		// Ustaw wysokosc i odleglosc kamery
		camera.ChangeOverObserverParams(fTempHeight, fTempBack);
	}
}
