/*
 * An immutable holder for one short art id, collected in a Player's parts vector through addPart.
 */
package Nothing;

/**
 * One part of a player's look, by the id of its art.
 */
public final class Part {
    public final short id;

    public Part(short id) {
        this.id = id;
    }
}
