/*
 * Command that sends a lobby leave with argument 0, then closes the dialog.
 */
package Nothing;

public final class ExitToMenuCommand implements Command {
    ExitToMenuCommand() {
        super();
    }

    public final void execute() {
        LobbyPacketSender.getInstance().sendLeave(0);
        Nothing.main.GameCanvas.closeDialog();
    }
}
