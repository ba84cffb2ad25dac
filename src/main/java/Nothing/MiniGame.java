/*
 * Holds only the running flag; RoomScreen reads it through GameCanvas.miniGame to mark its title.
 */
package Nothing;

/**
 * The mini game being played in a room: running from the server's start until it is stopped.
 */
public final class MiniGame {
    public boolean running;
}
