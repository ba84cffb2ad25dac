/*
 * Asks the server for the local player's info, keyed by that player's id.
 */
package Nothing;

import Nothing.main.GameMidlet;

public final class ConfirmCommand
    implements Command
{

    ConfirmCommand()
    {
    }

    public final void execute()
    {
        Service.getInstance().requestPlayerInfo(GameMidlet.player.id);
    }
}
