/*
 * Marks a fight-list player, keeping KissTarget's id and name unchanged.
 */
package unnamed;

public class FightTarget extends KissTarget {
    public FightTarget(int id, String name) {
        super(id, name);
    }
}
