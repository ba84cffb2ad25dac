/*
 * Draws an image centred across the screen at a given top.
 */
package Nothing;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import Nothing.main.GameCanvas;

public final class Drawing {
    /**
     * Draws the image centred across the screen, its top at y.
     */
    public static void drawCentered(Graphics g, Image image, int y) {
        g.drawImage(image, GameCanvas.centerX, y, Graphics.HCENTER | Graphics.TOP);
    }
}
