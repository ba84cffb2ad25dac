/*
 * Keeps the KissTarget players that auto kiss walks through, and holds the deletion rule that both
 * lists share.
 */
package unnamed;

import java.util.Vector;

/**
 * The kiss list: the players that auto kiss goes through. Its menu's action i deletes entry i,
 * 90 all of them.
 */
public class KissList extends Dimens {
    private static KissList instance;
    public static boolean enabled;
    public static Vector entries = new Vector();

    public static KissList getInstance() {
        if (instance == null) {
            instance = new KissList();
        }
        return instance;
    }

    public void onEvent(int action, int param) {
        delete(entries, action);
    }

    /**
     * 90 clears the whole list, and any other number removes that index. A number at or past the
     * size does nothing. Example: with 3 entries, 1 removes the middle one.
     */
    static void delete(Vector entries, int action) {
        if (action == 90) {
            entries.removeAllElements();
        } else if (action < entries.size()) {
            entries.removeElementAt(action);
        }
    }
}
