package Nothing;

public final class ClearStateAction implements Command {
    private ItemListScreen target;

    ClearStateAction(ItemListScreen target) {
        this.target = target;
    }

    public final void execute() {
        this.target.detailsVisible = false;
        ((Screen)this.target).leftCommand = LobbyScreen.getInstance().backCommand;
        ((Screen)this.target).centerCommand = null;
        ((Screen)this.target).rightItem = null;
    }
}
