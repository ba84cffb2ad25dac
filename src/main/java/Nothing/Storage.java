/*
 * Keeps one shared storage list whose entry menu offers opening an entry or taking it out, and
 * sends both choices to the server as requests.
 */
package Nothing;

import java.util.Vector;

/**
 * The storage: an item list whose entries are opened by their code or taken into the bag.
 */
public final class Storage extends ItemListScreen {
    private static Storage instance;

    public static Storage getInstance() {
        if (instance == null) {
            instance = new Storage();
        }
        return instance;
    }

    /**
     * Takes the stored entry at index into bag slot to.
     */
    public static void selectSlot(Storage list, int index, int to) {
        // The cursor moves to the taken entry before the transfer request carries the entry's id,
        // its index and the target slot.
        list.cursor = index;
        ServerPacketSender.getInstance().sendTransfer(((ItemEntry) list.entries.elementAt(index)).id, index, to);
    }

    public static void openEntry(short code) {
        ServerPacketSender.getInstance().sendSelect(code);
    }

    protected final Vector entryMenu(ItemEntry entry) {
        Vector items = new Vector();
        items.addElement(new MenuItem(Texts.openLabel, new ShowOrderCommand(this, entry)));
        // The take item captures the cursor as it stands when the menu is built, not when the item
        // is chosen.
        items.addElement(new MenuItem(Texts.takeLabel, new SelectIndexCommand(this, cursor)));
        return items;
    }
}
