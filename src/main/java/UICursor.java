public class UICursor extends Sprite 
{

	/**
	 * One scratch vector shared by every cursor and call; it holds only the last value set.
	 */
	static Vector l_vTemp = new Vector();
	
	class TextureData
	{	int m_nNo = 0;
		String m_sName = null;
	}

	Sprite toolTip = null;
	String sToolTipTex = null;
	float fToolTipMargin = 2;

	TextureData cToolTipTex = null;
	Vector vCursorSize = new Vector();
	java.util.Vector<TextureData> m_vTextures = null;
	Sprite    m_cCursorPoint		 = null;		// Sprite containing current cursor image
	TextureData m_cCurrTex = null;
	
	void OnCreate()
	{
		ProcessCapturedMouseMove(true);
		m_vTextures = new java.util.Vector<TextureData>();
	}

	void Init(Module mod)
	{
		ProcessMouse(true);
		// I put cursor to bg that is the biggest
		SetSize(l_vTemp.Set(GetScreenWidth(), GetScreenHeight(), 0));
		mod.AddSprite(this);
		//ew. move cursor creation to Module.Init
		m_cCursorPoint = CreateCursorPoint();
		// Taken from the 32x32 pointer; DisplayToolTip uses it to offset the tooltip.
		vCursorSize = m_cCursorPoint.GetSize();
	}

	Sprite CreateCursorPoint()
	{	Sprite cCursorPoint = (Sprite)GetModule().CreateObject("Sprite");
		if (cCursorPoint == null)
		{	LogLine("Nie moge utworzyc wskaznika");
			return null;
		}
		cCursorPoint.SetSize(l_vTemp.Set(32, 32, 0.0f)); // This could be fixed and then probably the sprite would be created earlier in project
		cCursorPoint.SetPos(l_vTemp.Set(0, 0, 0.0f));
		cCursorPoint.ProcessMouse(false);
		GetModule().AddSprite(cCursorPoint);
		// Raised after AddSprite so it draws above sprites already added.
		cCursorPoint.MoveTop();
		return cCursorPoint;
	}

	/**
	 * True once SetCursorTex has set a texture, false again after ClearTexture.
	 */
	boolean IsFixed()
	{
    if (m_cCurrTex != null) return true;
    else return false;
	}

	void SetToolTipTextColor(float fR, float fG, float fB)
	{
		if (toolTip != null)
			toolTip.SetTextColor(fR, fG, fB, 1);
		else
		CrashLog("Cursor.SetToolTipTextColor : musisz najpierw utworzyc sprite tooltipa!!!");
	}

	void InitToolTip(Module mod, String sTexName, Rect rTexPos, String sFontID, float fR, float fG, float fB, float fA)
	{
		// When toolTip == null - we do not have sprite
		if(toolTip == null)
		{
      //ew. warn when called mulitple times
			toolTip = (Sprite) mod.CreateObject("Sprite");
			// With a null or empty name, the tooltip has no texture and cToolTipTex stays null.
			if(sTexName != null && sTexName.length() > 0)
			{	cToolTipTex = AddTex(sTexName);
				toolTip.SetTexture(cToolTipTex.m_nNo, rTexPos);
			}
			toolTip.SetSize(Vector.Zero);	// Start with size = 0 just to hide it
			toolTip.SetPos(Vector.Zero);
			toolTip.ProcessMouse(false);
			// Needs Init to have run first, because the tooltip is parented to the pointer sprite.
			m_cCursorPoint.AddChild(toolTip);
			toolTip.MoveTop();
		}

		if(m_cCursorPoint != null )
		    vCursorSize = m_cCursorPoint.GetSize();
		
		// Runs on every call, so a later call changes font and colour without recreating the
		// sprite.
		toolTip.SetTextPosFlags( ESpriteText.HORIZ_MIDDLE | ESpriteText.VERT_MIDDLE );
		if(sFontID == null)
			toolTip.SetFont("MSSansSerif12");
		else
			toolTip.SetFont(sFontID);
		toolTip.SetTextColor(fR, fG, fB, fA);
		
		
	}

	TextureData GetTex(String sName)
	{	TextureData cTexSelected = null;
		// Returns the last entry with that name, or null. sName must not be null.
		for (int i = 0; i < m_vTextures.size() ; i++)
		{
			TextureData cTex = m_vTextures.elementAt(i);
			if (sName.equals(cTex.m_sName))
				cTexSelected = cTex;

		}

		return cTexSelected;
	}

	TextureData AddTex(String sName)
	{	TextureData cTex = new TextureData();
		cTex.m_sName = sName;
		cTex.m_nNo = AddTexture(sName, true, true);
		// Remember the texture so it can be reused and released later
		if (m_vTextures != null)
			m_vTextures.addElement(cTex);
		return cTex;
	}

	void SetCursorTex(String sName)
	{
		if (m_cCursorPoint == null)
		{	LogLine("Nie utworzony wskaznik");
			return;
		}
    if (sName == null)
    {
      Tools.CrashLogWarning("Setting null cursor \n");
      return;
    }
		// Check if texture already added
		TextureData cTex = GetTex(sName);
		// Each name is loaded once through this path and its id reused afterwards.
		if (cTex == null)
			cTex = AddTex(sName);

		m_cCursorPoint.SetTexture(cTex.m_nNo, new Rect(0, 0, 1, 1));
		m_cCurrTex = cTex;
	}
	
	// because cursors should not always have a texture it's better to explicity clear out the
	// texture instead of passing a null to SetCursorTex
	void ClearTexture()
	{
		if (m_cCursorPoint != null)
			m_cCursorPoint.SetNoTexture();
		m_cCurrTex = null;
	}

	String GetTextureName()
	{
		if (m_cCurrTex != null)
			return m_cCurrTex.m_sName;
		else
			return null;
	}

	void OnChangeResolution()
	{
		// I put cursor to bg that is the biggest
		SetSize(l_vTemp.Set(GetScreenWidth(), GetScreenHeight(), 0));
	}

	void OnMouseMove(float fMouseX, float fMouseY, int iButtonsFlags)
	{
		if (m_cCursorPoint != null)
			m_cCursorPoint.SetPos( l_vTemp.Set(fMouseX, fMouseY, 0 ) );
		else
			LogLine("Sprajt dla kursora jest null: nie moge go przesunac wiec ");
	}

	public void Hide()
	{
		if (m_cCursorPoint != null)
			m_cCursorPoint.Hide();
	}

	public void Show()
	{
		if (m_cCursorPoint != null)
			m_cCursorPoint.Show();
	}


	public void MoveTop()
	{
		super.MoveTop();
		
		//When cursor/tooltip is overlapped by some gui element
		//we get some disappearing effect so lest put it top
		//a cousrs eonly as last resort, after everything
		if ( toolTip != null )
			toolTip.MoveTop();
		if ( m_cCursorPoint != null )
			m_cCursorPoint.MoveTop();
	}

	void DisplayToolTip(String sText)
	{
		// No text? hide it

		float fScreenWidth=0, fScreenHeight=0;

		// Needs Init and InitToolTip first. sText must be non-null; an empty string hides the
		// tooltip.
		if (sText.length() > 0)
		{
			Vector vCursorPos = m_cCursorPoint.GetPos();
			// The tooltip starts at the pointer's bottom-right corner: cursor at (100,50) with
			// size 32x32 gives (132,82).
			Vector vToolTipPos = new Vector(vCursorPos.fX + vCursorSize.fX, vCursorPos.fY+vCursorSize.fY,0);
			fScreenWidth = GetScreenWidth();
			fScreenHeight = GetScreenHeight();
			Vector vTextSize = toolTip.GetTextExtent( sText );
			// The margin is added on both sides: text 60x14 becomes 64x18.
			vTextSize.fX += fToolTipMargin * 2;
			vTextSize.fY += fToolTipMargin * 2;
			toolTip.SetSize(vTextSize);
			// Bottom overflow lifts the tooltip by the cursor height: Y 590 + 18 > 600 gives 558.
			// Right overflow aligns its right edge with the screen: X 780 + 64 > 800 gives 736.
			if (vToolTipPos.fY + vTextSize.fY > fScreenHeight ) vToolTipPos.fY -= vCursorSize.fY;
			if (vToolTipPos.fX + vTextSize.fX > fScreenWidth ) vToolTipPos.fX = fScreenWidth - vTextSize.fX;
			toolTip.SetPos(vToolTipPos);
			toolTip.DisplayText( sText );
			toolTip.Show(); 	// in case it was hidden
		}
		else
			toolTip.Hide();
	}
	
	public void SetPos(Vector vPos)
	{
		// Moves the system cursor as well as the pointer sprite.
		SetCursorPos( vPos );
    if ( m_cCursorPoint != null )
    {
      m_cCursorPoint.SetPos( vPos );
    }
	}
	
	public Vector GetPos()
	{
		// Position comes from the pointer sprite, not from this full-screen sprite.
		return m_cCursorPoint.GetPos();
	}

	void Destroy()
	{
		if (GetModule() == null)
		{
			return;
		}

		if( toolTip != null )
		{
			GetModule().RemoveSprite(toolTip);
			toolTip.delete();
			toolTip = null;
		}
		// The rest runs only while a pointer exists. Nulling it at the end makes repeat calls stop
		// here.
		if ( m_cCursorPoint == null ) return;

		ReleaseTextures();

		// The cursorIcon must be deleted!
		if ( m_cCursorPoint != null )
			GetModule().RemoveSprite(m_cCursorPoint);
		GetModule().RemoveSprite(this);
		m_cCursorPoint.delete();
		m_cCursorPoint = null;
	}

	void ReleaseTextures()
	{
		// Removes from the head until empty. An id of 0 means no texture to release.
		while (m_vTextures.size() > 0)
		{
			TextureData cTex = m_vTextures.elementAt(0);
			if (cTex.m_nNo != 0)
				ReleaseTexture(cTex.m_nNo);
			cTex.m_nNo = 0;
			m_vTextures.removeElement(cTex);
		}
	}


	void OnDestroy()
	{
		Destroy();
	}

	void Logtofile()
	{
		CrashLog("Cursor " + this + "\n" +
				 "m_cCursorPoint " + m_cCursorPoint + "\n" + " " + "\n" +
				 "\n" +
				 "\n" +
				 "\n" +
				 "\n" +
				 "\n" +
				 "\n");
	}
	
}
