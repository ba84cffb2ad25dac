/*
 * Command that acts only on the lobby screen with roomId at -1: it closes the dialog, then sends
 * lobby action 8.
 */
package Nothing;

public final class ConditionalCloseCommand implements Command {
    ConditionalCloseCommand() {
        super();
    }

    public final void execute() {
        if(Nothing.main.GameCanvas.currentScreen == LobbyScreen.instance) {
            if(Matchmaking.roomId == -1) {
                Nothing.main.GameCanvas.closeDialog();
                LobbyPacketSender.getInstance().sendAction(8);
            }
        }
    }
}
