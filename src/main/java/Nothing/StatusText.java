/*
 * Records a start time and formats the whole seconds since then.
 */
package Nothing;

/**
 * How long auto has been on, as minutes:seconds.
 */
public final class StatusText {
    private static long since;

    public static void start() {
        since = System.currentTimeMillis();
    }

    public static String current() {
        long seconds = (System.currentTimeMillis() - since) / 1000;
        // Seconds below ten get a leading zero, so 65 seconds gives 1:05.
        return seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
    }
}
