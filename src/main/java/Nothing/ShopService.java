/*
 * Sends the shop-open request on its own shared writer: command 80 followed by three 4-byte ints
 * (target, page, tab, in that order), a 12-byte payload.
 */
package Nothing;

public final class ShopService extends PacketWriter {
    private static ShopService instance;

    public static ShopService getInstance() {
        if (instance == null) {
            instance = new ShopService();
        }
        return instance;
    }

    /**
     * Opens the shop of the target (-1: the game's own) at a page and a tab.
     */
    public final void open(int targetId, int page, int tab) {
        begin((byte) 80);
        putInt(targetId);
        putInt(page);
        putInt(tab);
        flush();
    }
}
