/*
 * Turns a menu entry into a command that forwards one fixed action number, with param 0, to a
 * page's onEvent.
 */
package unnamed;

import Nothing.Command;
import Nothing.MenuItem;
import Nothing.Screen;
import Nothing.main.GameCanvas;

/**
 * A menu entry or soft key that hands its action number to the page that owns it; with no
 * owner, to the page on top of the canvas.
 */
public class ActionItem extends MenuItem implements Command {
    private final int action;
    private final Screen owner;

    public ActionItem(String label, int action, Screen owner) {
        super(label, null);
        // The item is its own command, so running the menu entry runs execute below.
        this.command = this;
        this.action = action;
        this.owner = owner;
    }

    public ActionItem(String label, int action) {
        this(label, action, null);
    }

    public final void execute() {
        Screen page = owner;
        if (page == null) {
            // With no owner the page is chosen only when the item runs, and an open dialog wins
            // over the current screen.
            page = GameCanvas.activeDialog != null ? GameCanvas.activeDialog : GameCanvas.currentScreen;
        }
        page.onEvent(action, 0);
    }
}
