/**
 * Engine stand-in: a part of a texture file used by the HUD (file, texture size, rectangle).
 */
public class UITexture
{
	public String m_sFile;
	public int m_nWidth, m_nHeight, m_nLeft, m_nTop, m_nRight, m_nBottom;

	public UITexture(String sFile, int nWidth, int nHeight, int nLeft, int nTop, int nRight, int nBottom)
	{
		m_sFile = sFile;
		m_nWidth = nWidth;
		m_nHeight = nHeight;
		m_nLeft = nLeft;
		m_nTop = nTop;
		m_nRight = nRight;
		m_nBottom = nBottom;
	}
}
