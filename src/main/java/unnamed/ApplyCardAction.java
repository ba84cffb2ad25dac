/*
 * Task that, when executed, passes its stored card to Shop.useItem with an amount of 1.
 */
package unnamed;

import app.game.Card;

public final class ApplyCardAction implements Task {
    private final Card card;

    ApplyCardAction(Card card) {
        this.card = card;
    }

    public final void execute() {
        Shop.useItem(this.card, 1);
    }
}
