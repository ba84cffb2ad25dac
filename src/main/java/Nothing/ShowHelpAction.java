package Nothing;

public final class ShowHelpAction implements Command {
    private MainMenu target;

    ShowHelpAction(MainMenu target) {
        this.target = target;
    }

    public final void execute() {
        this.target.showHelp();
    }
}
