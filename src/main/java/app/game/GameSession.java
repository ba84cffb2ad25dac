/*
 * A lazily created singleton that only holds the selected player. The static logout tears down all
 * of the session's state.
 */
package app.game;

import Nothing.AccountScreen;
import Nothing.GameData;
import Nothing.GameScreen;
import Nothing.LoginState;
import Nothing.MainMenu;
import Nothing.Player;
import Nothing.Session;
import unnamed.AutoChat;
import unnamed.FightList;
import unnamed.FightSwitcher;
import unnamed.KissList;
import unnamed.KissSwitcher;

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
     * Turns every auto tool off, ends the session and goes back to the login screen.
     */
    public static void logout() {
        // Every auto flag is cleared before the session is closed.
        MainMenu.auto = false;
        KissList.enabled = false;
        FightList.enabled = false;
        KissSwitcher.enabled = false;
        FightSwitcher.enabled = false;
        AutoChat.enabled = false;
        Session.getInstance().close();
        LoginState.getInstance().loggedIn = false;
        // Empties the shared player and escort lists so that a new login starts fresh.
        GameData.players.removeAllElements();
        GameScreen.escorts.removeAllElements();
        selected = null;
        // The account screen is entered last, once all state has been reset.
        AccountScreen.getInstance().enter();
    }
}
