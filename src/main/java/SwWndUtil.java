/*
 * Static helpers that build Swing parts for the dialogs: box-layout panels with an optional titled
 * frame around padding, and buttons. MakeButton and MakeRadioButton create the button, pass it
 * through the shared SetUp step, and cast the result back; the cast holds because SetUp returns
 * the object it was given.
 */
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

// Building blocks of the UI editor dialogs

public class SwWndUtil
{
  static JPanel MakeBoxPanel(int nAxis)
  {
    JPanel swPane = new JPanel();

    // BoxLayout takes the panel it lays out, so the panel is created first and then handed to its
    // own layout.
    swPane.setLayout(new BoxLayout(swPane, nAxis));

    return swPane;
  }

  // An empty title gives only the inner gaps, without a frame
  static JPanel MakeBoxPanel(int nAxis, String sTitle, int nTop, int nLeft, int nBottom, int nRight)
  {
    JPanel swPane = MakeBoxPanel(nAxis);

    // sTitle must not be null, since length() is called on it.
    if(sTitle.length() == 0)
      swPane.setBorder(BorderFactory.createEmptyBorder(nTop, nLeft, nBottom, nRight));
    else
      swPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(sTitle),
        BorderFactory.createEmptyBorder(nTop, nLeft, nBottom, nRight)));

    return swPane;
  }

  static JButton MakeButton(String sText, String sToolTip, ActionListener cListener)
  {
    return (JButton)SetUp(new JButton(sText), sToolTip, cListener);
  }

  static JRadioButton MakeRadioButton(String sText, String sToolTip, ActionListener cListener)
  {
    return (JRadioButton)SetUp(new JRadioButton(sText), sToolTip, cListener);
  }

  static AbstractButton SetUp(AbstractButton swButton, String sToolTip, ActionListener cListener)
  {
    if(sToolTip != null)
      swButton.setToolTipText(sToolTip);

    if(cListener != null)
      swButton.addActionListener(cListener);

    return swButton;
  }
}
