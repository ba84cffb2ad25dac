package Nothing;

import Nothing.main.GameMidlet;

public final class GameEntryAction implements Command {
    GameEntryAction() {
    }

    public final void execute() {
        Nothing.main.GameCanvas.showWaiting();
        GameService.getInstance().requestPlayer(GameMidlet.player.id);
    }
}
