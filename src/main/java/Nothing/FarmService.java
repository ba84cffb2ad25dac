/*
 * Singleton packet writer for farm requests. Each method starts a message with its opcode through
 * begin, appends its int fields with putInt in a fixed order, and sends the message with flush.
 */
package Nothing;

/**
 * The farm's requests.
 */
public final class FarmService extends PacketWriter {
    private static FarmService instance;

    public static FarmService getInstance() {
        if (instance == null) {
            instance = new FarmService();
        }
        return instance;
    }

    /**
     * Asks for the local player's farm (answered by 107).
     */
    public final void requestFarm() {
        begin((byte) 108);
        flush();
    }

    /**
     * Upgrades (waters) the plot of the farm by the amount.
     */
    public final void sendUpgrade(int farmId, int plot, int amount) {
        // The three ints go out in the order farm, plot, amount, so reordering the putInt calls
        // changes what the message carries.
        begin((byte) 109);
        putInt(farmId);
        putInt(plot);
        putInt(amount);
        flush();
    }
}
