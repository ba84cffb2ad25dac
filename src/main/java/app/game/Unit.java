/*
 * Plain data, whose name starts empty rather than null.
 */
package app.game;

/**
 * A kind of unit: its id, type and name.
 */
public final class Unit {
    public short id;
    public int type;
    public String name = "";
}
