/*
 * Action item built with kind 13 that draws icon 64 while the sound value is positive and icon 63
 * otherwise.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ToggleSoundItem extends ActionItem {
    ToggleSoundItem(String actionIndex) {
        super(actionIndex, 13);
    }

    public final void draw(Graphics g, int cx, int cy) {
        Assets.drawIcon(g, Shop.sound.value > 0 ? 64 : 63, cx, cy, 3);
    }
}
