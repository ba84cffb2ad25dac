package Nothing;

public final class ClearStateAction implements Command {
    private ItemListScreen target;

    ClearStateAction(ItemListScreen target) {
        this.target = target;
    }

    public final void execute() {
        this.target.detailsVisible = false;
        this.target.leftCommand = LobbyScreen.getInstance().backCommand;
        this.target.centerCommand = null;
        this.target.rightItem = null;
    }
}
