// Engine stand-in: the engine's static text control (UIStatic).
public class UIStatic extends UIControlObject
{
}
