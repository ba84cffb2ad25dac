/*
 * Task that copies its card's id into SecondaryPick.itemId when kind is 2, and into
 * PrimaryPick.itemId for any other kind.
 */
package unnamed;

import app.game.Card;

public final class SetValueAction implements Task {
    private final byte kind;
    private final Card source;

    SetValueAction(byte kind, Card source) {
        this.kind = kind;
        this.source = source;
    }

    public final void execute() {
        if (this.kind == (byte) 2) {
            SecondaryPick.itemId = this.source.id;
        } else {
            PrimaryPick.itemId = this.source.id;
        }
    }
}
