package Nothing;

public final class ClearSessionAction implements Command {
    private ItemListScreen target;

    ClearSessionAction(ItemListScreen target) {
        this.target = target;
    }

    public final void execute() {
        ((Screen)this.target).leftCommand = LobbyScreen.getInstance().backCommand;
        ((Screen)this.target).rightItem = null;
        ((Screen)this.target).centerCommand = null;
    }
}
