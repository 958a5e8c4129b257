/*
 * Extends the add dialog with a third option, importing a pattern from a file, selected by a radio
 * with a file field beside it. The class-name field is built but left out of the layout, and Add
 * builds the class name from the combo instead. The caller's order of calls and the reading of
 * results are those of UIEAddDialog, with one more result code.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;

public class UIEAddPatternDialog extends UIEAddDialog
{
  static final long serialVersionUID = 0;
  
  JRadioButton m_swPatternImport;

  /**
   * Follows the base codes 0 to 2.
   */
  static final int ADDING_PATTERN_IMPORT = 3;
  
  SwEdit m_swPatternFile;

  UIEAddPatternDialog(UIEMainFrame frame, String sTitle)
  {
    super(frame, sTitle);
    
    m_swPatternImport = null;
    
    m_swPatternFile = null;
  }
  
  /**
   * Declared again because "new AddListener()" in the base method binds to the base inner class;
   * here it binds to this class's listener, which knows the import option.
   */
  void CreateComponents()
  {
    JPanel swPane = SwWndUtil.MakeBoxPanel(BoxLayout.Y_AXIS);

    //Both 'left right' box and its elements are separated by gaps
    swPane.add( Box.createVerticalStrut(10) );

    swPane.add( MakeId() );

    swPane.add( Box.createVerticalStrut(10) );

    swPane.add( MakeNewAndPattern() );

    swPane.add( Box.createVerticalStrut(10) );
    
    JPanel swToolPane = SwWndUtil.MakeBoxPanel(BoxLayout.X_AXIS);
    
    swToolPane.add( SwWndUtil.MakeButton("   Add   ", null, new AddListener()), BorderLayout.CENTER);

    // Qualified to the base listener, which only sets the result to ADDING_CANCEL and hides the
    // dialog.
    swToolPane.add( SwWndUtil.MakeButton(" Cancel ", null, new UIEAddDialog.CancelListener()), BorderLayout.CENTER);
    swPane.add(swToolPane);

    swPane.add( Box.createVerticalStrut(10) );

    JRootPane swRoot = getRootPane();
    
    swRoot.setContentPane(swPane);
    
    //Minimal pack
    pack();
  }
  
  /**
   * The class-name field is built for the base listeners but not shown: Add takes the class from
   * the combo.
   */
  JPanel MakeNewAndPattern()
  {
    JPanel swPane = SwWndUtil.MakeBoxPanel(BoxLayout.Y_AXIS, " Element type ", 10, 10, 10, 10);

    m_swClassName = new SwEdit();
    swPane.add( MakeNewElem() );

    swPane.add( Box.createVerticalStrut(10) );

    swPane.add( MakePatternCopy() );

    swPane.add( Box.createVerticalStrut(10) );

    swPane.add( MakePatternImport() );
    
    //Group all radios
    
    m_swTypeGroup = new ButtonGroup();
    
    m_swTypeGroup.add(m_swNewElem);
    m_swTypeGroup.add(m_swPatternCopy);
    // All three radios share one group, so selecting any one clears the others.
    m_swTypeGroup.add(m_swPatternImport);

    //Default choice
    m_swNewElem.setSelected(true);
    
    return swPane;
  }
  
  JPanel MakePatternImport()
  {
    JPanel swPane = SwWndUtil.MakeBoxPanel(BoxLayout.Y_AXIS, "", 5, 11, 5, 11);
    
    m_swPatternImport = SwWndUtil.MakeRadioButton(" Import pattern from a file ", null, null);

    swPane.add(m_swPatternImport);

    m_swPatternFile = new SwEdit();
    
    swPane.add(m_swPatternFile);
    
    return swPane;
  }
  
  class AddListener implements ActionListener
  {
    public void actionPerformed(ActionEvent evt)
    {
      Logger.LogLine("ADD PANEL: CONFIRM");
      
      if(m_swNewElem.isSelected())
      {
      // Example: with "Menu" chosen in the combo the class name becomes "UIMenu", whatever the
      // hidden field holds.
      m_sResultClassName = "UI" + m_swClassList.getSelectedItem();
      m_nResultType = ADDING_NEW_ELEM;
      m_sNewId = m_swId.getText();
      Logger.LogLine("ADD PANEL: new Elem " + m_sResultClassName);
      }
      
      if(m_swPatternCopy.isSelected())
      {
      m_nResultType = ADDING_PATTERN;
      m_sNewId = m_swId.getText();
      }

      if(m_swPatternImport.isSelected())
      {
      // Result code 3; the id is read as for a pattern copy.
      m_nResultType = ADDING_PATTERN_IMPORT;
      m_sNewId = m_swId.getText();
      Logger.CrashLog("Success");
      }
      
      setVisible(false);
    }
  }
  
}
