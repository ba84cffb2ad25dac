/*
 * Plain placement data for one page image. The constructor does not set height, so it starts at 0.
 */
package app.game;

/**
 * An image of a page: its id in the page's images, its column (0 left, 1 middle, 2 right), where
 * it stands, its anchor and height.
 */
public final class ImageItem {
    public int id;
    public int column;
    public int y;
    public int anchor;
    public int height;

    public ImageItem(int id, int column, int y, int anchor) {
        this.id = id;
        this.column = column;
        this.y = y;
        this.anchor = anchor;
    }
}
