/*
 * Paints a framed page in three layers: the filled body, then the nested border outlines, then the
 * title tab with its text centred.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

import Nothing.main.GameCanvas;

/**
 * Draws a page's frame: the body with rounded corners (arc 0: square), a border of the given
 * thickness, and the title on a tab at the top.
 */
public final class FramePainter {
    /**
     * height comes before width in the arguments.
     */
    public final void drawFrame(Graphics g, int x, int y, int height, int width, int arcWidth, int arcHeight,
            int background, int titleWidth, int titleHeight, int borderX, int borderY, int borderColor,
            int titleColor, String title) {
        g.setColor(background);
        g.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
        g.setColor(borderColor);
        // Draws one outline for each pixel of thickness, each inset one pixel more than the last.
        // The larger of borderX and borderY sets the count, so 3 and 1 give three outlines.
        for (int i = 0; i < Math.max(borderX, borderY); ++i) {
            g.drawRoundRect(x + i, y + i, width - 1 - 2 * i, height - 1 - 2 * i, arcWidth, arcHeight);
        }
        // The tab is centred, so an 80-wide tab on a 200-wide frame starts 60 pixels in.
        int titleX = x + (width - titleWidth) / 2;
        g.setColor(titleColor);
        g.fillRect(titleX, y, titleWidth, titleHeight);
        GameCanvas.font.drawString(g, title, x + width / 2, y + (titleHeight - GameCanvas.font.getHeight()) / 2, 2);
    }
}
