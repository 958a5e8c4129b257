/**
 * Integer codes for how a collision is answered, with a lookup from code to constant name.
 */
public class EODECollisionResponse
{
    static final int _ODE_COLLISION_IGNORE = 0;
    static final int _ODE_COLLISION_AUTO = 1;
    static final int _ODE_COLLISION_BOUNCE = 2;
    static final int _ODE_COLLISION_SLIDE = 3;
    static final int _ODE_COLLISION_STICK = 4;
    static final int _ODE_COLLISION_USER = 5;


    /**
     * Maps a code to its name. For example, 3 gives "_ODE_COLLISION_SLIDE", while 7 or -1 gives
     * "_ODE_COLLISION_UNKNOWN".
     */
    static String GetFlagName(int nFlag)
    {
        switch(nFlag)
        {
            case _ODE_COLLISION_IGNORE:   return "_ODE_COLLISION_IGNORE";   
            case _ODE_COLLISION_AUTO:   return "_ODE_COLLISION_AUTO";
            case _ODE_COLLISION_BOUNCE:   return "_ODE_COLLISION_BOUNCE";    
            case _ODE_COLLISION_SLIDE:   return "_ODE_COLLISION_SLIDE";   
            case _ODE_COLLISION_STICK:   return "_ODE_COLLISION_STICK";
            case _ODE_COLLISION_USER:   return "_ODE_COLLISION_USER";    
        }
        return "_ODE_COLLISION_UNKNOWN";
    }
};
