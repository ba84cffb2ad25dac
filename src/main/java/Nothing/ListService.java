/*
 * Request side and store of the server's lists: load sends 113 with the kind, and the static lists
 * table holds each kind's lines for the screens to read.
 */
package Nothing;

import java.util.Hashtable;
import java.util.Vector;

import Nothing.main.GameCanvas;

/**
 * The lists the server keeps, by kind (0 the ranking, 1 the rules, 2 the lobby's news): asked
 * for with 113, answered with 114.
 */
public final class ListService extends PacketWriter {
    private static ListService instance;
    /** The lines of each kind, as the server last sent them. */
    public static Hashtable lists = new Hashtable();

    public static ListService getInstance() {
        if (instance == null) {
            instance = new ListService();
        }
        return instance;
    }

    public static Vector lines(int kind) {
        Vector lines = (Vector) lists.get(new Integer(kind));
        // A missing kind yields a new, unstored empty Vector, so callers can iterate without a
        // null check.
        return lines == null ? new Vector() : lines;
    }

    public final void load(int kind) {
        begin((byte) 113);
        putInt(kind);
        flush();
    }

    /**
     * Asks again for the list on the screen.
     */
    public final void reload() {
        // Works only while the current screen is a ListScreen, because of the cast.
        load(((ListScreen) GameCanvas.currentScreen).kind);
    }
}
