package Nothing;

public final class OpenSettingsAction implements Command {
    private MainMenu target;

    OpenSettingsAction(MainMenu target) {
        this.target = target;
    }

    public final void execute() {
        this.target.openSettings();
    }
}
