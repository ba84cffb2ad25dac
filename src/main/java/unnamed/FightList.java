/*
 * Keeps the FightTarget players that auto fight walks through, and offers a popup to remove them.
 * The popup has one delete item per player and one for all. Each item sends its action number back
 * to onEvent, which hands it to KissList.delete.
 */
package unnamed;

import java.util.Vector;

import main.Navigator;

/**
 * The fight list: the players that auto fight goes through. Its menu's action i deletes entry
 * i, 90 all of them.
 */
public class FightList extends Dimens {
    private static FightList instance;
    public static boolean enabled;
    public static Vector entries = new Vector();

    public static FightList getInstance() {
        if (instance == null) {
            instance = new FightList();
        }
        return instance;
    }

    /**
     * The list with a delete entry for each player and one for all; says so when it is empty.
     */
    public final void showMenu() {
        if (entries.size() == 0) {
            Navigator.showMessage("Chưa có ai trong danh sách");
            return;
        }
        Vector items = new Vector();
        for (int i = 0; i < entries.size(); i++) {
            // Action i is the entry's index when the menu was built, so it names the same player
            // only while the list stays unchanged.
            items.addElement(new ActionItem("Xóa " + ((FightTarget) entries.elementAt(i)).name, i, this));
        }
        // 90 is the clear-all number that KissList.delete checks for.
        items.addElement(new ActionItem("Xóa tất cả", 90, this));
        PopupMenu.getInstance().show(items, 0);
    }

    public void onEvent(int action, int param) {
        KissList.delete(entries, action);
    }
}
