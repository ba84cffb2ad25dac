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
        if (text != null) {
            writeString(text);
        }
        flush();
    }
}
