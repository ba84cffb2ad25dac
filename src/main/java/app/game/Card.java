/*
 * A plain data holder, whose name starts empty rather than null.
 */
package app.game;

/**
 * A card of the shop: its id, category and name.
 */
public final class Card {
    public short id;
    public int category;
    public String name = "";
}
