/**
 * Keeps game objects in a static list, but only while the debug-actions flag is set.
 * ValidateObject only writes a log line.
 */
public class DebugTool {
    
    public static boolean m_bDebugActions = false;
    public static java.util.Vector vRegisteredGameObjects = new java.util.Vector();

    public static void RegisterObject(GameObject obj)
    {
        if(m_bDebugActions) {
            vRegisteredGameObjects.add(obj);
        }
    }

    public static void ValidateObject(GameObject obj) {
        GameObject.CrashLog("--> Checking ");
    }
}
