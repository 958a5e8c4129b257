// Engine stand-in: the engine's UI window (UIWindow), the base of menus and of their controls.
// Holds the element tree (GetElem), position and size, visibility and the command path.
public class UIWindow extends GameObject
{
	public String	m_sId = "";
	UIWindow		m_cParent = null;
	java.util.Vector	m_vElements = new java.util.Vector();

	// Real (screen) position and size, and the logic ones OnSizeAndPos turns into them
	Vector			m_vPos = new Vector(0, 0, 0);
	Vector			m_vSize = new Vector(0, 0, 0);
	Vector			m_vLogicPos = new Vector(0, 0, 0);
	Vector			m_vLogicSize = new Vector(0, 0, 0);

	boolean			m_bVisible = true;
	boolean			m_bActiveOnModule = false;

	void AddElement(UIWindow cElem)
	{
		cElem.m_cParent = this;
		m_vElements.addElement(cElem);
	}

	// Finds an element by id in this window's tree, or null
	UIWindow GetElem(String sId)
	{
		for(int i = 0; i < m_vElements.size(); i++)
		{
			UIWindow cElem = (UIWindow)m_vElements.elementAt(i);
			if(sId.equals(cElem.m_sId))
				return cElem;
			cElem = cElem.GetElem(sId);
			if(cElem != null)
				return cElem;
		}
		return null;
	}

	// A pattern is an element with that id in this window or one of its parents
	UIWindow GetPattern(String sName)
	{
		for(UIWindow cWnd = this; cWnd != null; cWnd = cWnd.m_cParent)
		{
			UIWindow cPattern = cWnd.GetElem(sName);
			if(cPattern != null)
				return cPattern;
		}
		return null;
	}

	// Copies the look (size and visibility) of cSrc into cDest
	void Copy(UIWindow cDest, UIWindow cSrc)
	{
		cDest.m_vLogicSize = new Vector(cSrc.m_vLogicSize.fX, cSrc.m_vLogicSize.fY, cSrc.m_vLogicSize.fZ);
		cDest.m_vSize = cSrc.GetSize();
		cDest.m_bVisible = cSrc.m_bVisible;
	}

	// A command goes up to the parent window, which handles its controls' commands
	void OnUICommand(UIWindow cSender, int nCommand)
	{
		if(m_cParent != null)
			m_cParent.OnUICommand(cSender, nCommand);
	}

	// A window activated on the module gets OnFrame every frame (each time the host advances)
	void ActivateOnModule()
	{
		m_bActiveOnModule = true;
		CallMethodEvery("OnFrame", 0.0f);
	}

	// Elements that are not activated themselves get their frame through their window
	public void OnFrame()
	{
		for(int i = 0; i < m_vElements.size(); i++)
			if(!((UIWindow)m_vElements.elementAt(i)).m_bActiveOnModule)
				((UIWindow)m_vElements.elementAt(i)).OnFrame();
	}

	public void Show()
	{
		m_bVisible = true;
	}

	public void Hide()
	{
		m_bVisible = false;
	}

	void SetVisible(boolean bVisible)
	{
		if(bVisible)
			Show();
		else
			Hide();
	}

	Vector GetPos()
	{
		return new Vector(m_vPos.fX, m_vPos.fY, m_vPos.fZ);
	}

	Vector GetSize()
	{
		return new Vector(m_vSize.fX, m_vSize.fY, m_vSize.fZ);
	}

	void SetRealSize(Vector vSize)
	{
		m_vSize = new Vector(vSize.fX, vSize.fY, vSize.fZ);
	}

	void UpdateLogicSizeAndPos(Vector vSize, Vector vPos)
	{
		m_vLogicSize = new Vector(vSize.fX, vSize.fY, vSize.fZ);
		m_vLogicPos = new Vector(vPos.fX, vPos.fY, vPos.fZ);
	}

	// Logic units are screen pixels here, so the real rectangle is the logic one
	void OnSizeAndPos()
	{
		m_vPos = new Vector(m_vLogicPos.fX, m_vLogicPos.fY, m_vLogicPos.fZ);
		m_vSize = new Vector(m_vLogicSize.fX, m_vLogicSize.fY, m_vLogicSize.fZ);
	}

	// Elements go with their window
	void OnDestroy()
	{
		while(m_vElements.size() > 0)
		{
			UIWindow cElem = (UIWindow)m_vElements.elementAt(0);
			m_vElements.removeElementAt(0);
			cElem.delete();
		}
	}
}
