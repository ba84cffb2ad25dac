/*
 * Holds the second picked card's id in one static field, starting at -1; Shop marks that card with
 * (2).
 */
package unnamed;

/**
 * The card picked second.
 */
public final class SecondaryPick {
    public static short itemId = -1;
}
