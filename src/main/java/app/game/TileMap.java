package app.game;

/**
 * The size of the view that the map is drawn in; the splash sets it from the screen.
 */
public final class TileMap {
    /**
     * Both sizes are 0 until they are set.
     */
    public static int viewWidth;
    public static int viewHeight;
}
