/*
 * Command that sends a placement with mode 1, narrowing the code to a short and the amount to a
 * byte, then clears ItemGrid.actionPending.
 */
package Nothing;

public final class SendOtherPacketCommand implements Command {
    private final int code;
    private final int amount;

    SendOtherPacketCommand(int code, int amount) {
        super();
        this.code = code;
        this.amount = amount;
    }

    public final void execute() {
        ServerPacketSender.getInstance().sendPlacement(((short)this.code), ((byte)this.amount), 1);
        ItemGrid.actionPending = false;
    }
}
