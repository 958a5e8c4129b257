/**
 * Three control-mode codes and a lookup that returns the constant's name, or a fallback for any
 * other value.
 */
public class EODEControlMode
{
    static final int _NONE = 0;
    static final int _CENTER_BODY = 1;
    static final int _CENTER_OF_MASS = 2;

    static String GetFlagName(int nFlag)
    {
        switch(nFlag)
        {
        case _NONE:   return "_NONE";   
        case _CENTER_BODY:   return "_CENTER_BODY";    
        case _CENTER_OF_MASS:   return "_CENTER_OF_MASS";            
        }
        return "__UNKNOWN FLAG____";
    }
};
