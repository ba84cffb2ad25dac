package Nothing;

public final class ClearSessionAction implements Command {
    private ItemListScreen target;

    ClearSessionAction(ItemListScreen target) {
        this.target = target;
    }

    public final void execute() {
        this.target.leftCommand = LobbyScreen.getInstance().backCommand;
        this.target.rightItem = null;
        this.target.centerCommand = null;
    }
}
