/*
 * Shares one set of frame colours through a lazily created instance, alongside a static header
 * height and a helper that draws filled bars.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * The colours of the pages' frames and the height of their title.
 */
public final class FrameStyle {
    private static FrameStyle instance;
    public static int headerHeight = 20;
    public int background = 0xfff7e0;
    public int borderColor = 0x6b3a12;
    public int titleColor = 0xffc34d;

    public static FrameStyle getInstance() {
        if (instance == null) {
            instance = new FrameStyle();
        }
        return instance;
    }

    /**
     * Leaves the Graphics colour set to color, and later drawing inherits it.
     */
    public static void drawLine(int x, int y, int width, int height, int color, Graphics g) {
        g.setColor(color);
        g.fillRect(x, y, width, height);
    }
}
