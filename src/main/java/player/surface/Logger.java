package player.surface;

public class Logger {
    // Logging is disabled; messages are discarded.
    public static void log(String log) {}
}
