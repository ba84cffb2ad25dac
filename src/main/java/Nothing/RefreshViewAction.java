package Nothing;

public final class RefreshViewAction implements Command {
    RefreshViewAction() {
    }

    public final void execute() {
        Nothing.main.GameCanvas.refresh();
    }
}
