/*
 * Menu item for an entry passed in directly, drawn as its catalog icon centred in a grid cell.
 * When info is on and slotIndex equals the selection, run replaces the info lines with three of
 * its own. These are the title, the first price formatted as money, and the local player's gold.
 */
package Nothing;

import Nothing.main.GameMidlet;

import javax.microedition.lcdui.Graphics;

public final class ItemSlotWidget extends MenuItem {
    private final ItemEntry entry;
    private final int slotIndex;

    ItemSlotWidget(String label, Command command, ItemEntry entry, int slotIndex) {
        super(label, command);
        this.entry = entry;
        this.slotIndex = slotIndex;
    }

    public final void paint(Graphics graphics, int x, int y) {
        ItemCatalog.icons[this.entry.iconIndex].draw(graphics, x + ItemGrid.cellSize / 2, y + ItemGrid.cellSize / 2, 3);
    }

    public final void run() {
        if((!ItemGrid.infoEnabled) || this.slotIndex != ItemGrid.selectedIndex) {
            return;
        }

        ItemGrid.clearInfo();
        ItemGrid.addInfo(this.entry.title);
        ItemGrid.addInfo(Texts.pricePrefix + Nothing.main.canvas.formatMoney(this.entry.prices[0]) + Texts.priceSuffix);
        ItemGrid.addInfo(Texts.goldPrefix + GameMidlet.player.gold);
    }
}
