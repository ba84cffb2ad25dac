/*
 * Each getInstance call builds a new object; refresh creates SleepConfigForm, then loads it.
 */
package app.game;

public final class Bootstrap {


    public static Bootstrap getInstance() {
        return new Bootstrap();
    }

    public static void refresh() {
        SleepConfigForm.create();
        SleepConfigForm.load();
    }
}
