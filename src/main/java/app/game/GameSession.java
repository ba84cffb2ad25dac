package app.game;

import Nothing.AccountScreen;
import Nothing.GameData;
import Nothing.GameScreen;
import Nothing.LoginState;
import Nothing.Player;
import Nothing.Session;

/**
 * The logged-in session: the player selected on the game screen, and the logout that ends it.
 */
public class GameSession {
    private static GameSession instance;
    public static Player selected;

    public static GameSession getInstance() {
        if (instance == null) {
            instance = new GameSession();
        }
        return instance;
    }

    /**
     * Ends the session and goes back to the login screen.
     */
    public static void logout() {
        Session.getInstance().close();
        LoginState.getInstance().loggedIn = false;
        GameData.players.removeAllElements();
        GameScreen.escorts.removeAllElements();
        selected = null;
        AccountScreen.getInstance().enter();
    }
}
