/*
 * Declares an empty subclass of app.game.GameSession; LogoutTask calls logout through it.
 */
package unnamed;

public class GameState extends app.game.GameSession {
}
