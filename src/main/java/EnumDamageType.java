/**
 * The damage type an actor takes (Actor.cDamagingType). _ALL takes every type; any other value
 * takes only hits of that same type.
 */
public class EnumDamageType
{
	static final int _ALL = 0;

	int m_nValue = _ALL;

	EnumDamageType(int nValue)
	{
		m_nValue = nValue;
	}

	public int GetValue()
	{
		return m_nValue;
	}
}
