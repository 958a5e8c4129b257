// Engine stand-in: the engine's UI control (UIControlObject), a window with a text, its font and
// its text alpha.
public class UIControlObject extends UIWindow
{
	String	m_sText = "";
	String	m_sDisplayedText = "";
	String	m_sFont = null;
	float	m_fFontScale = 1.0f;
	int		m_nTextPosFlags = 0;
	float	m_fCurTextAlpha = 1.0f;

	public void SetText(String sText)
	{
		m_sText = sText;
	}

	// Shows the text, localised like every text on screen
	void DisplayText()
	{
		m_sDisplayedText = Text.Get(m_sText);
	}

	void SetFont(String sFont)
	{
		m_sFont = sFont;
	}

	void SetFontScale(float fScale)
	{
		m_fFontScale = fScale;
	}

	void SetTextPosFlags(int nFlags)
	{
		m_nTextPosFlags = nFlags;
	}

	// Text size in pixels: a cell of 8 x 16 a character (as sprites measure), times the font scale
	Vector GetTextExtent(String sText)
	{
		return Sprite.TextExtent(sText, m_fFontScale);
	}

	// Sets the text alpha of this control and of every control inside it
	void SetTextAlphaForAll(float fAlpha)
	{
		m_fCurTextAlpha = fAlpha;
		for(int i = 0; i < m_vElements.size(); i++)
			if(m_vElements.elementAt(i) instanceof UIControlObject)
				((UIControlObject)m_vElements.elementAt(i)).SetTextAlphaForAll(fAlpha);
	}

	void Copy(UIWindow cDest, UIWindow cSrc)
	{
		super.Copy(cDest, cSrc);
		if(cDest instanceof UIControlObject && cSrc instanceof UIControlObject)
		{
			UIControlObject cD = (UIControlObject)cDest, cS = (UIControlObject)cSrc;
			cD.m_sFont = cS.m_sFont;
			cD.m_fFontScale = cS.m_fFontScale;
			cD.m_nTextPosFlags = cS.m_nTextPosFlags;
		}
	}
}
