/*
 * The single action type run by soft keys, menu entries and dialogs in this package.
 */
package Nothing;

/**
 * What a soft key, a menu entry or a dialog runs.
 */
public interface Command {
    void execute();
}
