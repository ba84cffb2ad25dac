/*
 * A lazily created shared LoginState that holds whether the player is logged in; getInstance
 * creates it on the first call.
 */
package Nothing;

public final class LoginState {
    private static LoginState instance;
    public boolean loggedIn;

    public static LoginState getInstance() {
        if (instance == null) {
            instance = new LoginState();
        }
        return instance;
    }
}
