/*
 * Runs TargetLoop with action code 2 over the fight list's ids, while FightList.enabled is on,
 * pausing by the configured fight delay.
 */
package unnamed;

import java.util.Vector;

import app.game.SleepConfigForm;

/**
 * Auto fight: fights each player of the fight list, the fight delay apart.
 */
public final class FightLoop extends TargetLoop {
    public FightLoop() {
        super((byte) 2);
    }

    boolean enabled() {
        return FightList.enabled;
    }

    Vector targets() {
        return ids(FightList.entries);
    }

    long delay() {
        return SleepConfigForm.fightDelay;
    }
}
