/**
 * A text control that shows its own text as a heading and stacks credit names beneath it, fading
 * all of that text in or out together. AddName fills one UIStatic child per name, reusing windows
 * from m_vNameWindows by index and creating new ones only when none is free. Clear drops the names
 * but keeps the windows, hidden, for later reuse. Show and Hide only set a target alpha; OnFrame
 * then moves the current alpha toward that target at a rate set by m_fBlendTime. A static counter
 * tracks how many of these controls exist between OnCreate and OnDestroy.
 */
public class CreditsEntryWindow extends UIControlObject
{
    java.util.Vector m_vNameWindows = new java.util.Vector();
    java.util.Vector m_vNames = new java.util.Vector();

    Vector vMargin = new Vector(0.0f, 10.0f, 0.0f);

    float m_fBlendTime = 1.0f;
    float m_fLineSpacing = 5.0f;

    float m_fDestAlpha = 0.0f;

    /**
     * Shared by every instance: raised in OnCreate and lowered in OnDestroy, so it counts controls
     * that are currently alive.
     */
    static int nLiveEntries = 0;
    
    public void OnCreate()
    {
        ActivateOnModule();
        super.OnCreate();
        nLiveEntries++;
    }
    
    public void OnDestroy()
    {
        super.OnDestroy();
        nLiveEntries--;
    }

    public void SetText(String sText)
    {
        super.SetText(sText);

        Vector vTextSize = GetTextExtent(sText);

        // Keeps the current width and sets the height to the height of the new text.
        SetRealSize(new Vector(GetSize().fX, vTextSize.fY, 0.0f));
    }

    public void Show()
    {
    	m_fDestAlpha = 1.0f;
        // Text starts fully transparent so that OnFrame can fade it up to the target of 1.
        SetTextAlphaForAll(0.0f);
        super.Show();
    }
    
    public void Hide()
    {
    	// Only the target changes here; OnFrame lowers the alpha step by step until it reaches 0.
    	m_fDestAlpha = 0.0f;
    }
    
    float fLastFrameTime = 0.0f;

    public void OnFrame()
    {
    	// On the first frame the start time is taken now, so the first delta is 0 and no fade step
    	// happens.
    	if(fLastFrameTime == 0.0f) {
    		fLastFrameTime = GetTime();
    	}
    	
    	float fTimeDelta = GetTime() - fLastFrameTime;

        super.OnFrame();
        
        if(m_fDestAlpha > m_fCurTextAlpha)
        {
            // The step is elapsed time divided by blend time. With blend time 1.0 and a 0.25 s
            // frame, alpha rises by 0.25, and it is clamped so it never passes the target.
            m_fCurTextAlpha += fTimeDelta * (1.0f / m_fBlendTime);
            if(m_fDestAlpha < m_fCurTextAlpha)
                m_fCurTextAlpha = m_fDestAlpha;
        }else
        if(m_fDestAlpha < m_fCurTextAlpha)
        {
            m_fCurTextAlpha -= fTimeDelta * (1.0f / m_fBlendTime);
            if(m_fDestAlpha > m_fCurTextAlpha)
                m_fCurTextAlpha = m_fDestAlpha;
        }
                
        SetTextAlphaForAll(m_fCurTextAlpha);

        if(m_fCurTextAlpha == 0.0f && m_fDestAlpha == 0.0f)Hide();

        fLastFrameTime = GetTime();
    }

    void AddName(ChromeCredits.CreditName cName)
    {
        UIStatic cWnd = null;

        m_vNames.addElement(cName);

        // After the add, the new name's index is size-1. An existing window with that index, left
        // hidden by Clear, is reused.
        if(m_vNames.size() <= m_vNameWindows.size())
        {
            cWnd = (UIStatic)m_vNameWindows.elementAt(m_vNames.size() - 1);
        }else
        {
            UIStatic cPattern = (UIStatic)GetPattern("Static");

            cWnd = (UIStatic)CreateObject("UIStatic");
            // The id carries the name's index, for example "_NAME_0" for the first one.
            cWnd.m_sId = "_NAME_" + (m_vNames.size() - 1);

            if(cPattern != null)
            {
                // Applies the "Static" pattern's settings to the new window, but only when that
                // pattern exists.
                cWnd.Copy(cWnd, cPattern);
            }

            cWnd.OnSizeAndPos();
            AddElement(cWnd);
            m_vNameWindows.addElement(cWnd);
        }
        
        cWnd.SetVisible(true);
        
        cWnd.SetText(cName.m_sName);
        cWnd.SetFont(cName.m_sFontName);
        cWnd.SetFontScale(cName.m_fFontScale);
        cWnd.SetTextPosFlags(cName.m_nFontFlags);
        
        // Y position is the heading's bottom plus this name's spacing, plus the height and spacing
        // of each earlier name. Heading at y 100 with height 20, spacing 5 and a first name 15
        // high: first name at 125, second at 100+20+5+15+5 = 145.
        float fPosY = GetPos().fY + GetSize().fY + cName.m_fLineSpacing;
        
        for(int i = 0; i < (m_vNames.size() - 1); i++)
        {
            fPosY += ((UIWindow)m_vNameWindows.elementAt(i)).GetSize().fY + ((ChromeCredits.CreditName)m_vNames.elementAt(i)).m_fLineSpacing;
        }

        cWnd.UpdateLogicSizeAndPos(GetSize(), new Vector(GetPos().fX, fPosY, 0.0f));
        cWnd.OnSizeAndPos();
        cWnd.DisplayText();
    }

    void Clear()
    {
        // Windows are kept and only hidden, so the next AddName calls reuse them from index 0.
        m_vNames.removeAllElements();
        
        for(int i = 0; i < (m_vNameWindows.size()); i++)
        {
            ((UIWindow)m_vNameWindows.elementAt(i)).Hide();
        }
    }
};
