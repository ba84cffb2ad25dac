package Nothing;

public final class ToggleChatAction implements Command {
    private MainMenu target;

    ToggleChatAction(MainMenu target) {
        this.target = target;
    }

    public final void execute() {
        this.target.toggleChat();
    }
}
