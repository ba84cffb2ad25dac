/*
 * Floating label or icon for the game screen. The constructor fixes a world position and a
 * lifespan; update moves it up by speed each tick and counts its life down, and paint draws it
 * relative to the Camera offset.
 */
package Nothing;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import Nothing.main.GameCanvas;

/**
 * A text or an image that rises from a point of the game screen for a while, then goes.
 */
public final class FlyText {
    private static final int LIFE = 20;
    public final String text;
    public final Image image;
    private int x;
    private int y;
    private final int speed;
    private int life;

    /**
     * Life in ticks; -1 for the usual.
     */
    public FlyText(String text, Image image, int x, int y, int speed, int life) {
        this.text = text;
        this.image = image;
        this.x = x;
        this.y = y;
        this.speed = speed;
        // Any negative life, such as -1, falls back to LIFE, 20 ticks; an explicit 0 is kept.
        this.life = life < 0 ? LIFE : life;
    }

    /**
     * Rises one step; false once its life is over.
     */
    public final boolean update() {
        y -= speed;
        // The decrement comes first. With life 20, the first 19 calls return true and the 20th
        // returns false; with life 0, the first call already returns false.
        return --life > 0;
    }

    public final void paint(Graphics g) {
        int left = x - Camera.x;
        int top = y - Camera.y;
        if (image != null) {
            // The image is anchored at its bottom centre on the point, so it rises from above that
            // point.
            g.drawImage(image, left, top, Graphics.HCENTER | Graphics.BOTTOM);
        } else {
            GameCanvas.font.drawString(g, text, left, top, 2);
        }
    }
}
