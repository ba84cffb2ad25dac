package Nothing;

import javax.microedition.lcdui.Image;

/**
 * An image cut into frames of one size.
 */
public final class SpriteSheet {
    public final Image image;
    public final int frameWidth;
    public final int frameHeight;

    public SpriteSheet(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }
}
