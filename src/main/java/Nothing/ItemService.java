/*
 * Singleton writer for item hand-ins: submit sends opcode 79 with the id and the reward as two
 * ints.
 */
package Nothing;

public final class ItemService extends PacketWriter {
    private static ItemService instance;

    public static ItemService getInstance() {
        if (instance == null) {
            instance = new ItemService();
        }
        return instance;
    }

    /**
     * Hands in the item for reward 1 or 2.
     */
    public final void submit(int id, int reward) {
        begin((byte) 79);
        putInt(id);
        putInt(reward);
        flush();
    }
}
