package Nothing;

public final class LogoutAction implements Command {
    private MainMenu target;

    LogoutAction(MainMenu target) {
        this.target = target;
    }

    public final void execute() {
        MainMenu.logout(this.target);
    }
}
