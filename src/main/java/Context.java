/**
 * One value per adverb of an AdverbSpace. A new context holds the first value of every adverb.
 * The individual keeps its current context; every entry of a ContextSet keeps the context it fits.
 */
public class Context
{
	int[] m_aValues;

	public Context(int nDimension)
	{
		m_aValues = new int[nDimension];
	}

	/**
	 * An unknown adverb or value is logged and the context stays as it was.
	 */
	public void SetValue(String sAdverb, String sValue, AdverbSpace cSpace)
	{
		int nAdverb = cSpace.GetAdverbIndex(sAdverb);
		int nValue = nAdverb < 0 ? -1 : cSpace.GetValueIndex(nAdverb, sValue);
		if (nValue < 0)
		{
			GameObject.CrashLog("Context.SetValue: no value " + sValue + " for adverb " + sAdverb + "\n");
			return;
		}
		m_aValues[nAdverb] = nValue;
	}

	public String GetValue(String sAdverb, AdverbSpace cSpace)
	{
		int nAdverb = cSpace.GetAdverbIndex(sAdverb);
		if (nAdverb < 0)
			return null;
		return cSpace.GetValueName(nAdverb, m_aValues[nAdverb]);
	}

	public boolean IsValue(String sAdverb, String sValue, AdverbSpace cSpace)
	{
		return sValue.equals(GetValue(sAdverb, cSpace));
	}

	/**
	 * The number of adverbs on which both contexts hold the same value.
	 */
	int Fit(Context cOther)
	{
		int nFit = 0;
		for (int i = 0; i < m_aValues.length && i < cOther.m_aValues.length; i++)
			if (m_aValues[i] == cOther.m_aValues[i])
				nFit++;
		return nFit;
	}
}
