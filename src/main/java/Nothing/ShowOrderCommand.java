/*
 * Command that calls Storage.openEntry with its entry's code.
 */
package Nothing;

public final class ShowOrderCommand implements Command {
    private Storage list;
    private final ItemEntry entry;

    ShowOrderCommand(Storage list, ItemEntry entry) {
        super();
        this.list = list;
        this.entry = entry;
    }

    public final void execute() {
        Storage.openEntry(this.entry.code);
    }
}
