/*
 * Command that asks about leaving only when its owner's id matches the local player's. Confirming
 * runs ExitToMenuCommand; for any other owner nothing happens.
 */
package Nothing;

import Nothing.main.GameMidlet;

public final class OpenPromptCommand implements Command {
    private final Player owner;

    OpenPromptCommand(Player owner) {
        super();
        this.owner = owner;
    }

    public final void execute() {
        if(this.owner.id != GameMidlet.player.id) {
            return;
        }
        else {
            Nothing.main.GameCanvas.confirm(Texts.leavePrompt, new ExitToMenuCommand());
            return;
        }
    }
}
