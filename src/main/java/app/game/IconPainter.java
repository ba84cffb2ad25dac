/*
 * Two shared lookups: unit kinds keyed by a boxed short id, and the restricted types held as boxed
 * Integers.
 */
package app.game;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The kinds of unit that the server has named, and the types that only mode 1 may choose.
 */
public final class IconPainter {
    public static Hashtable units = new Hashtable();
    public static Vector restricted = new Vector();

    public static Unit getUnit(short id) {
        // The key must be a Short, and an unknown id gives null.
        return (Unit) units.get(new Short(id));
    }

    public static boolean isRestricted(int type) {
        // contains compares by equals, so a new Integer matches a stored one of the same value.
        return restricted.contains(new Integer(type));
    }
}
