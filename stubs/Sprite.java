import java.util.ArrayList;

/**
 * Engine stand-in: a 2D screen sprite. It keeps what the game gives it (position, size, text,
 * font, colour, textures, visibility, children); nothing is drawn. Text extents come from a fixed
 * cell of 8 x 16 pixels a character.
 */
public class Sprite extends GameObject
{
	public Vector m_vPos = new Vector();
	public Vector m_vSize = new Vector();
	public String m_sText = "";
	public String m_sFont = null;
	public float[] m_afTextColor = { 1, 1, 1, 1 };
	public int m_nTextPosFlags = 0;
	public boolean m_bVisible = true;
	public boolean m_bProcessMouse = true;
	public boolean m_bCapturedMouseMove = false;
	public ArrayList<String> m_aTextures = new ArrayList<String>();
	public int m_nTexture = 0;
	public Rect m_rTexture = null;
	public Sprite m_cParent = null;
	public ArrayList<Sprite> m_aChildren = new ArrayList<Sprite>();
	/** Where the engine's mouse cursor is. */
	public static Vector s_vCursorPos = new Vector();

	public void SetPos(Vector v) { m_vPos.Set(v); }
	public Vector GetPos() { return new Vector(m_vPos); }
	public void SetSize(Vector v) { m_vSize.Set(v); }
	public Vector GetSize() { return new Vector(m_vSize); }
	public void DisplayText(String s) { m_sText = s; }
	public void SetFont(String s) { m_sFont = s; }
	public void SetTextPosFlags(int n) { m_nTextPosFlags = n; }
	public void SetTextColor(float r, float g, float b, float a) { m_afTextColor = new float[] { r, g, b, a }; }
	public void Show() { m_bVisible = true; }
	public void Hide() { m_bVisible = false; }
	public void ProcessMouse(boolean b) { m_bProcessMouse = b; }
	/** The sprite gets OnMouseMove calls while the mouse moves. */
	public void ProcessCapturedMouseMove(boolean b) { m_bCapturedMouseMove = b; }
	void OnMouseMove(float fMouseX, float fMouseY, int iButtonsFlags) {}
	public void SetCursorPos(Vector v) { s_vCursorPos.Set(v); }

	/** Draws the sprite above the others of its module. */
	public void MoveTop()
	{
		ArrayList<Sprite> a = GetModule().m_aSprites;
		if (a.remove(this))
			a.add(this);
	}

	public Vector GetTextExtent(String s) { return TextExtent(s, 1.0f); }

	/** The size of a text in pixels at a font scale. */
	static Vector TextExtent(String s, float fScale)
	{
		int nWidth = 0;
		String[] aLines = s.split("\n", -1);
		for (String sLine : aLines)
			nWidth = Math.max(nWidth, sLine.length());
		return new Vector(nWidth * 8 * fScale, aLines.length * 16 * fScale, 0);
	}

	/** Adds a texture file; returns its number, counted from 1 (0 is no texture). */
	public int AddTexture(String sFile)
	{
		m_aTextures.add(sFile);
		return m_aTextures.size();
	}

	public int AddTexture(String sFile, boolean bMipMaps, boolean bAlpha) { return AddTexture(sFile); }

	public void ReleaseTexture(int nTex)
	{
		if (nTex > 0 && nTex <= m_aTextures.size())
			m_aTextures.set(nTex - 1, null);
		if (m_nTexture == nTex)
			m_nTexture = 0;
	}

	public void SetTexture(int nTex, Rect r)
	{
		m_nTexture = nTex;
		m_rTexture = r;
	}

	public void SetNoTexture() { m_nTexture = 0; }

	public void AddChild(Sprite cChild)
	{
		cChild.DetachFromParent();
		cChild.m_cParent = this;
		m_aChildren.add(cChild);
	}

	public void DetachFromParent()
	{
		if (m_cParent != null)
			m_cParent.m_aChildren.remove(this);
		m_cParent = null;
	}
}
