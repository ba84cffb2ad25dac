/*
 * Declares another empty subclass of Nothing.main.GameCanvas, with no added members.
 */
package app.game.main;

public class MainCanvas extends Nothing.main.GameCanvas {
}
