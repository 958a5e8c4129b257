/**
 * The player's implants, turned on and off by number.
 */
public class ImplantSystem
{
	public static final int IMPLANT_TERMOVISION = 0;
	public static final int IMPLANT_COUNT = 1;

	Player cOwner = null;
	/**
	 * Holds one switch per implant, indexed by implant number, and is set for any valid number.
	 */
	boolean[] m_aActive = new boolean[IMPLANT_COUNT];
	public ImplantTermovision cTermovision = new ImplantTermovision();

	ImplantSystem(Player cOwner)
	{
		this.cOwner = cOwner;
	}

	public void ActivateImplant(int nImplant)
	{
		SetImplant(nImplant, true);
	}

	public void DeactivateImplant(int nImplant)
	{
		SetImplant(nImplant, false);
	}

	void SetImplant(int nImplant, boolean bOn)
	{
		// An out-of-range number is logged and ignored, so no implant changes.
		if (nImplant < 0 || nImplant >= IMPLANT_COUNT)
		{
			GameObject.CrashLog("[ImplantSystem] ERROR: no implant " + nImplant + "\n");
			return;
		}
		m_aActive[nImplant] = bOn;
		// Only thermovision has an object of its own to switch on and off.
		if (nImplant == IMPLANT_TERMOVISION)
		{
			if (bOn)
				cTermovision.Activate();
			else
				cTermovision.Deactivate();
		}
	}
}
