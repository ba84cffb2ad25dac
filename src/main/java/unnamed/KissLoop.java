/*
 * Runs TargetLoop with action code 1 over the kiss list's ids, while KissList.enabled is on,
 * pausing by the configured kiss delay.
 */
package unnamed;

import java.util.Vector;

import app.game.SleepConfigForm;

/**
 * Auto kiss: kisses each player of the kiss list, the kiss delay apart.
 */
public final class KissLoop extends TargetLoop {
    public KissLoop() {
        super((byte) 1);
    }

    boolean enabled() {
        return KissList.enabled;
    }

    Vector targets() {
        return ids(KissList.entries);
    }

    long delay() {
        return SleepConfigForm.kissDelay;
    }
}
