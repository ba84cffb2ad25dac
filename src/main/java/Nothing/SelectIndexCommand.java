/*
 * Command that passes its list and index to Storage.selectSlot with a third argument of 0.
 */
package Nothing;

public final class SelectIndexCommand implements Command {
    private Storage list;
    private final int index;

    SelectIndexCommand(Storage list, int index) {
        super();
        this.list = list;
        this.index = index;
    }

    public final void execute() {
        Storage.selectSlot(this.list, this.index, 0);
    }
}
