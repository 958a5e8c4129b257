// Element of the UI editor selected as pattern: new elements can be made as copies of it.

public class UIEPattern
{
  Wnd m_cWnd;

  // The pattern's window, as much of it as the editor dialogs read
  static class Wnd
  {
    String m_sClassName;
  }

  UIEPattern(String sClassName)
  {
    m_cWnd = new Wnd();
    m_cWnd.m_sClassName = sClassName;
  }
}
