/*
 * Builds and sends the shop and card packets, one method per message code from 81 to 86. Each
 * method starts a packet with its code, writes its fields in a fixed order and widths, then
 * flushes. Changing the order or a width changes the bytes the server receives.
 */
package unnamed;

import Nothing.PacketWriter;

/**
 * The card shop's and the cards' requests.
 */
public final class Requests extends PacketWriter {
    private static Requests instance;

    public static Requests getInstance() {
        if (instance == null) {
            instance = new Requests();
        }
        return instance;
    }

    /**
     * The unit chosen for the player: its place in the player's list, its kind, the mode.
     */
    public final void sendChoice(int playerId, int index, short unitId, int mode) {
        // Example from the unit test: player 2, index 0, unit 1 and mode 0 give the int 2, the
        // byte 0, the short 1 and the byte 0.
        begin((byte) 81);
        putInt(playerId);
        putByte(index);
        putShort(unitId);
        putByte(mode);
        flush();
    }

    public final void sendMode(int shop, byte mode) {
        begin((byte) 82);
        putInt(shop);
        putByte(mode);
        flush();
    }

    /**
     * Asks for the target's panel of a kind (2: its cards).
     */
    public final void sendTarget(Target target, int panel) {
        begin((byte) 83);
        putInt(target.id);
        putByte(panel);
        flush();
    }

    public final void sendPurchase(int shop, int slot, int id) {
        // The slot goes out as one byte between two ints. Example: shop 7, slot 0 and id 70 give
        // 00000007 00 00000046.
        begin((byte) 84);
        putInt(shop);
        putByte(slot);
        putInt(id);
        flush();
    }

    /**
     * Applies the card (use 1).
     */
    public final void sendUse(int shop, short cardId, int use) {
        // Example: shop 7, card 11 and use 1 give 00000007 000b 01.
        begin((byte) 85);
        putInt(shop);
        putShort(cardId);
        putByte(use);
        flush();
    }

    /**
     * Asks for the card's own page of the shop.
     */
    public final void sendShow(int cardId, int category) {
        // Here the card id is written as a full int, followed by the category byte.
        begin((byte) 86);
        putInt(cardId);
        putByte(category);
        flush();
    }
}
