package unnamed;

public final class ItemSelectTask implements Task {
    private int index;

    public ItemSelectTask(final int index) {
        this.index = index;
    }

    public final void run() {
        // The entry is taken before Shop.reset(), so its id and count are read first.
        final ShopItem shopItem = (ShopItem) Shop.items.elementAt(ItemSelectTask.this.index);
        Shop.reset();
        Shop.select(shopItem.id, shopItem.count);
    }
}
