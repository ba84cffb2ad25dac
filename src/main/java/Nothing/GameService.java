package Nothing;

/**
 * The game's requests.
 */
public final class GameService extends PacketWriter {
    private static GameService instance;

    public static GameService getInstance() {
        if (instance == null) {
            instance = new GameService();
        }
        return instance;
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
