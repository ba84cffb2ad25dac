package unnamed;

public final class ExecuteAction implements Task {
    public ExecuteAction() {
    }

    public final void execute() {
        GameState.logout();
    }
}
