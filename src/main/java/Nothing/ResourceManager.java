/*
 * Loads the frame table and the item templates from one binary file the first time a template is
 * asked for. It also caches sprite sheet images by id as they are requested. getTemplate calls
 * load while templates is still null, and the same load fills the public frames array. getSheet
 * fills the sheet cache and clearCache empties it; the templates are kept.
 */
package Nothing;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * The frames and item templates of /on/templates.on, and the sheets they cut, loaded once and
 * kept until the cache is cleared.
 */
public final class ResourceManager {
    public static Frame[] frames;
    private static Hashtable templates;
    private static Hashtable cache = new Hashtable();

    /**
     * File layout: a frame count byte; for each frame, a sheet id byte and four shorts for x, y,
     * width and height; then a template count byte; for each template, a short id and a frame
     * index byte.
     */
    private static void load() throws IOException {
        DataInputStream in = new DataInputStream(ResourceManager.class.getResourceAsStream(Resources.getPath() + "/on/templates.on"));
        frames = new Frame[in.readUnsignedByte()];
        for (int i = 0; i < frames.length; ++i) {
            Frame frame = frames[i] = new Frame();
            frame.sheetId = in.readUnsignedByte();
            frame.x = in.readShort();
            frame.y = in.readShort();
            frame.width = in.readShort();
            frame.height = in.readShort();
        }
        templates = new Hashtable();
        // The count is read once when the loop starts and then counted down, so a count of 0 adds
        // no templates.
        for (int i = in.readUnsignedByte(); i > 0; --i) {
            ItemTemplate template = new ItemTemplate();
            template.id = in.readShort();
            template.frameIndex = in.readUnsignedByte();
            // Keys are Short objects, so a lookup must wrap the id in a Short as well.
            templates.put(new Short(template.id), template);
        }
        in.close();
    }

    /**
     * The template with this id, or null.
     */
    public static Template getTemplate(short id) {
        try {
            // A failed load returns null. If it failed before the template table was created, the
            // next call reads the file again.
            if (templates == null) {
                load();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return (Template) templates.get(new Short(id));
    }

    /**
     * The sheet /on/s{id}.on, drawn at the screen's scale.
     */
    public static SpriteSheet getSheet(int id) {
        Integer key = new Integer(id);
        SpriteSheet sheet = (SpriteSheet) cache.get(key);
        // On a miss, the image is read and wrapped at its full width and height, then cached. A
        // failed read returns null and caches nothing, so the next request tries again.
        if (sheet == null) {
            try {
                Image image = Image.createImage(Resources.getPath() + "/on/s" + id + ".on");
                sheet = new SpriteSheet(image, image.getWidth(), image.getHeight());
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            cache.put(key, sheet);
        }
        return sheet;
    }

    /**
     * After clearing, each sheet is read again on its next request; frames and templates stay
     * loaded.
     */
    public static void clearCache() {
        cache.clear();
        System.gc();
    }
}
