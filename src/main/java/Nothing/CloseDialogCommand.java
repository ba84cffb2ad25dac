/*
 * Command that sends the held entry's code through the item packet sender, then closes the dialog.
 */
package Nothing;

public final class CloseDialogCommand implements Command {
    private final ItemEntry entry;

    CloseDialogCommand(ItemEntry entry) {
        super();
        this.entry = entry;
    }

    public final void execute() {
        ItemPacketSender.getInstance().sendEntry(this.entry.code);
        Nothing.main.GameCanvas.closeDialog();
    }
}
