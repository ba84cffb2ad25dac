/*
 * Singleton writer for lobby and room requests. Each method writes its opcode and its fields, then
 * calls flush.
 */
package Nothing;

/**
 * The lobby's and the rooms' requests.
 */
public final class LobbyPacketSender extends PacketWriter {
    private static LobbyPacketSender instance;

    public static LobbyPacketSender getInstance() {
        if (instance == null) {
            instance = new LobbyPacketSender();
        }
        return instance;
    }

    /**
     * An action in the lobby (8: play at once, in the first free room), in the game chosen on
     * the mini-game menu.
     */
    public final void sendAction(int action) {
        begin((byte) 118);
        putInt(action);
        // The game byte is read from the static LobbyScreen.selectedGame at send time, so the game
        // must be chosen before the action is sent.
        putByte(LobbyScreen.selectedGame);
        flush();
    }

    /**
     * Leaves the room (0: back to the lobby).
     */
    public final void sendLeave(int to) {
        begin((byte) 119);
        putInt(to);
        flush();
    }
}
