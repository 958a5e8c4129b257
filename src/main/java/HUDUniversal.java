/**
 * Special HUD showing a chosen actor's health with a comment (e.g. a vehicle to protect).
 */
public class HUDUniversal extends HUDComponent
{
	public ChromeActor cActor = null;
	public String sComment = null;
	public float fMaxHealth = 0.0f;
	// Added to both the health and the max health shown.
	public float fHealthShift = 0.0f;
	public String sText = "";

	HUDUniversal(HUDManager cManager)
	{
		super(cManager);
	}

	public void SetActor(ChromeActor cActor, String sComment, float fMaxHealth, float fHealthShift)
	{
		this.cActor = cActor;
		this.sComment = sComment;
		this.fMaxHealth = fMaxHealth;
		this.fHealthShift = fHealthShift;
		Activate();
		Update();
	}

	public void Clear()
	{
		cActor = null;
		sComment = null;
		sText = "";
		Deactivate();
	}

	/**
	 * Shown health in percent of the shifted max, kept within 0..100.
	 */
	public float GetHealthPercent()
	{
		if (cActor == null || fMaxHealth + fHealthShift <= 0.0f)
			return 0.0f;
		float fPercent = (cActor.fHealth + fHealthShift) * 100.0f / (fMaxHealth + fHealthShift);
		return Math.max(0.0f, Math.min(100.0f, fPercent));
	}

	void Update()
	{
		if (cActor == null)
			return;
		String sHealth = (int)GetHealthPercent() + "%";
		sText = sComment != null ? Text.Get(sComment) + " " + sHealth : sHealth;
	}
}
