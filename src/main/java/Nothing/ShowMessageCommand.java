/*
 * A Command that holds a text and an optional follow-up Command and passes both to
 * GameCanvas.showMessage only when it is run, so it can be built ahead of time and attached to a
 * menu entry.
 */
package Nothing;

import Nothing.main.GameCanvas;

public final class ShowMessageCommand implements Command {
    private final String text;
    private final Command then;

    public ShowMessageCommand(String text, Command then) {
        this.text = text;
        this.then = then;
    }

    /**
     * Shows the text; its OK runs then, if there is one.
     */
    public final void execute() {
        GameCanvas.showMessage(text, then);
    }
}
