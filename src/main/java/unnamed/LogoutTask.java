/*
 * Wraps GameState.logout as a Task command that keeps no state.
 */
package unnamed;

public final class LogoutTask implements Task {
    public LogoutTask() {
    }

    public final void execute() {
        GameState.logout();
    }
}
