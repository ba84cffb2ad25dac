/*
 * Runs TargetLoop with action code 1 over every on-screen player except the local one, gated by
 * its own flag and paced by the kiss delay.
 */
package unnamed;

import java.util.Vector;

import app.game.SleepConfigForm;

/**
 * Kiss switching players: kisses every other player on the screen in turn, the kiss delay apart.
 */
public final class KissSwitcher extends TargetLoop {
    public static boolean enabled;

    public KissSwitcher() {
        super((byte) 1);
    }

    boolean enabled() {
        return enabled;
    }

    Vector targets() {
        return others();
    }

    long delay() {
        return SleepConfigForm.kissDelay;
    }
}
