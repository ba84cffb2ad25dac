/*
 * Runs GameSession.logout when the server's notice is closed.
 */
package Nothing;

import app.game.GameSession;

/**
 * After the server's notice: the session ends and the login screen comes back.
 */
public final class AlertCloseCommand implements Command {
    public final void execute() {
        GameSession.logout();
    }
}
