/*
 * Command that stops the running mini game, sets the mini game menu state to 1 and sends a lobby
 * packet with opcode -96 and no fields.
 */
package Nothing;

public final class ActivateSessionCommand implements Command {
    ActivateSessionCommand() {
        super();
    }

    public final void execute() {
        Nothing.main.GameCanvas.miniGame.running = false;
        MiniGameMenu.state = 1;
        PacketWriter writer = LobbyPacketSender.getInstance();
        writer.begin(((byte)-96));
        writer.flush();
    }
}
