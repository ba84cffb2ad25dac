/*
 * The left edge, top and width of one soft key; the height is the shared GameCanvas.softKeyHeight.
 */
package Nothing;

/**
 * A soft key's area on the canvas.
 */
public final class Rect {
    public int left;
    public int top;
    public int width;
}
