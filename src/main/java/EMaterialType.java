// Master skrypt zajmujący się typem materiału.

public class EMaterialType {

    /**
     * These values index the per-ammo material lists in EAmmoType, so they must follow the
     * material line order in Data/Ammo.scr.
     */
    static final byte _GROUND = 0;          //grunt // zawsze pierwszy element
    static final byte _WOOD = 1;            //drewno
    static final byte _METAL = 2;           //metal
    static final byte _PLASTIC = 3;         //plastik
    static final byte _GLASS = 4;           //szkło
    static final byte _CONCRETE = 5;        //mury
    static final byte _PLEXI = 6;           //plexi
    static final byte _BODY = 7;            //ciało
    static final byte _ARMOR = 8;           //pancerz
    static final byte _WATER = 9;           // zawszce ostatni element
    
    // Zwraca nazwe materialu
    static String  GetMaterialName(int nMat) {
        switch(nMat) {
            case _GROUND:   return "_GROUND";
            case _WOOD:     return "_WOOD";
            case _METAL:     return "_METAL";
            case _PLASTIC:     return "_PLASTIC";
            case _GLASS:     return "_GLASS";
            case _CONCRETE:     return "_CONCRETE";
            case _PLEXI:     return "_PLEXI";
            case _BODY:     return "_BODY";
            case _ARMOR:     return "_ARMOR";
            case _WATER:     return "_WATER";
        }
        return "UNKNOWN";
    }
};
