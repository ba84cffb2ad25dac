/*
 * Holds an image cut into equal frames and draws one frame at a time. register loads an image from
 * the resource archive and files the sheet in a shared table under its name.
 */
package Nothing;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image cut into frames of one size.
 */
public final class SpriteSheet {
    /** The sheets registered by name, from the archive open when they were registered. */
    public static Hashtable named = new Hashtable();
    public final Image image;
    public final int frameWidth;
    public final int frameHeight;

    public SpriteSheet(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    /**
     * Registers the open archive's image of that name as a sheet of frames of that size.
     */
    public static void register(String name, int frameWidth, int frameHeight) {
        // A second registration under the same name replaces the earlier sheet in the table.
        named.put(name, new SpriteSheet(ResourceArchive.loadImage(name), frameWidth, frameHeight));
    }

    /**
     * Draws frame index (counted along the rows of the sheet) at x, y.
     */
    public final void drawFrame(int index, int x, int y, int transform, int anchor, Graphics g) {
        // Frames are numbered row by row. With a 96-wide sheet of 32-wide frames, columns is 3, so
        // frame 4 is cut from column 1 of row 1.
        int columns = image.getWidth() / frameWidth;
        g.drawRegion(image, index % columns * frameWidth, index / columns * frameHeight, frameWidth, frameHeight, transform, x, y, anchor);
    }
}
