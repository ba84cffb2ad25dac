package Nothing;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import Nothing.main.GameCanvas;

/**
 * The sky behind the splash and the menus: a vertical gradient drawn once at the screen size.
 */
public final class Background {
    private static final int TOP = 0x2a6fb0;
    private static final int BOTTOM = 0xbfe4f7;
    private Image image;

    /**
     * Draws the gradient into an image of the screen's size.
     */
    public final void load() {
        image = Image.createImage(GameCanvas.width, GameCanvas.height);
        Graphics g = image.getGraphics();
        for (int y = 0; y < GameCanvas.height; ++y) {
            g.setColor(blend(TOP, BOTTOM, y, GameCanvas.height));
            g.drawLine(0, y, GameCanvas.width, y);
        }
    }

    private static int blend(int from, int to, int step, int steps) {
        int color = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int a = from >> shift & 0xff;
            int b = to >> shift & 0xff;
            color |= (a + (b - a) * step / steps) << shift;
        }
        return color;
    }

    public final void paint(Graphics g) {
        if (image == null || image.getWidth() != GameCanvas.width || image.getHeight() != GameCanvas.height) {
            load();
        }
        g.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
    }
}
