/*
 * Declares an abstract page type that adds nothing to Nothing.Screen.
 */
package app.game;

public abstract class Widget extends Nothing.Screen {
}
