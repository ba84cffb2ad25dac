package Nothing;

public final class OpenSelectedAction implements Command {
    private ItemListScreen target;

    OpenSelectedAction(ItemListScreen target) {
        this.target = target;
    }

    public final void execute() {
        ItemListScreen.showItem(ItemCatalog.find((short)((ItemEntry)this.target.entries.elementAt(this.target.cursor)).id));
    }
}
