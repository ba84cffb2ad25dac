package Nothing;

import java.util.Hashtable;

/**
 * The art that the game screen has loaded, kept until the cache is cleared.
 */
public final class ResourceManager {
    private static Hashtable cache = new Hashtable();

    public static void clearCache() {
        cache.clear();
        System.gc();
    }
}
