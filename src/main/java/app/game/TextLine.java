/*
 * The constructor leaves align at 0, so a new line stays left-aligned until align is set.
 */
package app.game;

/**
 * A row of a page: where it stands, its text and its alignment (0 left, 1 right, 2 centre).
 */
public final class TextLine {
    public int x;
    public int y;
    public String text;
    public int align;

    public TextLine(int x, int y, String text) {
        this.x = x;
        this.y = y;
        this.text = text;
    }
}
