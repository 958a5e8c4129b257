/*! DebugTimer klasa zegara czasu
 */
public class DebugTimer {

    /**
     * Start time in GameObject.GetSystemTime units. End returns the time elapsed since then in the
     * same units.
     */
    long m_nTime = 0;

    public DebugTimer(){
       Start();
    }
    /**
     * Pass false to skip Start. End then subtracts from 0.
     */
    public DebugTimer(boolean bStart) {
        if(bStart)
         Start();
    }

    // Rozpoczyna pomiar czasu
    public void Start() {
        m_nTime = GameObject.GetSystemTime();
    }

    // Konczy pomiar czasu i zwraca czas
    public long End() {
        return (GameObject.GetSystemTime()-m_nTime);
    }

    // Konczy pomiar czasu i zapisuje w logu wiadomosc i czas
    public void LogEnd(String sMsg) {
        GameObject.CrashLog("--> " + sMsg + ": " + End());
    }

}
