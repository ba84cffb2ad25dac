/*
 * Holds the item code chosen for crafting, in one static field.
 */
package Nothing;

/**
 * What the bag's craft makes: the code chosen in an item list.
 */
public final class CraftScreen {
    public static short selectedCode;
}
