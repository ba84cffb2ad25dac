/*
 * One player's on-screen data, extending Actor. Parts are kept in the order they were added.
 * currentTarget reports the selection held by GameSession, not anything about this player.
 */
package Nothing;

import app.game.GameSession;

import java.util.Vector;

/**
 * A player on the game screen: its parts, position, facing, hp, level and state. States 2 and 13
 * are the escort's.
 */
public class Player extends Actor {
    public String userName = "";
    public Vector parts = new Vector();
    public int x;
    public int y;
    public byte facing;
    public byte hpPercent = 100;
    public int level;
    public int state;
    public int height = 50;

    public final void setName(String name) {
        this.userName = name;
    }

    /**
     * The id of the player selected on the game screen, -1 for none.
     */
    public final int currentTarget() {
        // Every Player returns the same value here, because it comes from GameSession.selected.
        return GameSession.selected == null ? -1 : GameSession.selected.id;
    }

    public final void addPart(Part part) {
        parts.addElement(part);
    }
}
