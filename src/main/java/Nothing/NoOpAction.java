package Nothing;

public final class NoOpAction implements Command {
    NoOpAction() {
    }

    public final void execute() {
    }
}
