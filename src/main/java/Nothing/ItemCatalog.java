/*
 * Static lookup of items by their short id, which is wrapped in a Short to serve as the Hashtable
 * key.
 */
package Nothing;

import java.util.Hashtable;

/**
 * The items that the server has shown, by id.
 */
public final class ItemCatalog {
    public static Hashtable items = new Hashtable();

    public static void add(Item item) {
        // An item whose id is already stored replaces the old one.
        items.put(new Short(item.id), item);
    }

    public static Item find(short id) {
        return (Item) items.get(new Short(id));
    }
}
