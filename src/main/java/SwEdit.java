import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JTextField;

// One-line text field of the UI editor dialogs

public class SwEdit extends JTextField
{
  static final long serialVersionUID = 0;

  public SwEdit()
  {
    super(20);

    // In a box panel the field grows in width only
    setMaximumSize(new Dimension(Integer.MAX_VALUE, getPreferredSize().height));
  }

  // The field lines up with the other parts of the panel it is put in
  public SwEdit(JComponent swParent)
  {
    this();

    setAlignmentX(swParent.getAlignmentX());
  }
}
