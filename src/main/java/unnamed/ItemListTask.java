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
    private final int index;

    ItemListTask(final GameState owner, final Vector items, final int mode, final int index) {
        this.owner = owner;
        this.items = items;
        this.mode = mode;
        this.index = index;
    }

    public final void execute() {
        // Items with no definition, or of type 30 or 40, are left out, so
        // GameCanvas.selection indexes this filtered list rather than items.
        final Vector<UnitEntry> vector = new Vector<>();
        for (int i = 0; i < this.items.size(); ++i) {
            final UnitEntry itemSlot = (UnitEntry) this.items.elementAt(i);
            final Unit find;
            if ((find = IconPainter.getUnit(itemSlot.unitId)) != null && find.type != 30 && find.type != 40) {
                vector.addElement(itemSlot);
            }
        }
        // Stops quietly when the selection lies beyond the filtered list.
        if (GameCanvas.selection >= vector.size()) {
            return;
        }
        final UnitEntry selected;
        final Unit find2;
        // Opens the dialog for non-usable categories, or for any item when mode is 1.
        if (!IconPainter.isRestricted((find2 = IconPainter.getUnit((selected = (UnitEntry) vector.elementAt(GameCanvas.selection)).unitId)).type) || this.mode == 1) {
            Game.confirm(Resources.confirmPrompt, new UnitConfirmAction(this, find2, this.mode, vector, this.items, selected, this.index));
        }
    }
}
