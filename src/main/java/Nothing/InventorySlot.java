/*
 * Item subclass adding slot data; ItemGrid reads index, code and amount for its rows and its
 * requests.
 */
package Nothing;

/**
 * A slot of the bag: its place, the item's code and how many.
 */
public final class InventorySlot extends Item {
    public int index;
    public short code;
    public int amount;
}
