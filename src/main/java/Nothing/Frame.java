/*
 * Plain data holder that places one frame within a sheet by sheet id, top-left corner and size.
 */
package Nothing;

/**
 * A rectangle of a sheet, at scale 1.
 */
public final class Frame {
    public int sheetId;
    public int x;
    public int y;
    public int width;
    public int height;
}
