/**
 * The player's camera: field of view, the view over a controlled vehicle and the earthquake shake.
 */
public class CameraPlayer extends Camera
{
	// Set when the view distance changed in the options; the player's camera applies it when the
	// player returns from the menu (ChromeModule.ReturnFromMenu).
	public static boolean bVDUpdateNeeded = false;

	public Player cPlayer = null;

	// Camera over a controlled vehicle: height above it and distance behind it.
	public float m_fOverObservedHeight = 300.0f;
	public float m_fOverObservedBack = 600.0f;

	public float fDefaultFOV = 75.0f;
	public float fFOV = 75.0f;

	// Earthquake shake; a shake may set its own amplitude, fDefaultShakeAmplitude is back when it stops
	public boolean bShaking = false;
	public float fDefaultShakeAmplitude = 10.0f;
	public float fShakeAmplitude = 10.0f;
	public Vector vShakeOffset = new Vector(0, 0, 0);
	float fShakeEndTime = -1.0f;	// < 0 - shakes until stopped

	CameraPlayer()
	{
	}

	void OnCreate()
	{
		super.OnCreate();
		SetViewRange(ChromeVideoMenu.fViewRange, ChromeVideoMenu.nLvlOfDetail);
	}

	public void ChangeOverObserverParams(float fHeight, float fBack)
	{
		m_fOverObservedHeight = fHeight;
		m_fOverObservedBack = fBack;
	}

	public void RestoreFOV()
	{
		fFOV = fDefaultFOV;
	}

	/**
	 * Shakes the camera every fBetweenShakesDelay seconds for fShakeTime seconds
	 * (fShakeTime <= 0 - until StopEarthquakeShake).
	 */
	public void StartEarthquakeShake(float fBetweenShakesDelay, float fShakeTime)
	{
		fShakeEndTime = fShakeTime > 0.0f ? GetTime() + fShakeTime : -1.0f;
		bShaking = true;
		Shake();
		CallMethodEvery("Shake", fBetweenShakesDelay);
	}

	public void StopEarthquakeShake()
	{
		if (bShaking)
			DisableCallMethod("Shake");
		bShaking = false;
		vShakeOffset.Set(0, 0, 0);
		fShakeAmplitude = fDefaultShakeAmplitude;
	}

	void Shake()
	{
		if (fShakeEndTime >= 0.0f && GetTime() >= fShakeEndTime)
		{
			StopEarthquakeShake();
			return;
		}
		vShakeOffset.Set(RandomFloat(2 * fShakeAmplitude) - fShakeAmplitude, RandomFloat(2 * fShakeAmplitude) - fShakeAmplitude, 0);
	}
}
