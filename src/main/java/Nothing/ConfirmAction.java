/*
 * Runs when the exit dialog is confirmed; it first logs out the dialog's target, then ends the
 * application.
 */
package Nothing;

import Nothing.main.GameMidlet;

/**
 * Yes to the exit dialog: logs out and ends the MIDlet.
 */
public final class ConfirmAction implements Command {
    private final ShowDialogAction action;

    ConfirmAction(ShowDialogAction action) {
        this.action = action;
    }

    public final void execute() {
        // Logout goes first, because notifyDestroyed ends the MIDlet.
        MainMenu.logout(action.target);
        GameMidlet.instance.notifyDestroyed();
    }
}
