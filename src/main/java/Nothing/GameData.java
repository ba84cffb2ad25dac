/*
 * Shared static state for the session: the players known so far, searched by id, and the bag
 * selection index.
 */
package Nothing;

import java.util.Vector;

/**
 * The players that the server has shown, and the slot selected in the bag (-1: none).
 */
public final class GameData {
    public static Vector players = new Vector();
    public static int selectedSlot = -1;

    /**
     * Linear scan that returns the first player with the id, or null when none has it.
     */
    public static Player findPlayer(int id) {
        for (int i = 0; i < players.size(); ++i) {
            Player player = (Player) players.elementAt(i);
            if (player.id == id) {
                return player;
            }
        }
        return null;
    }
}
