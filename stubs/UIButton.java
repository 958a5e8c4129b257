// Engine stand-in: the engine's button (UIButton); a check button keeps its check state.
public class UIButton extends UIControlObject
{
	boolean	m_bCheck = false;

	boolean GetCheck()
	{
		return m_bCheck;
	}

	void SetCheck(boolean bCheck)
	{
		m_bCheck = bCheck;
	}
}
