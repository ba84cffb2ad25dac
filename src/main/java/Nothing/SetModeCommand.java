/*
 * Command that stores the entry's code as a selection: mode 2 sets UpgradeScreen.selectedCode, and
 * any other mode sets CraftScreen.selectedCode.
 */
package Nothing;

public final class SetModeCommand implements Command {
    private final byte mode;
    private final ItemEntry entry;

    SetModeCommand(byte mode, ItemEntry entry) {
        super();
        this.mode = mode;
        this.entry = entry;
    }

    public final void execute() {
        if(this.mode == 2) {
            UpgradeScreen.selectedCode = this.entry.code;
            return;
        }

        CraftScreen.selectedCode = this.entry.code;
    }
}
