/*
 * Provides the loop shared by the four auto tools. Subclasses give the on flag, the list of ids
 * and the delay, and this class sends its action code to each id through Service.sendSelection.
 * Building a loop records it as the newest of its class. A loop runs only while its flag is on and
 * it is still the newest, so starting another loop of the same class ends the older one at its
 * next check.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import Nothing.Service;

/**
 * An auto loop: while it is on, sends its action to each of its players, sleeping the delay
 * after each. A tool turned on again starts a new loop, and the one before it ends.
 */
abstract class TargetLoop implements Runnable {
    /** Each tool's newest loop, by its class. */
    private static final Hashtable newest = new Hashtable();
    private final byte code;

    TargetLoop(byte code) {
        this.code = code;
        // Overwrites any older loop of the same class in the table, which is what makes that one
        // stop.
        newest.put(getClass(), this);
    }

    private boolean running() {
        // Checked before each send, so turning the flag off stops a loop mid-list once its current
        // sleep ends.
        return enabled() && newest.get(getClass()) == this;
    }

    abstract boolean enabled();

    /** The ids of the players, as they stand now. */
    abstract Vector targets();

    abstract long delay();

    public final void run() {
        while (running()) {
            // Rebuilt on every pass, so players added or removed count from the next round.
            Vector targets = targets();
            for (int i = 0; i < targets.size() && running(); ++i) {
                Service.getInstance().sendSelection(code, ((Integer) targets.elementAt(i)).intValue());
                sleep();
            }
            // With no targets the loop still sleeps, so an empty list does not spin.
            if (targets.isEmpty()) {
                sleep();
            }
        }
    }

    private void sleep() {
        try {
            Thread.sleep(delay());
        } catch (InterruptedException e) {
        }
    }

    /**
     * Copies the ids out of KissTarget entries, which covers FightTarget as well.
     */
    static Vector ids(Vector entries) {
        Vector ids = new Vector();
        for (int i = 0; i < entries.size(); ++i) {
            ids.addElement(new Integer(((KissTarget) entries.elementAt(i)).id));
        }
        return ids;
    }

    /** The players on the game screen but the local one. */
    static Vector others() {
        Vector ids = new Vector();
        for (int i = 0; i < Nothing.GameData.players.size(); ++i) {
            Nothing.Player player = (Nothing.Player) Nothing.GameData.players.elementAt(i);
            // Compared by reference, so the local player is skipped only when it is that same
            // object in the list.
            if (player != Nothing.main.GameMidlet.player) {
                ids.addElement(new Integer(player.id));
            }
        }
        return ids;
    }
}
