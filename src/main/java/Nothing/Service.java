/*
 * The shared request writer. Each method is one begin, its fields in a fixed order and a flush, so
 * a message's layout is the order of its put calls. Command numbers are 101 for player info, 102
 * for item use, 103 for a tab and 105 for a selection; sendRequest takes its number from the
 * caller.
 */
package Nothing;

/**
 * The requests of the login screen and the game.
 */
public final class Service extends PacketWriter {
    private static Service instance;

    public static Service getInstance() {
        if (instance == null) {
            instance = new Service();
        }
        return instance;
    }

    /**
     * Request number type, with the text when there is one.
     */
    public final void sendRequest(byte type, String text) {
        begin(type);
        // A null text sends the command with no payload.
        if (text != null) {
            writeString(text);
        }
        flush();
    }

    /**
     * Asks for a player's info.
     */
    public final void requestPlayerInfo(int playerId) {
        begin((byte) 101);
        putInt(playerId);
        flush();
    }

    /**
     * Uses an item of the template on the target, -1 for none.
     */
    public final void useItem(short templateId, int targetId) {
        // Payload: a 2-byte template id, then a 4-byte target, 6 bytes in all.
        begin((byte) 102);
        putShort(templateId);
        putInt(targetId);
        flush();
    }

    public final void requestTab(int tab) {
        begin((byte) 103);
        putInt(tab);
        flush();
    }

    /**
     * An action (its selection code) on the target, -1 for none.
     */
    public final void sendSelection(byte code, int targetId) {
        // Payload: one code byte, then a 4-byte target, 5 bytes in all; putByte keeps only the low
        // 8 bits of its argument.
        begin((byte) 105);
        putByte(code);
        putInt(targetId);
        flush();
    }
}
