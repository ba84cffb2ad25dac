/*
 * Captures everything the choice needs when it is built. Running it sends one choice request and
 * then puts the list's selection back to 0.
 */
package app.game;

import java.util.Vector;

import Nothing.Command;

/**
 * Yes to a unit's choice: sends it for the player.
 */
public final class UnitConfirmAction implements Action {
    private final Command source;
    private final Unit unit;
    private final int mode;
    private final Vector visible;
    private final Vector items;
    private final UnitEntry entry;
    private final int playerId;

    public UnitConfirmAction(Command source, Unit unit, int mode, Vector visible, Vector items, UnitEntry entry, int playerId) {
        this.source = source;
        this.unit = unit;
        this.mode = mode;
        this.visible = visible;
        this.items = items;
        this.entry = entry;
        this.playerId = playerId;
    }

    /**
     * The choice: the player, the unit's place in the full list, its kind, the mode.
     */
    public final void execute() {
        // The index is looked up in items by equals, so it is the entry's place in the unfiltered
        // list, and an entry missing from items gives -1.
        unnamed.Requests.getInstance().sendChoice(playerId, items.indexOf(entry), unit.id, mode);
        // Resets the shared selection so the unit list starts at its first row the next time it is
        // used.
        GameCanvas.selection = 0;
    }
}
