/*
 * Builds an image from the whole byte array, from offset zero to its length.
 */
package Nothing;

import javax.microedition.lcdui.Image;

public final class Utils {
    public static Image createImage(byte[] data) {
        return Image.createImage(data, 0, data.length);
    }
}
