/*
 * Menu item for a stored entry, fetched by index from Storage.storedEntries once at construction.
 * paint draws the entry's template centred in a grid cell. run, while this slot is selected, lists
 * the template name and a quantity reduced by the matching reserved list.
 */
package Nothing;

import javax.microedition.lcdui.Graphics;

public final class InventorySlotWidget extends MenuItem {
    private ItemEntry entry;
    private final int index;

    InventorySlotWidget(String label, Command command, int index) {
        super(label, command);
        this.index = index;
        this.entry = (ItemEntry)Storage.storedEntries.elementAt(index);
    }

    public final void paint(Graphics graphics, int x, int y) {
        Storage.templateAt(((int)this.entry.code)).draw(graphics, x + ItemGrid.cellSize / 2, y + ItemGrid.cellSize / 2);
    }

    public final void run() {
        // Stored entries are listed after the equipped ones
        if((!ItemGrid.infoEnabled) || this.index != ItemGrid.selectedIndex - Storage.equippedEntries().size()) {
            return;
        }

        ItemGrid.clearInfo();
        ItemGrid.addInfo(Storage.templateAt(((int)this.entry.code)).name);
        int quantity = this.entry.quantity;
        ItemTemplate template = Storage.templateAt(((int)this.entry.code));
        // Category 4 subtracts the size of reserved list 1 and category 1 that of list 0, e.g.
        // quantity 5 with two reserved gives 3. Other categories show the raw quantity.
        if(template.category == 4) {
            quantity -= Storage.reservedLists[1].size();
        }
        else if(template.category == 1) {
            quantity -= Storage.reservedLists[0].size();
        }

        ItemGrid.addInfo(Texts.quantityPrefix + quantity);
    }
}
