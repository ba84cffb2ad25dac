/*
 * Grid cell for an owned shop item that draws the item centred in its cell. When its mode matches
 * the current selection, it fills the info lines with the item's name, the owned quantity, the
 * total value and the selected-item info.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.Navigator;

public final class ItemCell extends ActionItem {
    private int mode = 0;
    private ShopItem card;

    public ItemCell(String caption, Task action, int mode, ShopItem card) {
        super(caption, action);
        this.mode = mode;
        this.card = card;
    }

    public final void draw(Graphics g, int ax, int ay) {
        // ids below 50 are animated sprites, the rest are plain icons
        if (this.card.id < 50) {
            // The sprite is centred by adding half of cellSize to the cell's top-left corner.
            Assets.sprite((int) this.card.id).draw(g, 7, (Selection.cellSize / 2) + ax, (Selection.cellSize / 2) + ay, 3);
        } else {
            ItemRegistry.drawIcon(g, Assets.info(this.card.id).iconId, (Selection.cellSize / 2) + ax, (Selection.cellSize / 2) + ay, 3);
        }
    }

    public final void onSelect() {
        if (this.mode == Selection.selected) {
            Selection.clearInfo();
            Selection.addInfo(this.card.name);
            Selection.addInfo(Texts.ownedLabel + this.card.quantity);
            // The value is the first price times the quantity, so 150 each with 4 owned gives 600
            // before formatting.
            Selection.addInfo(Texts.valueLabel + Navigator.formatMoney(this.card.prices[0] * this.card.quantity) + Texts.currency);
            Selection.addInfo(GameState.selectedInfo());
        }
    }
}
