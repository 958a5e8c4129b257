/**
 * Integer codes for collision geometry classes, with a lookup that turns a code back into its
 * constant name.
 */
public class EODECollisionGeomClass
{
    static final int _TERRAIN = 0;
    static final int _TREES = 1;
    static final int _NON_ODE_OBJECTS = 2;
    static final int _ODE_OBJECTS = 3;
    static final int _ODE_OBJECTS_SAME_PHYSICS = 4;

    /**
     * Marks the end of the class range. The classes themselves are 0 to 4.
     */
    static final int _END_COLLISION_GEOM_CLASS = 5;


    static String GetFlagName(int nFlag)
    {
        switch(nFlag)
        {
        case _TERRAIN:   return "_TERRAIN";   
        case _TREES:   return "_TREES";    
        case _NON_ODE_OBJECTS:   return "_NON_ODE_OBJECTS";   
        case _ODE_OBJECTS:   return "_ODE_OBJECTS";
        case _ODE_OBJECTS_SAME_PHYSICS:   return "_ODE_OBJECTS_SAME_PHYSICS";
        case _END_COLLISION_GEOM_CLASS:   return "_END_COLLISION_GEOM_CLASS";    
        }
        // Any code outside 0 to 5 gets this fallback text.
        return "_ODE_COLLISION_CLASS_UNKNOWN";
    }
};
