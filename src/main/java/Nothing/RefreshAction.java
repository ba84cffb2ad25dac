package Nothing;

public final class RefreshAction implements Command {
    private InfoScreen target;

    RefreshAction(InfoScreen target) {
        this.target = target;
    }

    public final void execute() {
        this.target.refresh();
    }
}
