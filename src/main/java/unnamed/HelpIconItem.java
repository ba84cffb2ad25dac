/*
 * Action item built with kind 11 that always draws icon 65 at the given point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class HelpIconItem extends ActionItem {
    HelpIconItem(String actionIndex) {
        super(actionIndex, 11);
    }

    public final void draw(Graphics g, int cx, int cy) {
        Assets.drawIcon(g, 65, cx, cy, 3);
    }
}
