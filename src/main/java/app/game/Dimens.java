/*
 * fontHeight, labelHeight and rowHeight stay 0 until the canvas is constructed, while margin
 * starts at 4.
 */
package app.game;

/**
 * The sizes that the pages lay their text out by, set from the canvas's fonts.
 */
public abstract class Dimens extends Nothing.Screen {
    public static int fontHeight;
    public static int labelHeight;
    public static int rowHeight;
    public static int margin = 4;
}
