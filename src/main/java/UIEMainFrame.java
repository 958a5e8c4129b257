import javax.swing.JFrame;

// Main window of the UI editor; the add dialogs are modal over it.

public class UIEMainFrame extends JFrame
{
  static final long serialVersionUID = 0;

  // Element selected as pattern, null while none is
  UIEPattern m_currPattUI;

  public UIEMainFrame(String sTitle)
  {
    super(sTitle);

    m_currPattUI = null;

    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }
}
