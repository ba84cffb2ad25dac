/*
 * Holds one unit kind id, as a short, in a public field set at construction.
 */
package app.game;

/**
 * A unit that the player can choose, by the id of its kind.
 */
public final class UnitEntry {
    public short unitId;

    public UnitEntry(short unitId) {
        this.unitId = unitId;
    }
}
