/*
 * Singleton writer for general game requests. Each method writes its opcode with begin, then its
 * fields in a fixed order, and sends them with flush.
 */
package Nothing;

/**
 * The game's requests.
 */
public class GameService extends PacketWriter {
    private static GameService instance;

    public static GameService getInstance() {
        if (instance == null) {
            instance = new GameService();
        }
        return instance;
    }

    /**
     * A chat line: its code (2: said by the player) and text.
     */
    public final void send(int code, String text) {
        begin((byte) 106);
        putInt(code);
        // The string follows the int code, so a reader must take the code first.
        writeString(text);
        flush();
    }

    /**
     * Asks for the lobby of a kind (3: the mini games'), answered with 110.
     */
    public final void requestLobby(int kind) {
        begin((byte) 117);
        // The kind is the only field after the opcode.
        putInt(kind);
        flush();
    }

    /**
     * Asks to enter the escort with the player: the answer is the escort (82) and the quest (86).
     */
    public final void requestPlayer(int playerId) {
        begin((byte) 104);
        putInt(playerId);
        flush();
    }
}
