/**
 * Engine stand-in: localisation. Get("&KEY&") looks KEY up in the loaded table; with no entry the
 * key itself comes back.
 */
public class Text
{
	public static java.util.Map<String, String> s_mTable = new java.util.HashMap<String, String>();

	public static String Get(String s)
	{
		if (s == null)
			return null;
		String sKey = s;
		if (sKey.length() >= 2 && sKey.startsWith("&") && sKey.endsWith("&"))
			sKey = sKey.substring(1, sKey.length() - 1);
		String sVal = s_mTable.get(sKey);
		return sVal != null ? sVal : sKey;
	}
}
