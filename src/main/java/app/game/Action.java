/*
 * Marks a Command as one of this package's actions, without adding any method.
 */
package app.game;

public interface Action extends Nothing.Command {
}
