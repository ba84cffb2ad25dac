package app.game;

/**
 * Adds nothing to the resources class it extends.
 */
public class Resources extends Nothing.Resources {
}
