/**
 * Simple info screen
 */
public class InfoScreen {
	
	////////////////////////////////////////////////////////////////////////
	// External parts data
	
	static float _TITLE_Y      = 0.25f;
	/**
	 * Sizes and positions are fractions of the screen size.
	 */
	static float _TITLE_WIDTH  = 0.5f;
	static float _TITLE_HEIGHT = 0.1f;

	static float _TEXT_Y        = 0.3f;
	static float _TEXT_WIDTH    = 0.5f;
	static float _TEXT_HEIGHT   = 0.5f;
	
	////////////////////////////////////////////////////////////////////////
	// Data
	
	Sprite cTitle = null;
	Sprite cBlack = null;
	Sprite cText = null;
	int nBlackTex = 0;
	
	////////////////////////////////////////////////////////////////////////
	// Public methods
	
	// Display black screen with title and text
	void DisplayScreen(Module mod, String sTitle, String sText){
		float fScreenWidth  = GameObject.GetScreenWidth();
		float fScreenHeight = GameObject.GetScreenHeight();
		
		// Create background
		cBlack = (Sprite)mod.CreateObject("Sprite");
		mod.AddSprite(cBlack);
		cBlack.MoveTop();
		cBlack.SetPos(new Vector(0,0,0));
		// The black sprite covers the whole screen starting at the origin.
		cBlack.SetSize(new Vector(fScreenWidth, fScreenHeight, 0));
		// The id is kept so DeleteScreen can release it; 0 is treated as no texture.
		nBlackTex = cBlack.AddTexture("CH_K_Czarny.png");
		cBlack.SetTexture(nBlackTex, new Rect(0,0,1,1));
		
		// Create Title
		cTitle = (Sprite)mod.CreateObject("Sprite");
		mod.AddSprite(cTitle);
	    cTitle.MoveTop();
	    cTitle.SetTextPosFlags(ESpriteText.HORIZ_MIDDLE);
	    cTitle.SetFont(ChromeFonts.FONT_HUD_BIGGER);
	    // Centred horizontally: x = width × (1 − 0.5) × 0.5 = 0.25 × width, so the title spans
	    // 25–75 % of the screen.
	    cTitle.SetPos(new Vector(fScreenWidth*(1-_TITLE_WIDTH)*0.5f, fScreenHeight*_TITLE_Y, 0.0f));
	    cTitle.SetSize(new Vector(_TITLE_WIDTH*fScreenWidth, _TITLE_HEIGHT*fScreenHeight, 0.0f));
	    cTitle.DisplayText(Text.Get(sTitle));
	    cTitle.Show();
	    
	    // Create text 
	    cText = (Sprite)mod.CreateObject("Sprite");
	    mod.AddSprite(cText);
	    cText.MoveTop();
	    cText.SetTextPosFlags(ESpriteText.MULTILINE);
	    cText.SetFont("MSSansSerif10");
	    // The x offset uses _TITLE_WIDTH, which lines the text up with the title while both widths
	    // are 0.5.
	    cText.SetPos(new Vector(fScreenWidth*(1-_TITLE_WIDTH)*0.5f, fScreenHeight*_TEXT_Y, 0.0f));
	    cText.SetSize(new Vector(_TEXT_WIDTH*fScreenWidth, _TEXT_HEIGHT*fScreenHeight, 0.0f));
	    cText.DisplayText(Text.Get(sText));
	    cText.Show();
	}
	
	void Black(){
		// Needs a prior DisplayScreen, since cBlack is null otherwise.
		cBlack.Show();
	}
	
	// Delete sprites
	void DeleteScreen(){
		
		// DeleteScreen uses all three sprites, so it needs a DisplayScreen since the last
		// deletion.
		if (nBlackTex != 0){
			cBlack.ReleaseTexture(nBlackTex);
		}
		cBlack.DetachFromParent();
		cBlack.GetModule().RemoveSprite(cBlack);
		cBlack.delete();
		cBlack = null;
		
		cTitle.DetachFromParent();
		cTitle.GetModule().RemoveSprite(cTitle);
		cTitle.delete();
		cTitle = null;
		
		cText.DetachFromParent();
		cText.GetModule().RemoveSprite(cText);
		cText.delete();
		cText = null;
	}
}
