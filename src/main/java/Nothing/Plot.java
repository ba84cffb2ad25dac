/*
 * An immutable row and column pair that names one farm plot by its tile.
 */
package Nothing;

/**
 * A plot of the farm, by the row and column of its tile.
 */
public final class Plot {
    public final int row;
    public final int column;

    public Plot(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
