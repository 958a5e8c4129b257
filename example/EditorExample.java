// Plays the UI editor's part: shows each add dialog modally over the editor's main frame and
// prints what the user chose. Run it under a display.

public class EditorExample
{
  public static void main(String[] args) throws Exception
  {
    java.awt.EventQueue.invokeAndWait(() ->
    {
      UIEMainFrame cFrame = new UIEMainFrame("UI editor");
      // A selected pattern, shown by the dialog when its copy is chosen
      cFrame.m_currPattUI = new UIEPattern("UIMenuButton");

      Ask(new UIEAddDialog(cFrame, "Add element"), cFrame);
      Ask(new UIEAddPatternDialog(cFrame, "Add pattern"), cFrame);

      cFrame.dispose();
    });
  }

  static void Ask(UIEAddDialog cDlg, UIEMainFrame cFrame)
  {
    cDlg.SetData(cFrame);
    cDlg.CreateComponents();
    cDlg.Clear();
    // Blocks until Add or Cancel
    cDlg.show();

    System.out.println(cDlg.getTitle() + ": ResultType " + cDlg.ResultType() + ", NewId " + cDlg.NewId()
      + ", ResultClassName " + cDlg.ResultClassName());
    cDlg.dispose();
  }
}
