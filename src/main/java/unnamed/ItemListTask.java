/*
 * Filters the given UnitEntry items down to those whose unit has a definition and a type other
 * than 30 or 40, then takes the entry at GameCanvas.selection from that filtered list. If that
 * unit's type is not restricted, or mode is 1, it opens a confirmation prompt with a
 * UnitConfirmAction that carries the unit, mode, both lists, the chosen entry and the player id.
 */
package unnamed;

import java.util.Vector;

import app.game.GameCanvas;
import app.game.IconPainter;
import app.game.Resources;
import app.game.Unit;
import app.game.UnitConfirmAction;
import app.game.UnitEntry;
import main.Game;

public final class ItemListTask implements Task {
    final GameState owner;
    private final Vector items;
    private final int mode;
    private final int playerId;

    ItemListTask(final GameState owner, final Vector items, final int mode, final int playerId) {
        this.owner = owner;
        this.items = items;
        this.mode = mode;
        this.playerId = playerId;
    }

    public final void execute() {
        // Items with no definition, or of type 30 or 40, are left out, so
        // GameCanvas.selection indexes this filtered list rather than items.
        final Vector<UnitEntry> vector = new Vector<>();
        for (int i = 0; i < this.items.size(); ++i) {
            final UnitEntry entry = (UnitEntry) this.items.elementAt(i);
            final Unit unit;
            if ((unit = IconPainter.getUnit(entry.unitId)) != null && unit.type != 30 && unit.type != 40) {
                vector.addElement(entry);
            }
        }
        // An out-of-range selection, or any selection when every item was filtered out, does
        // nothing.
        if (GameCanvas.selection >= vector.size()) {
            return;
        }
        final UnitEntry selected;
        final Unit unit;
        // getUnit cannot return null here, since the filter kept only entries with a definition;
        // mode 1 skips the restriction check.
        if (!IconPainter.isRestricted((unit = IconPainter.getUnit((selected = (UnitEntry) vector.elementAt(GameCanvas.selection)).unitId)).type) || this.mode == 1) {
            Game.confirm(Resources.confirmPrompt, new UnitConfirmAction(this, unit, this.mode, vector, this.items, selected, this.playerId));
        }
    }
}
