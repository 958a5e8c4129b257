/**
 * Byte ids for ammunition types, with lookups for display names, impact effect names and impact
 * sound names. These are read from Data/Ammo.scr on the first lookup. Each "Ammo" line gives an
 * index and a name. The material lines that follow it append an effect name and a sound name to
 * that block's two lists, in file order. Every getter calls ReadData first if it has not run.
 * Effect and sound lookups take an ammo position and a material position within the block's lists.
 */
public class EAmmoType {
    static final byte _9mmShort = 0;
    static final byte _12mmShort = 1;
    static final byte _8mmLong = 2;
    static final byte _14mmLong = 3;
    static final byte _Energy = 4;
    static final byte _HEX = 5;
    static final byte _Shotgun = 6;
    static final byte _Rocket = 7;
    static final byte _Grenades = 8;
    static final byte _Unlimited = 9;
    static final byte _Cannon = 10;
    static final byte _EnergyRocket = 11;
    static final byte _Bolt = 12;
    static final byte _9mmParabellum = 13;
    static final byte _GrenadesLaun = 14;
    static final byte _AmmoAATModF1 = 15;
    static final byte _AmmoAK74 = 16;
    static final byte _AmmoFamas = 17;
    static final byte _AmmoFRF2 = 18;
    static final byte _AmmoHKPSG1 = 19;
    static final byte _AmmoHKUSP = 20;
    static final byte _AmmoLRAC89 = 21;
    static final byte _AmmoM1911 = 22;
    static final byte _AmmoMilkorMGL140 = 23;
    static final byte _AmmoMP5sd6 = 24;
    static final byte _AmmoRPG7 = 25;
    static final byte _AmmoSPAS12 = 26;
    static final byte _AmmoAK74Granat = 27;
    static final byte _AmmoM16 = 28;
    static final byte _AmmoM60 = 29;
    static final byte _AmmoAK47 = 30;
    static final byte _AmmoM16A1 = 31;
    static final byte _AmmoM14 = 32;
    static final byte _AmmoSnWmod39 = 33;
    static final byte _AmmoM40Remi700 = 34;
    static final byte _AmmoPPSh41 = 35;
    static final byte _AmmoRPK = 36;
    static final byte _AmmoM79CAW = 37;
    static final byte _AmmoClaymore = 38;
    /**
     * Number of ammo ids, one above the last id, 38.
     */
    static final byte _count = 39;
    private static java.util.Vector AmmoName = new java.util.Vector();
    private static java.util.Vector AmmoFxName = new java.util.Vector();
    private static java.util.Vector AmmoSoundName = new java.util.Vector();

    static boolean s_bInited = false;

    static void ReadData()
    {
        // Set before parsing, so a missing or failed file is not parsed again on later lookups.
        s_bInited = true;
        ParseKeyword Root = GameObject.ParseFile("Data/Ammo.scr");
        int nIndex = 0;
        String sAmmoName = "";
        java.util.Vector vFx = new java.util.Vector();
        java.util.Vector vSo = new java.util.Vector();

        if (Root != null)
        {
            for (ParseKeyword Key = Root; Key != null; Key = Key.GetNext())
            {
                if (Key.Equals("Ammo"))
                {
                    nIndex = Key.GetIParam(0);
                    sAmmoName = Key.GetSParam(1);
                    // Vector.add(index, element) inserts at that position, so the index must be
                    // between 0 and the current size or Vector throws.
                    AmmoName.add(nIndex, sAmmoName);
                    // The lists collected for the previous block are stored when the next "Ammo"
                    // line starts. The last block is stored after the loop.
                    if (nIndex > 0)
                    {
                        // Lists are appended in file order, so list position k matches ammo index
                        // k only when the Ammo lines run 0, 1, 2 and so on.
                        AmmoFxName.add(vFx);
                        AmmoSoundName.add(vSo);
                    }
                    vFx = new java.util.Vector();
                    vSo = new java.util.Vector();
                }
                else if (Key.Equals("Ground"))
                {
                    // Every material keyword adds its effect (param 0) and its sound (param 1) at
                    // the same position in both lists. That position is the order of material
                    // lines within the block.
                    vFx.add(Key.GetSParam(0));
                    vSo.add(Key.GetSParam(1));
                }
                else if (Key.Equals("Wood"))
                {
                    vFx.add(Key.GetSParam(0));
                    vSo.add(Key.GetSParam(1));
                }
                else if (Key.Equals("Metal"))
                {
                    vFx.add(Key.GetSParam(0));
                    vSo.add(Key.GetSParam(1));
                }
                else if (Key.Equals("Plastic"))
                {
                    vFx.add(Key.GetSParam(0));
                    vSo.add(Key.GetSParam(1));
                }
                else if (Key.Equals("Glass"))
                {
                    vFx.add(Key.GetSParam(0));
                    vSo.add(Key.GetSParam(1));
                }
                else if (Key.Equals("Concrete"))
                {
                    vFx.add(Key.GetSParam(0));
                    vSo.add(Key.GetSParam(1));
                }
                else if (Key.Equals("Plexi"))
                {
                    vFx.add(Key.GetSParam(0));
                    vSo.add(Key.GetSParam(1));
                }
                else if (Key.Equals("Body"))
                {
                    vFx.add(Key.GetSParam(0));
                    vSo.add(Key.GetSParam(1));
                }
                else if (Key.Equals("Armor"))
                {
                    vFx.add(Key.GetSParam(0));
                    vSo.add(Key.GetSParam(1));
                }
                else if (Key.Equals("Water"))
                {
                    vFx.add(Key.GetSParam(0));
                    vSo.add(Key.GetSParam(1));
                }
            }
            // Stores the final block. One pair of lists is added even if the file has no Ammo
            // line.
            AmmoFxName.add(vFx);
            AmmoSoundName.add(vSo);
        }
        else
        {
           GameObject.CrashLog("Mega kurwa error");
        }
        // Frees the parsed keyword tree once its data has been copied out.
        if (Root != null) Root.delete();
    }

    static String GetFXName(int nBulletType, int nMaterial)
    {
        if (!s_bInited) ReadData();
        // A negative material gives an empty string. Any other value is passed straight to
        // Vector.get, which throws when it is out of range.
        if(nMaterial>-1)
        {
            return (String)(((java.util.Vector)AmmoFxName.get(nBulletType)).get(nMaterial));
        }else
        return "";
    }

    static String GetSoundName(int nBulletType, int nMaterial)
    {
        if (!s_bInited) ReadData();
        if(nMaterial>-1)
        {
            // Sound names are kept relative and get the weapons sound folder in front of them.
            return "Data/Sounds/weapons/" + ((java.util.Vector)AmmoSoundName.get(nBulletType)).get(nMaterial);
        }else
        return "";
    }

    static String GetAmmoName(int nAmmo)
    {
        if (!s_bInited) ReadData();
        // Only the upper bound is checked. The name is wrapped in '&' and looked up through
        // Text.Get.
        if (nAmmo >= AmmoName.size())
        {
            return "N/A";
        }
        return Text.Get("&" + AmmoName.get(nAmmo) + "&");
    }

    static String  GetFXHitWater(byte nAmmoType)
    {
          if (!s_bInited) ReadData();

          // The water effect is taken as the last entry in the ammo type's effect list.
          int nWater = ((java.util.Vector)AmmoFxName.get(nAmmoType)).size() - 1; 
          return (String)(((java.util.Vector)AmmoFxName.get(nAmmoType)).get(nWater));
    }
};
