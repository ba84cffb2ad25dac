/*
 * Runs TargetLoop with action code 2 over every on-screen player except the local one, gated by
 * its own flag and paced by the fight delay.
 */
package unnamed;

import java.util.Vector;

import app.game.SleepConfigForm;

/**
 * Fight switching players: fights every other player on the screen in turn, the fight delay
 * apart.
 */
public final class FightSwitcher extends TargetLoop {
    public static boolean enabled;

    public FightSwitcher() {
        super((byte) 2);
    }

    boolean enabled() {
        return enabled;
    }

    Vector targets() {
        return others();
    }

    long delay() {
        return SleepConfigForm.fightDelay;
    }
}
