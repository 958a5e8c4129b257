// Log of the UI editor: it runs beside the engine, so it writes to the console.

public class Logger
{
  // Errors and checkpoints go to the error stream, so they show even when the output is redirected.
  static void CrashLog(String sMsg)
  {
    System.err.println("CRASHLOG: " + sMsg);
  }

  static void LogLine(String sMsg)
  {
    System.out.println(sMsg);
  }
}
