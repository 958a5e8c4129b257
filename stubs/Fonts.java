/**
 * Engine stand-in: the table of fonts the game registers (id, face, height) and the default font.
 */
public class Fonts extends GameObject
{
	static class Font
	{
		String sID, sFace, sFormatFile;
		int nHeight, nWeight;
		boolean bOldHeightMeasurement;
	}

	public static java.util.Vector<Font> m_vFonts = new java.util.Vector<Font>();
	public static String s_sDefaultFont = null;
	/** The module the fonts are loaded into. */
	public Module m_cModule = Host.GetModule();

	public static void AddFont(String sID, String sFace, int nHeight) { AddFont(sID, sFace, nHeight, 0, null, false); }

	public static void AddFont(String sID, String sFace, int nHeight, int nWeight, String sFormatFile, boolean bOldHeightMeasurement)
	{
		Font f = new Font();
		f.sID = sID;
		f.sFace = sFace;
		f.nHeight = nHeight;
		f.nWeight = nWeight;
		f.sFormatFile = sFormatFile;
		f.bOldHeightMeasurement = bOldHeightMeasurement;
		m_vFonts.add(f);
	}

	public static void SetDefaultFont(String sID) { s_sDefaultFont = sID; }

	/** The place of the font in m_vFonts, or -1. */
	public static int GetFontVectorInd(String sID)
	{
		for (int i = 0; i < m_vFonts.size(); i++)
			if (m_vFonts.get(i).sID.equals(sID))
				return i;
		return -1;
	}
}
