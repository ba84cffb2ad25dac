/*
 * Task that first sets the entry's state in the owning shop to 3 and then sends a purchase request
 * for the current shop, the stored slot and the entry's id.
 */
package unnamed;

public final class BuyItemAction implements Task {
    private Shop owner;
    private final ShopEntry item;
    private final int slot;

    BuyItemAction(Shop owner, ShopEntry item, int slot) {
        this.owner = owner;
        this.item = item;
        this.slot = slot;
    }

    public final void execute() {
        Shop.setEntryState(this.owner, (byte) 3, this.item.id);
        Requests.getInstance().sendPurchase(Shop.current, this.slot, this.item.id);
    }
}
