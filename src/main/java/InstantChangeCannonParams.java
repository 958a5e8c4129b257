/**
 * InstantActionChangeCanonParams - dziala na obiekt typu CanonMesh - do ustawienia parametrów podczas strzelania: 
 * liczbu pocisków, szybkość strzelania, czas przeładowania kasety są ustawiane za pomocą tej kontrolki. Przekazanie
 * -1 do któregokolwiek parametru oznacza, że parametr nie będzie zmieniany
 */
public class InstantChangeCannonParams extends InstantAction {
	
	public ICannonMesh cCannonMesh = null;
	public int nShots = -1;
	public float fRateOfFire = -1.0f;
	public float fLongDelay = -1.0f;
	public float fRange = -1.0f;
	public float fDamage = -1.0f;
	
	public void Invoke(){
		// Without a cannon the action does nothing.
		if (cCannonMesh == null)
			return;
		
		// All values are passed on, including -1. Keeping unchanged parameters is left to
		// SetFireParams.
		cCannonMesh.SetFireParams(nShots, fRateOfFire, fLongDelay, fRange, fDamage);
	}
}
