/*
 * Pairs the player id that the loops send with the name that menus show.
 */
package unnamed;

/**
 * A player in the kiss or the fight list.
 */
public class KissTarget {
    public final int id;
    public final String name;

    public KissTarget(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
