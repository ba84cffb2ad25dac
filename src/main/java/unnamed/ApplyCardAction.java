package unnamed;

public final class ApplyCardAction implements Task {
    private final ShopItem card;

    ApplyCardAction(ShopItem card) {
        this.card = card;
    }

    public final void execute() {
        Shop.useItem(this.card, 1);
    }
}
