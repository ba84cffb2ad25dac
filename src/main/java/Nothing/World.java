/*
 * The map starts with no tiles and a width of one until it is filled.
 */
package Nothing;

/**
 * The farm's tiles, row by row, width to a row.
 */
public final class World {
    public static byte[] tiles = new byte[0];
    public static int width = 1;
}
