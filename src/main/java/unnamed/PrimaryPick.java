/*
 * Holds the first picked card's id in one static field, starting at -1; Shop marks that card with
 * (1).
 */
package unnamed;

/**
 * The card picked first.
 */
public final class PrimaryPick {
    public static short itemId = -1;
}
