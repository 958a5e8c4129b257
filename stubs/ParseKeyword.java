import java.nio.file.*;
import java.util.ArrayList;

/**
 * Engine stand-in: one entry of an engine script (.scr) file. The format: `!Name(types)` lines
 * declare an entry, `Name(arg, "string arg", ...)` lines are entries, `//` starts a comment.
 * Entries are chained in file order through GetNext().
 */
public class ParseKeyword
{
	String m_sName;
	ArrayList<String> m_aParams = new ArrayList<String>();
	ParseKeyword m_cNext;

	ParseKeyword(String sName) { m_sName = sName; }

	/** The first entry of the file, or null when the file is missing or holds none. */
	static ParseKeyword Parse(String sFile)
	{
		java.util.List<String> aLines;
		try
		{
			aLines = Files.readAllLines(Paths.get(sFile));
		}
		catch (Exception e)
		{
			return null;
		}
		ParseKeyword cFirst = null, cLast = null;
		for (String sLine : aLines)
		{
			ParseKeyword cKey = ParseLine(sLine);
			if (cKey == null)
				continue;
			if (cFirst == null)
				cFirst = cKey;
			else
				cLast.m_cNext = cKey;
			cLast = cKey;
		}
		return cFirst;
	}

	static ParseKeyword ParseLine(String sLine)
	{
		String s = sLine.trim();
		int nOpen = s.indexOf('(');
		if (s.isEmpty() || s.startsWith("//") || s.startsWith("!") || nOpen <= 0)
			return null;
		ParseKeyword cKey = new ParseKeyword(s.substring(0, nOpen).trim());
		StringBuilder sb = new StringBuilder();
		boolean bQuoted = false, bHasArg = false;
		for (int i = nOpen + 1; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (c == '"')
			{
				bQuoted = !bQuoted;
				bHasArg = true;
			}
			else if (!bQuoted && (c == ',' || c == ')'))
			{
				if (bHasArg || sb.length() > 0 || c == ',')
					cKey.m_aParams.add(sb.toString().trim());
				sb.setLength(0);
				bHasArg = false;
				if (c == ')')
					break;
			}
			else
				sb.append(c);
		}
		return cKey;
	}

	public boolean Equals(String sName) { return m_sName.equals(sName); }

	public String GetName() { return m_sName; }

	public ParseKeyword GetNext() { return m_cNext; }

	public String GetSParam(int i) { return i < m_aParams.size() ? m_aParams.get(i) : ""; }

	public int GetIParam(int i) { return (int)GetFParam(i); }

	public float GetFParam(int i)
	{
		try
		{
			return Float.parseFloat(GetSParam(i));
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/** Releases the parsed file. */
	public void delete() {}
}
