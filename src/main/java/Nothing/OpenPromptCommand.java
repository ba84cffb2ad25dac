package Nothing;

import Nothing.main.GameMidlet;

public final class OpenPromptCommand implements Command {
    private final PlayerCharacter owner;

    OpenPromptCommand(PlayerCharacter owner) {
        super();
        this.owner = owner;
    }

    /**
     * Only the local player's own panel offers the leave prompt. For any other owner nothing
     * happens.
     */
    public final void run() {
        if(((Entity)this.owner).id != ((Entity)GameMidlet.player).id) {
            return;
        }
        else {
            Nothing.main.canvas.confirm(Texts.leavePrompt, new ExitToMenuCommand());
            return;
        }
    }
}
