package app.game;

/**
 * Adds nothing to the screen class it extends.
 */
public abstract class Screen extends Nothing.Screen {
}
