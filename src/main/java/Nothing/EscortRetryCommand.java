/*
 * Runs after an escort is refused: it clears the screen's escort, then starts the game entry
 * again.
 */
package Nothing;

/**
 * After a refused escort: drops the screen's escort and asks again.
 */
public final class EscortRetryCommand implements Command {
    private final EscortScreen screen;

    EscortRetryCommand(EscortScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        // Cleared before GameEntryAction runs, so the retry starts with no escort.
        screen.myEscort = null;
        new GameEntryAction().execute();
    }
}
