/**
 * IPAR dla dzialania z diegu - do ustawienia parametrow widocznosci:
 * 	-zasieg widocznosci obiektow
 * 	-zasieg mgly
 * 	-gestosc mgly
 * 	-wlaczanie/wylaczanie wody
 */
public class InstantChangeVisParams extends InstantAction {
	// nowe parametry
	public float fVisRangeObjectsBlend = 0.0f;//poczatek zaniku widocznosci obiektow
	public float fVisRangeObjects      = 0.0f;//koniec zaniku widocznosci obiektow
	public float fFogNear		       = 0.0f;
	public float fFogFar			   = 0.0f;
	public float fFogDensity		   = 0.0f;
	public int nWater;
	public void Invoke(){		
		// Zero or negative values keep the current settings. The object range is applied only when
		// both limits are positive.
		if(fVisRangeObjectsBlend > 0.0f && fVisRangeObjects > 0.0f)
			SetObjectsVisibilityRange(fVisRangeObjectsBlend, fVisRangeObjects);
		
		if(fFogNear > 0.0f)
			GetModule().FogSetNear(fFogNear);
		if(fFogFar > 0.0f)
			GetModule().FogSetFar(fFogFar);
		if(fFogDensity > 0.0f)
			GetModule().FogSetDensity(fFogDensity);
		// Positive nWater passes true, negative passes false, and zero leaves the water untouched.
		if (nWater != 0)
		{
			ChromeModule cModule = (ChromeModule)GetModule();
			cModule.ToggleWater(nWater>0);
		}
	}
}
