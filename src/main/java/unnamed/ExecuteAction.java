package unnamed;

public final class ExecuteAction implements Task {
    ExecuteAction() {
    }

    public final void execute() {
        GameState.logout();
    }
}
