/*
 * Action item built with kind 5 and a caption number. It draws the sprite of its shop item's id at
 * the given point with anchor value 3.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TypeIconItem extends ActionItem {
    private final ShopItem card;

    TypeIconItem(String actionIndex, int caption, ShopItem card) {
        super(actionIndex, 5, caption);
        this.card = card;
    }

    public final void draw(Graphics g, int cx, int cy) {
        Assets.sprite((int) this.card.id).draw(g, 7, cx, cy, 3);
    }
}
