/*
 * Declares a subclass of Nothing.main.GameCanvas with no members of its own.
 */
package app.game.main;

public class Game extends Nothing.main.GameCanvas {
}
