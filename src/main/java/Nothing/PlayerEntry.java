/*
 * A menu entry that keeps a hit's player, direction, attacker, attack and amount next to its label
 * and command. All of these are fixed at construction.
 */
package Nothing;

/**
 * An entry of the hit list: the player hit, from which side, by whom, with what attack, and the
 * hit.
 */
public final class PlayerEntry extends MenuItem {
    public final Player player;
    public final byte hitDir;
    public final byte attackerId;
    public final int attack;
    public final short hit;

    public PlayerEntry(Command command, Player player, byte hitDir, byte attackerId, int attack, short hit) {
        // The label is the player's name, a space, a minus sign and the hit: a hit of 25 on "abc"
        // reads "abc -25".
        super(player.userName + " -" + hit, command);
        this.player = player;
        this.hitDir = hitDir;
        this.attackerId = attackerId;
        this.attack = attack;
        this.hit = hit;
    }
}
