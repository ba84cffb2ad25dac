/*
 * Singleton writer for item requests. Each method starts a message with its opcode, appends its
 * fields in order and sends them with flush.
 */
package Nothing;

public final class ItemPacketSender extends PacketWriter {
    private static ItemPacketSender instance;

    public static ItemPacketSender getInstance() {
        if (instance == null) {
            instance = new ItemPacketSender();
        }
        return instance;
    }

    /**
     * Sends an item list entry's code.
     */
    public final void sendEntry(short code) {
        begin((byte) 76);
        putShort(code);
        flush();
    }

    /**
     * Asks the player for the item, this many.
     */
    public final void sendRequest(int playerId, short itemId, int amount) {
        begin((byte) 77);
        putInt(playerId);
        putShort(itemId);
        // The amount is written with putByte, while the player id and item id use wider fields.
        putByte(amount);
        flush();
    }
}
