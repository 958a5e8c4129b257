import java.util.ArrayList;

/**
 * The adverbs of a species (for example "speed" with "slow", "fast") and their values. A Context
 * keeps one value index per adverb, in the order the adverbs were added.
 */
public class AdverbSpace
{
	ArrayList<String>   m_adverbs = new ArrayList<String>();
	ArrayList<String[]> m_values  = new ArrayList<String[]>();

	public void AddAdverb(String sAdverb, String[] aValues)
	{
		m_adverbs.add(sAdverb);
		m_values.add(aValues);
	}

	public int GetDimension()
	{
		return m_adverbs.size();
	}

	// -1 when the species has no such adverb
	int GetAdverbIndex(String sAdverb)
	{
		return m_adverbs.indexOf(sAdverb);
	}

	// -1 when the adverb has no such value
	int GetValueIndex(int nAdverb, String sValue)
	{
		String[] aValues = m_values.get(nAdverb);
		for (int i = 0; i < aValues.length; i++)
			if (aValues[i].equals(sValue))
				return i;
		return -1;
	}

	String GetValueName(int nAdverb, int nValue)
	{
		return m_values.get(nAdverb)[nValue];
	}
}
