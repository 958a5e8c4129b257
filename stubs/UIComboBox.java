// Engine stand-in: the engine's combo box (UIComboBox): a list of items with their data, one
// selected; the list is expanded while the player picks.
public class UIComboBox extends UIControlObject
{
	static class Item
	{
		String	m_sText;
		Object	m_cData;
	}

	java.util.Vector	m_vItems = new java.util.Vector();
	int			m_nSelection = -1;
	boolean		m_bExpanded = false;
	boolean		m_bDisabled = false;

	void AddItem(String sText, Object cData)
	{
		Item cItem = new Item();
		cItem.m_sText = sText;
		cItem.m_cData = cData;
		m_vItems.addElement(cItem);
	}

	int GetItemCount()
	{
		return m_vItems.size();
	}

	Item GetItem(int nIndex)
	{
		return (Item)m_vItems.elementAt(nIndex);
	}

	// -1 clears the selection; any other index outside the list leaves it as it is
	void SetSelection(int nIndex)
	{
		if(nIndex >= -1 && nIndex < m_vItems.size())
		{
			m_nSelection = nIndex;
			SetText(nIndex < 0 ? "" : GetItem(nIndex).m_sText);
		}
	}

	int GetSelection()
	{
		return m_nSelection;
	}

	Item GetSelected()
	{
		if(m_nSelection < 0)
			return null;
		return GetItem(m_nSelection);
	}

	void Collapse()
	{
		m_bExpanded = false;
	}

	// A disabled box cannot be opened
	void SetDisabled(boolean bDisabled)
	{
		m_bDisabled = bDisabled;
		if(bDisabled)
			Collapse();
	}
}
