/*
 * Keeps the static scroll position of the game screen, taken from the local player's position on
 * each follow.
 */
package Nothing;

import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;

/**
 * Where the game screen looks: the local player stands offset pixels from the left edge.
 */
public final class Camera {
    public static int x;
    public static int y;
    /**
     * -1 means no offset is set, and follow uses the screen's centre column instead.
     */
    private static int offset = -1;

    public static void setOffset(int value) {
        offset = value;
    }

    public static void follow() {
        if (GameMidlet.player != null) {
            // Example: a player at x 300 and centerX 120 gives Camera.x 180. With no player, the
            // last position is kept.
            x = GameMidlet.player.x - (offset < 0 ? GameCanvas.centerX : offset);
            // The player always stays at mid-height on the screen.
            y = GameMidlet.player.y - GameCanvas.height / 2;
        }
    }
}
