import java.util.ArrayList;

/**
 * The animations (or sounds) a graph object can choose from, each with the context it fits.
 * FindBest gives the entry that shares the most adverb values with the current context; on a tie
 * the one added first wins, and an empty set gives null.
 */
public class ContextSet
{
	ArrayList<Object>  m_items    = new ArrayList<Object>();
	ArrayList<Context> m_contexts = new ArrayList<Context>();

	public void Add(Object cItem, Context cFits)
	{
		m_items.add(cItem);
		m_contexts.add(cFits);
	}

	public Object FindBest(Context cCurrent)
	{
		Object cBest = null;
		int nBestFit = -1;
		for (int i = 0; i < m_items.size(); i++)
		{
			int nFit = m_contexts.get(i).Fit(cCurrent);
			if (nFit > nBestFit)
			{
				nBestFit = nFit;
				cBest = m_items.get(i);
			}
		}
		return cBest;
	}
}
