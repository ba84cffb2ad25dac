/*
 * Menu item for an equipped entry, fetched by index from Storage.equippedEntries() once at
 * construction. paint centres the entry's sprite in a grid cell. run rewrites the info lines with
 * the entry's title and quantity while this slot is selected.
 */
package Nothing;

import javax.microedition.lcdui.Graphics;

public final class EquipSlotWidget extends MenuItem {
    private ItemEntry entry;
    private final int index;

    EquipSlotWidget(String label, Command command, int index) {
        super(label, command);
        this.index = index;
        this.entry = (ItemEntry)Storage.equippedEntries().elementAt(index);
    }

    public final void paint(Graphics graphics, int x, int y) {
        SpriteCache.forCode(this.entry.code).drawFrame(graphics, 7, x + ItemGrid.cellSize / 2, y + ItemGrid.cellSize / 2, 3);
    }

    public final void run() {
        // Equipped slots are compared with the selection index directly, with no offset.
        if((!ItemGrid.infoEnabled) || this.index != ItemGrid.selectedIndex) {
            return;
        }

        ItemGrid.clearInfo();
        ItemGrid.addInfo(this.entry.title);
        ItemGrid.addInfo(Texts.quantityPrefix + this.entry.quantity);
    }
}
