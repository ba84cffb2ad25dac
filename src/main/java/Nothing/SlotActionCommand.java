/*
 * A command that, when run, passes its slot, action kind and action index to the server sender's
 * upgrade request unchanged.
 */
package Nothing;

/**
 * Does action kind with the item in the slot: its index among the item's actions.
 */
public final class SlotActionCommand implements Command {
    private final int slot;
    private final int kind;
    private final int index;

    SlotActionCommand(int slot, int kind, int index) {
        this.slot = slot;
        this.kind = kind;
        this.index = index;
    }

    public final void execute() {
        ServerPacketSender.getInstance().sendUpgrade(slot, kind, index);
    }
}
