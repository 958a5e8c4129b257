/*
 * Covers three helpers. It checks DebugTimer's elapsed time and its log line, and that DebugTool
 * registers objects only while its static debug flag is set. It also checks that each constant
 * class's naming method maps every int or byte constant to the name of a constant with the same
 * value. Each test starts from Host.Reset, and the debug test restores the static flag and list it
 * changes.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

public class HelpersTest
{
  @Test
  void DebugTimerMeasuresAndLogs() throws Exception
  {
    Host.Reset();
    DebugTimer cTimer = new DebugTimer();
    // The 50 ms sleep sets a lower bound on End; the 5000 ms ceiling leaves room for a slow
    // machine.
    Thread.sleep(50);
    long nTime = cTimer.End();
    assertTrue(nTime >= 50 && nTime < 5000, "" + nTime);
    cTimer.LogEnd("load");
    String sLine = GameObject.s_aLog.get(GameObject.s_aLog.size() - 1);
    assertTrue(sLine.startsWith("--> load: "), sLine);
    // substring(10) skips the ten characters of "--> load: ". LogEnd measures later than End did,
    // so its number is at least nTime.
    assertTrue(Long.parseLong(sLine.substring(10)) >= nTime);
    // Not started: End counts from 0
    assertTrue(new DebugTimer(false).End() >= GameObject.GetSystemTime() - 1000);
  }

  @Test
  void DebugToolRegistersOnlyWhileDebugging()
  {
    Host.Reset();
    Host.CreateModule("Module");
    GameObject cA = Host.Create("GameObject"), cB = Host.Create("GameObject");
    // The list and the flag are static and outlive the test. They are cleared and set here and
    // restored at the end, so other tests see no leftovers.
    DebugTool.vRegisteredGameObjects.clear();
    DebugTool.m_bDebugActions = false;
    DebugTool.RegisterObject(cA);
    DebugTool.m_bDebugActions = true;
    DebugTool.RegisterObject(cB);
    DebugTool.m_bDebugActions = false;
    assertEquals(1, DebugTool.vRegisteredGameObjects.size());
    assertSame(cB, DebugTool.vRegisteredGameObjects.get(0));
    DebugTool.vRegisteredGameObjects.clear();
  }

  // Every constant's name names a constant of the same value (EODEGeomClass shares values)
  static void CheckNames(Class<?> c, String sMethod, String sUnknown) throws Exception
  {
    // Every int or byte field declared in the class is read with get(null), so each must be
    // static. Byte values are widened through Number.intValue before the int-taking method is
    // called.
    Method m = c.getDeclaredMethod(sMethod, int.class);
    for(Field f : c.getDeclaredFields())
      if(f.getType() == int.class || f.getType() == byte.class)
      {
        int n = ((Number)f.get(null)).intValue();
        String s = (String)m.invoke(null, n);
        assertEquals(n, ((Number)c.getDeclaredField(s).get(null)).intValue(), f.getName() + " -> " + s);
      }
    // -1 is used as a value no constant has, and each class's own unknown name is expected for it.
    assertEquals(sUnknown, m.invoke(null, -1));
  }

  @Test
  void ConstantNames() throws Exception
  {
    Host.Reset();
    CheckNames(EMaterialType.class, "GetMaterialName", "UNKNOWN");
    CheckNames(EODECollisionResponse.class, "GetFlagName", "_ODE_COLLISION_UNKNOWN");
    CheckNames(EODECollisionGeomClass.class, "GetFlagName", "_ODE_COLLISION_CLASS_UNKNOWN");
    CheckNames(EODEControlMode.class, "GetFlagName", "__UNKNOWN FLAG____");
    CheckNames(EODEGeomClass.class, "GetFlagName", "_GEOM_LAST_CLASS");
    // The two mended slips
    assertEquals("_ODE_COLLISION_AUTO", EODECollisionResponse.GetFlagName(EODECollisionResponse._ODE_COLLISION_AUTO));
    assertEquals("_WATER", EMaterialType.GetMaterialName(EMaterialType._WATER));
    // _GEOM_FIRSTSPACE_CLASS shares its value with the simple-space constant, and the name
    // returned for that value is "_GEOM_SIMPLESPACE_CLASS".
    assertEquals("_GEOM_SIMPLESPACE_CLASS", EODEGeomClass.GetFlagName(EODEGeomClass._GEOM_FIRSTSPACE_CLASS));
  }
}
