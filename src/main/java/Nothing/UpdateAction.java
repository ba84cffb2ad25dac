package Nothing;

public final class UpdateAction implements Command {
    private Updater target;

    UpdateAction(Updater target) {
        this.target = target;
    }

    public final void execute() {
        this.target.update();
    }
}
