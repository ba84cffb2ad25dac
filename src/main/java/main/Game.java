/*
 * Declares an empty Nothing.main.GameCanvas subclass in the main package.
 */
package main;

public class Game extends Nothing.main.GameCanvas {
}
