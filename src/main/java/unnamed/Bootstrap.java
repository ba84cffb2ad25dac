/*
 * Startup hook that creates and loads the sleep settings, in that order.
 */
package unnamed;

public final class Bootstrap {
    public static Bootstrap create() {
        return new Bootstrap();
    }

    public static void init() {
        SleepSettings.create();
        SleepSettings.load();
    }
}
