/*
 * Fills the screen with one colour at the size that load last recorded.
 */
package Nothing;

import javax.microedition.lcdui.Graphics;

import Nothing.main.GameCanvas;

/**
 * The sky behind the splash and the menus: one colour over the screen, at the size it was laid
 * out for.
 */
public final class Background {
    private int width;
    private int height;

    /**
     * Lays the background out at the screen's size.
     */
    public final void load() {
        // Until load runs, width and height are 0 and paint fills nothing; after a screen resize,
        // load must run again.
        width = GameCanvas.width;
        height = GameCanvas.height;
    }

    public final void paint(Graphics g) {
        g.setColor(0x2a6fb0);
        g.fillRect(0, 0, width, height);
    }
}
