/*
 * A command that asks the server to use the item whose id it was built with.
 */
package Nothing;

public final class UseItemCommand implements Command {
    private final short itemId;

    UseItemCommand(short itemId) {
        this.itemId = itemId;
    }

    public final void execute() {
        ServerPacketSender.getInstance().sendUse(itemId);
    }
}
