/*
 * A modal Swing dialog that asks how a new UI element is added: as a new empty element of a class
 * picked from a list, or as a copy of the selected pattern, with an id typed by the user. A caller
 * builds it, calls SetData and CreateComponents before show, since show and every listener read
 * the widgets those make. show blocks until Add or Cancel hides the dialog; then ResultType, NewId
 * and ResultClassName give the outcome. Radio, combo and listeners keep the class-name field in
 * step with the chosen option.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;

//Dialog used while adding new elements

public class UIEAddDialog extends JDialog
{
	static final long serialVersionUID = 0;

	UIEMainFrame m_cMainFrame;

	SwEdit m_swId;

	JRadioButton m_swNewElem;
	JComboBox m_swClassList;
	SwEdit m_swClassName;

	JRadioButton m_swPatternCopy;

  /**
   * Result codes for m_nResultType; UIEAddPatternDialog adds a fourth one.
   */
  static final int ADDING_CANCEL      = 0;
  static final int ADDING_NEW_ELEM    = 1;
  static final int ADDING_PATTERN     = 2;
  
  String   m_sNewId;
  int   m_nResultType;
  String   m_sResultClassName;
  
  ButtonGroup m_swTypeGroup;
  
  public UIEAddDialog(UIEMainFrame frame, String sTitle)
  {
    // true makes the dialog modal, so show returns only once a listener calls setVisible(false).
    super(frame, sTitle, true);
    
    m_cMainFrame = null;
    
    m_swId = null;
    
    m_swNewElem = null;
    m_swClassList = null;
    m_swClassName = null;
    
    m_swPatternCopy = null;
    
    //No data

    m_sNewId = "";
    // Closing the window without a button leaves the result at its last value; it starts as cancel
    // here, and Clear sets it back.
    m_nResultType = ADDING_CANCEL;
    m_sResultClassName = null;
    
    m_swTypeGroup = null;
  }
  
  void SetParams(int xPos, int yPos, int xSize, int ySize) 
  {
    setLocation(xPos, yPos);

    setSize(xSize, ySize);
  }

  void SetData(UIEMainFrame cMainFrame)
  {
    m_cMainFrame = cMainFrame;
  }
  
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

    swToolPane.add( SwWndUtil.MakeButton(" Cancel ", null, new CancelListener()), BorderLayout.CENTER);
    swPane.add(swToolPane);

    swPane.add( Box.createVerticalStrut(10) );

    JRootPane swRoot = getRootPane();
    
    swRoot.setContentPane(swPane);
    
    //Minimal pack
    pack();
  }
  
  JPanel MakeId()
  {
    JPanel swPane = SwWndUtil.MakeBoxPanel(BoxLayout.X_AXIS, " Id ", 5, 5, 5, 5);
    
    //No valid Id is displayed. User himself should type some

    m_swId = new SwEdit(swPane);
    
    swPane.add(m_swId);
    
    return swPane;
  }

  JPanel MakeNewElem()
  {
    JPanel swPane = SwWndUtil.MakeBoxPanel(BoxLayout.X_AXIS, "", 5, 5, 5, 5);
    
    m_swNewElem = SwWndUtil.MakeRadioButton(" New empty element", null, null);

    m_swNewElem.addActionListener(new RadioNewElemListener());
    
    swPane.add(m_swNewElem);

    // Items are class names without prefix; picking "Button" fills the class-name field with
    // "UIButton".
    m_swClassList = new JComboBox();
    m_swClassList.addItem("Window");
    m_swClassList.addItem("Static");
    m_swClassList.addItem("ControlObject");
    m_swClassList.addItem("Button");
    m_swClassList.addItem("MenuButton");
    m_swClassList.addItem("Menu");
    
    m_swClassList.addActionListener(new ComboListener());



    
    swPane.add(m_swClassList);
    
    return swPane;
  }

  JPanel MakeClassNameElem()
  {
    JPanel swPane = SwWndUtil.MakeBoxPanel(BoxLayout.X_AXIS, " Class Name ", 5, 5, 5, 5);
    
    m_swClassName = new SwEdit(swPane);
    
    swPane.add(m_swClassName);
    
    return swPane;
  }
  
  JPanel MakePatternCopy()
  {
    JPanel swPane = SwWndUtil.MakeBoxPanel(BoxLayout.X_AXIS, "", 5, 11, 5, 11);
    
    m_swPatternCopy = SwWndUtil.MakeRadioButton(" Copy of element selected as pattern ", null, null);
    
    m_swPatternCopy.addActionListener(new RadioPatternCopyListener());

    swPane.add(m_swPatternCopy);
    
    return swPane;
  }
  
  JPanel MakeNewAndPattern()
  {
    JPanel swPane = SwWndUtil.MakeBoxPanel(BoxLayout.Y_AXIS, " Element type ", 10, 10, 10, 10);

    swPane.add( MakeNewElem() );

    swPane.add( Box.createVerticalStrut(10) );
    
    swPane.add( MakeClassNameElem() );

    swPane.add( Box.createVerticalStrut(10) );

    swPane.add( MakePatternCopy() );
    
    //Group all radios
    
    m_swTypeGroup = new ButtonGroup();
    
    // The group keeps the two radios exclusive, so at most one branch in AddListener runs.
    m_swTypeGroup.add(m_swNewElem);
    m_swTypeGroup.add(m_swPatternCopy);
    
    //Default choice
    m_swNewElem.setSelected(true);
    
    return swPane;
  }
  
  //=======================================================
  //READ DATA
  
  int ResultType()
  {
    return m_nResultType;
  }
  
  String NewId()
  {
    return m_sNewId;
  }
  
  String ResultClassName()
  {
    return m_sResultClassName;
  }
  
  void Clear()
  {
    // Clear resets the id text, id and result type but not ResultClassName, the radios or the
    // class-name field; show refreshes that field.
    m_swId.setText("ID_");
    m_sNewId = "";
    m_nResultType = ADDING_CANCEL;
  }
  
  //=======================================================
  public void show()
  {
    Logger.CrashLog("UIEAddDialog.SHOW");

    // UIEAddPatternDialog does not display the class-name field, so its refresh is skipped there.
    if(!(this instanceof UIEAddPatternDialog))
    {

    // Re-syncs the field with the radio on each show. In the pattern branch with no pattern the
    // old text stays, while RadioPatternCopyListener writes "???".
    if(m_swNewElem.isSelected())
    {
      m_swClassName.setEnabled(true);
      m_swClassName.setText("UI" + m_swClassList.getSelectedItem());
    }
    else
    {
      //Should be disabled
      m_swClassName.setEnabled(false);
      //However it still should contain some text
      //Display class of the pattern, if available

      if( (m_cMainFrame.m_currPattUI != null) && (m_cMainFrame.m_currPattUI.m_cWnd != null) )
        m_swClassName.setText(m_cMainFrame.m_currPattUI.m_cWnd.m_sClassName);
    }
    
    }

    // Blocks here, as the dialog is modal, until Add or Cancel hides it.
    super.show();
  }
  
  //=======================================================
  // Listeners
  //=======================================================
  //New element
  //=======================================================
  
  class AddListener implements ActionListener
  {
    public void actionPerformed(ActionEvent evt)
    {
      Logger.LogLine("ADD PANEL: CONFIRM");
      
      // Typed id and class name are taken as they are, with no checks. A pattern copy leaves
      // ResultClassName at its previous value.
      if(m_swNewElem.isSelected())
        {
        m_sResultClassName = m_swClassName.getText();
        m_nResultType = ADDING_NEW_ELEM;
        m_sNewId = m_swId.getText();
        Logger.LogLine("ADD PANEL: new Elem " + m_sResultClassName);
        }
        
        if(m_swPatternCopy.isSelected())
        {
        m_nResultType = ADDING_PATTERN;
        m_sNewId = m_swId.getText();
        }
       
      setVisible(false);
    }
  }
  
  class CancelListener implements ActionListener
  {
    public void actionPerformed(ActionEvent evt)
    {
      Logger.LogLine("CANCEL Adding");
      
      //Result
      m_nResultType = ADDING_CANCEL;

      setVisible(false);
    }
  }
  
  //=======================================================
  class RadioNewElemListener implements ActionListener
  {
    public void actionPerformed(ActionEvent evt)
    {
      //Enable component

      m_swClassName.setEnabled(true);
      m_swClassName.setText("UI" + m_swClassList.getSelectedItem());
    }
  }
  //=======================================================
  class RadioPatternCopyListener implements ActionListener
  {
    public void actionPerformed(ActionEvent evt)
    {
      //Disable text

      m_swClassName.setEnabled(false);
      
      //However it still should contain some text
      //Display class of the pattern, if available

      if( (m_cMainFrame.m_currPattUI != null) && (m_cMainFrame.m_currPattUI.m_cWnd != null) )
        m_swClassName.setText(m_cMainFrame.m_currPattUI.m_cWnd.m_sClassName);
      else
        m_swClassName.setText("???");
    }
  }

  class ComboListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // setSelected fires no action event, so the enabling and text update below are done here
      // rather than by RadioNewElemListener.
      m_swNewElem.setSelected(true);

      m_swClassName.setEnabled(true);//In case it's disabled
      m_swClassName.setText("UI" + m_swClassList.getSelectedItem());
    }
  };
  
}
