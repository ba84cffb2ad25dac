/*
 * Holds one saleable entry's id, shown name and state byte.
 */
package unnamed;

/**
 * What the shop sells: its id, name and state (3: bought, waiting for the server).
 */
public final class ShopEntry {
    public int id;
    public byte state;
    public String name = "";
}
