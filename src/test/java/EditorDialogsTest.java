/*
 * Drives the add-element and add-pattern dialogs with a real display, with a test callback
 * standing in for the user. Run builds a main frame, optionally gives it a current pattern, and
 * creates the dialog. It hooks windowOpened so the callback acts on the open dialog and then hides
 * it. The modal show blocks until the dialog is hidden, so invokeAndWait returns only after the
 * callback has run, and the result getters are read after that. Errors from the callback or the
 * event thread go into a one-element array and are rethrown as AssertionError. Press finds buttons
 * by their label.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.function.Consumer;

import javax.swing.JButton;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The editor dialogs under a display (xvfb-run on CI): each is shown modally, the "user" acts once it opens.
public class EditorDialogsTest
{
  /**
   * Host state is reset first. The assumption then skips each test when there is no display,
   * instead of failing when the Swing windows are built.
   */
  @BeforeEach
  void SetUp()
  {
    Host.Reset();
    Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "no display");
  }

  /**
   * bPattern picks UIEAddPatternDialog over UIEAddDialog. A non-null sPattern becomes the frame's
   * current pattern, which the pattern-copy option reads.
   */
  static UIEAddDialog Run(boolean bPattern, String sPattern, Consumer<UIEAddDialog> cUser) throws Exception
  {
    UIEMainFrame cFrame = new UIEMainFrame("editor");
    if(sPattern != null)
      cFrame.m_currPattUI = new UIEPattern(sPattern);
    UIEAddDialog cDlg = bPattern ? new UIEAddPatternDialog(cFrame, "pattern") : new UIEAddDialog(cFrame, "add");
    // A one-element array, so the anonymous listener and the lambda can both write to it. A later
    // error overwrites an earlier one.
    Throwable[] aErr = { null };
    cDlg.addWindowListener(new WindowAdapter()
    {
      public void windowOpened(WindowEvent e)
      {
        try { cUser.accept(cDlg); }
        catch(Throwable t) { aErr[0] = t; }
        // Hiding the dialog ends its modal show. It runs even after cUser throws, because the
        // catch comes first, so a failing callback cannot hang the test.
        cDlg.setVisible(false);
      }
    });
    // Catches exceptions that escape on other threads. It is reset to null afterwards, so a later
    // test's stray exceptions are not captured into this array.
    Thread.setDefaultUncaughtExceptionHandler((t, e) -> aErr[0] = e);	// thrown on the event thread
    // SetData, CreateComponents and Clear run in this order before show, so the callback meets a
    // freshly cleared dialog; the first test expects the id field to read "ID_" at that point.
    EventQueue.invokeAndWait(() -> { cDlg.SetData(cFrame); cDlg.CreateComponents(); cDlg.Clear(); cDlg.show(); });
    Thread.setDefaultUncaughtExceptionHandler(null);
    cFrame.dispose();
    if(aErr[0] != null)
      throw new AssertionError(aErr[0]);
    return cDlg;
  }

  // The dialogs keep no field for their buttons: find them by text
  static boolean Press(Container c, String sText)
  {
    // Depth-first search through nested containers. The first button whose trimmed text matches is
    // clicked; the result is false when none matches, and callers ignore it.
    for(Component cChild : c.getComponents())
    {
      if(cChild instanceof JButton && ((JButton)cChild).getText().trim().equals(sText))
      {
        ((JButton)cChild).doClick();
        return true;
      }
      if(cChild instanceof Container && Press((Container)cChild, sText))
        return true;
    }
    return false;
  }

  @Test
  void AddNewElementOfChosenClass() throws Exception
  {
    // Picking "Button" in the class list fills the class-name field with "UIButton", and that
    // value becomes the result.
    UIEAddDialog cDlg = Run(false, null, d -> {
      assertEquals("ID_", d.m_swId.getText());
      d.m_swId.setText("ID_OK");
      d.m_swClassList.setSelectedItem("Button");
      assertEquals("UIButton", d.m_swClassName.getText());
      Press(d, "Add");
    });
    assertEquals(UIEAddDialog.ADDING_NEW_ELEM, cDlg.ResultType());
    assertEquals("ID_OK", cDlg.NewId());
    assertEquals("UIButton", cDlg.ResultClassName());

    // The class name typed over the default is kept
    cDlg = Run(false, null, d -> { d.m_swClassName.setText("UIMyMenu"); Press(d, "Add"); });
    assertEquals("UIMyMenu", cDlg.ResultClassName());
  }

  @Test
  void PatternCopyShowsPatternClass() throws Exception
  {
    // With "UIMenuButton" as the frame's current pattern, choosing pattern copy disables the class
    // field and shows the pattern's class there.
    UIEAddDialog cDlg = Run(false, "UIMenuButton", d -> {
      d.m_swId.setText("ID_COPY");
      d.m_swPatternCopy.doClick();
      assertFalse(d.m_swClassName.isEnabled());
      assertEquals("UIMenuButton", d.m_swClassName.getText());
      Press(d, "Add");
    });
    assertEquals(UIEAddDialog.ADDING_PATTERN, cDlg.ResultType());
    assertEquals("ID_COPY", cDlg.NewId());
    // A pattern copy reports no class name. With no current pattern the field shows "???", and
    // that callback presses nothing; the listener just closes the dialog.
    assertNull(cDlg.ResultClassName());

    // No pattern selected
    Run(false, null, d -> { d.m_swPatternCopy.doClick(); assertEquals("???", d.m_swClassName.getText()); });
  }

  @Test
  void PatternDialogImportNewAndCancel() throws Exception
  {
    // The import option exists only on UIEAddPatternDialog, hence the cast. It yields
    // ADDING_PATTERN_IMPORT with the typed id.
    UIEAddDialog cDlg = Run(true, null, d -> {
      d.m_swId.setText("ID_FILE");
      ((UIEAddPatternDialog)d).m_swPatternImport.doClick();
      Press(d, "Add");
    });
    assertEquals(UIEAddPatternDialog.ADDING_PATTERN_IMPORT, cDlg.ResultType());
    assertEquals("ID_FILE", cDlg.NewId());

    // Picking a class after the pattern copy goes back to a new element
    cDlg = Run(true, null, d -> {
      // Order matters: new element, then pattern copy, then a class pick. The last step returns
      // the dialog to a new element of that class.
      d.m_swNewElem.doClick();
      d.m_swPatternCopy.doClick();
      d.m_swClassList.setSelectedItem("Button");
      Press(d, "Add");
    });
    assertEquals(UIEAddDialog.ADDING_NEW_ELEM, cDlg.ResultType());
    assertEquals("UIButton", cDlg.ResultClassName());

    // Cancel yields ADDING_CANCEL and an empty id, even though an id was typed.
    cDlg = Run(true, null, d -> { d.m_swId.setText("ID_NO"); Press(d, "Cancel"); });
    assertEquals(UIEAddDialog.ADDING_CANCEL, cDlg.ResultType());
    assertEquals("", cDlg.NewId());
  }
}
