/*
 * Rebuilds the list on every show call. It resolves each unit entry, keeps the names of the
 * eligible ones, resets the selection and sets the soft keys before entering. Input moves the
 * shared selection through moveSelection before the base handling, and paint draws the background
 * and then one row per name.
 */
package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import Nothing.MenuItem;
import Nothing.Screen;
import Nothing.Texts;

/**
 * The choice of a unit for a player: the units that resolve and are not of type 30 or 40; 2 and
 * 8 move the selection, the centre key chooses.
 */
public final class GameCanvas extends Screen {
    private static GameCanvas instance;
    public static int selection;
    private final Vector shown = new Vector();

    public static GameCanvas getInstance() {
        if (instance == null) {
            instance = new GameCanvas();
        }
        return instance;
    }

    /**
     * Shows the player's units for the mode.
     */
    public final void show(Vector units, int mode, int playerId) {
        shown.removeAllElements();
        for (int i = 0; i < units.size(); ++i) {
            Unit unit = IconPainter.getUnit(((UnitEntry) units.elementAt(i)).unitId);
            // Unknown and excluded units are skipped, so a row's index is not always the index of
            // its entry in units.
            if (unit != null && unit.type != 30 && unit.type != 40) {
                shown.addElement(unit.name);
            }
        }
        selection = 0;
        // The select action gets the full units list, not the filtered names.
        centerCommand = new MenuItem(Resources.selectLabel, new UnitSelectAction(GameSession.getInstance(), units, mode, playerId));
        leftCommand = new unnamed.ActionItem(Texts.backLabel, 0, this);
        enter();
    }

    /**
     * Back to the game screen.
     */
    public final void onEvent(int action, int param) {
        // Ignores action and param, so any event returns to the game screen.
        Nothing.GameScreen.getInstance().enter();
    }

    public final void handleInput() {
        // selection is static, so UnitConfirmAction can reset it to 0.
        selection = moveSelection(selection, shown.size());
        super.handleInput();
    }

    public final void paint(Graphics g) {
        Nothing.main.GameCanvas.background.paint(g);
        for (int i = 0; i < shown.size(); ++i) {
            paintRow(g, i, i == selection, (String) shown.elementAt(i));
        }
        super.paint(g);
    }
}
