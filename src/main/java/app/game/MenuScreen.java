package app.game;

/**
 * Adds nothing to the account screen it extends.
 */
public class MenuScreen extends Nothing.AccountScreen {
}
