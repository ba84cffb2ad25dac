/*
 * Command that sends its inventory slot with amount 1 through sendItemAt, which also closes the
 * menu.
 */
package Nothing;

public final class SendItemCommand implements Command {
    private final InventorySlot item;

    SendItemCommand(InventorySlot item) {
        super();
        this.item = item;
    }

    public final void execute() {
        ServerPacketSender.getInstance().sendItemAt(this.item, 1);
    }
}
