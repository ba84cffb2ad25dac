package Nothing;

public final class ClearSelectionAction implements Command {
    private ListScreen target;

    ClearSelectionAction(ListScreen target) {
        this.target = target;
    }

    public final void execute() {
        this.target.selectedIndex = -1;
        this.target.expanded = false;
        ListService.getInstance().reload();
    }
}
