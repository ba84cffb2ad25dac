/*
 * Base data holder; the name starts empty so it can be shown before it is set.
 */
package Nothing;

/**
 * An item of the player's bag: its id, the template it is made from, its name.
 */
public class Item {
    public short id;
    public short templateId;
    public String name = "";
}
