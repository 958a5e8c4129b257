/**
 * An inventory object running on a battery. Use switches it on and off; while on it spends
 * m_fPowerUsage of m_fPower a second of game time and switches off when the power is gone.
 */
public class BatteryChargedInvObject extends InvObjectInst
{
	public float m_fPower = 100;
	public float m_fPowerUsage = 1;
	public boolean m_bInUse = false;
	float m_fLastPowerTime = 0;
	static final float POWER_UPDATE_TIME = 0.1f;

	public void Use()
	{
		if (m_bInUse)
		{
			StopUsing();
			return;
		}
		if (m_fPower <= 0)
			return;
		m_bInUse = true;
		m_fLastPowerTime = GetTime();
		CallMethodEvery("UpdatePower", POWER_UPDATE_TIME);
	}

	public void StopUsing()
	{
		if (m_bInUse)
			SpendPower();
		m_bInUse = false;
		DisableCallMethod("UpdatePower");
	}

	/** Spends the power used since the last update. */
	void SpendPower()
	{
		float fTime = GetTime();
		m_fPower -= (fTime - m_fLastPowerTime) * m_fPowerUsage;
		m_fLastPowerTime = fTime;
		if (m_fPower < 0)
			m_fPower = 0;
	}

	void UpdatePower()
	{
		SpendPower();
		if (m_fPower <= 0)
			StopUsing();
	}
}
