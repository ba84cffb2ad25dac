/*
 * Opens the player menu on the given screen for the local player and that player's info.
 */
package Nothing;

import Nothing.main.GameMidlet;

public final class ShowDialogCommand
    implements Command
{

    ShowDialogCommand(GameScreen screen)
    {
        this.screen = screen;
    }

    public final void execute()
    {
        screen.showPlayerMenu(GameMidlet.player, GameMidlet.playerInfo);
    }

    private GameScreen screen;
}
