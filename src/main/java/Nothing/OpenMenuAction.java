package Nothing;

public final class OpenMenuAction implements Command {
    private MainMenu target;

    OpenMenuAction(MainMenu target) {
        this.target = target;
    }

    public final void execute() {
        this.target.openMenu();
    }
}
