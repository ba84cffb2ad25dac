package Nothing;

public final class ShowDialogAction implements Command {
    final MainMenu target;

    ShowDialogAction(MainMenu target) {
        this.target = target;
    }

    public final void execute() {
        Nothing.main.GameCanvas.dialog.show(Resources.confirmText, new ConfirmAction(this), 3);
    }
}
