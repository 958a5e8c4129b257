/**
 * Integer codes for physics geometry classes: primitive shapes 0 to 7, spaces 8 to 9 and user
 * classes 10 to 13. GetFlagName turns a code back into a constant name. Codes that have two names
 * are reported under only one of them.
 */
public class EODEGeomClass
{
    static final int _MAX_USER_GEOM_CLASSES = 4;
    static final int _GEOM_SPHERE_CLASS = 0;
    static final int _GEOM_BOX_CLASS = 1;
    static final int _GEOM_CCYLINDER_CLASS = 2;
    static final int _GEOM_CYLINDER_CLASS = 3;
    static final int _GEOM_PLANE_CLASS = 4;
    static final int _GEOM_RAY_CLASS = 5;
    static final int _GEOM_GEOMTRANSFORM_CLASS = 6;
    static final int _GEOM_TRIMESH_CLASS = 7;
    // join all spaces together
    static final int _GEOM_FIRSTSPACE_CLASS = 8;
    /**
     * _GEOM_FIRSTSPACE_CLASS and _GEOM_SIMPLESPACE_CLASS are both 8, and the last-space and
     * hash-space names are both 9. A switch can hold each value only once, so lookups report the
     * simple and hash names.
     */
    static final int _GEOM_SIMPLESPACE_CLASS = 8;
    static final int _GEOM_HASHSPACE_CLASS = 9;
    static final int _GEOM_LASTSPACE_CLASS = 9;
    /**
     * The user range 10 to 13 has four slots, matching _MAX_USER_GEOM_CLASSES. Codes 11 and 12
     * have no case of their own.
     */
    static final int _GEOM_FIRSTUSER_CLASS = 10;
    static final int _GEOM_LASTUSER_CLASS = 13;// GEOM_FIRSTUSER_CLASS + MAX_USER_CLASSES - 1 = 13
    static final int _GEOM_LAST_CLASS = 14;


    static String GetFlagName(int nFlag)
    {
        switch(nFlag)
        {
        case _GEOM_SPHERE_CLASS:   return "_GEOM_SPHERE_CLASS";    
        case _GEOM_BOX_CLASS:   return "_GEOM_BOX_CLASS";   
        case _GEOM_CCYLINDER_CLASS:   return "_GEOM_CCYLINDER_CLASS";    
        case _GEOM_CYLINDER_CLASS:   return "_GEOM_CYLINDER_CLASS";    
        case _GEOM_PLANE_CLASS:   return "_GEOM_PLANE_CLASS";    
        case _GEOM_RAY_CLASS:   return "_GEOM_RAY_CLASS";    
        case _GEOM_GEOMTRANSFORM_CLASS:   return "_GEOM_GEOMTRANSFORM_CLASS";    
        case _GEOM_TRIMESH_CLASS:   return "_GEOM_TRIMESH_CLASS";            
        case _GEOM_SIMPLESPACE_CLASS:   return "_GEOM_SIMPLESPACE_CLASS";    
        case _GEOM_HASHSPACE_CLASS:   return "_GEOM_HASHSPACE_CLASS";    
        case _GEOM_FIRSTUSER_CLASS:   return "_GEOM_FIRSTUSER_CLASS";    
        case _GEOM_LASTUSER_CLASS:   return "_GEOM_LASTUSER_CLASS";
        case _GEOM_LAST_CLASS:   return "_GEOM_LAST_CLASS";        
        }
        // Unmatched codes such as 11, 12 or 15 return the same text as 14, so the lookup cannot
        // tell them apart from _GEOM_LAST_CLASS.
        return "_GEOM_LAST_CLASS";
    }
};
