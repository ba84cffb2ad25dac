/*
 * Data holder for one row of ItemListScreen, which shows the name and passes the entry to its
 * actions.
 */
package Nothing;

/**
 * An entry of an item list: its code, the item's id, its name.
 */
public final class ItemEntry {
    public short code;
    public int id;
    public String name = "";
}
