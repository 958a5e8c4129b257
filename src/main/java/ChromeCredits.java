/**
 * The credits screen. Each entry is a CreditsEntryWindow with names stacked below its heading.
 */
public class ChromeCredits extends ChromeMenuWindow
{
	/**
	 * One name line of a credits entry and how it is drawn.
	 */
	static class CreditName
	{
		String	m_sName;
		String	m_sFontName;
		float	m_fFontScale = 1.0f;
		int		m_nFontFlags = 0;
		float	m_fLineSpacing = 0.0f;

		CreditName(String sName, String sFontName, float fFontScale, int nFontFlags, float fLineSpacing)
		{
			m_sName = sName;
			m_sFontName = sFontName;
			m_fFontScale = fFontScale;
			m_nFontFlags = nFontFlags;
			m_fLineSpacing = fLineSpacing;
		}
	}
}
