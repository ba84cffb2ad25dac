/*
 * Command that sends a request carrying the viewed profile player's id, its source item's id and a
 * final argument of 1.
 */
package Nothing;

public final class SendRequestCommand implements Command {
    private final ListedItem source;

    SendRequestCommand(ListedItem source) {
        super();
        this.source = source;
    }

    public final void execute() {
        ItemPacketSender.getInstance().sendRequest(ProfileScreen.viewedPlayer.id, this.source.id, 1);
    }
}
