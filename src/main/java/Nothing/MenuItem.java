/*
 * Pairs a label with the Command it runs; Menu and Screen read both public fields directly to draw
 * and to run soft keys and list entries.
 */
package Nothing;

/**
 * A soft key or a menu entry: the label shown and the command it runs.
 */
public class MenuItem {
    public String label;
    public Command command;

    public MenuItem(String label, Command command) {
        this.label = label;
        this.command = command;
    }
}
