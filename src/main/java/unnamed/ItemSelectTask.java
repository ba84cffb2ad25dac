/*
 * Reads the shop card at the stored index, resets the shop, then shows that card by its id and
 * category.
 */
package unnamed;

import app.game.Card;

public final class ItemSelectTask implements Task {
    private int index;

    public ItemSelectTask(final int index) {
        this.index = index;
    }

    public final void execute() {
        final Card shopItem = (Card) Shop.cards.elementAt(this.index);
        Shop.reset();
        Shop.show(shopItem.id, shopItem.category);
    }
}
