/*
 * Command that first resolves an item from its target or from the catalog. It then either confirms
 * using the item, handles it directly, or confirms a slot action, checking in that order.
 */
package Nothing;

public final class TargetedAction implements Command {
    private final Item target;
    private final short[] itemCodes;
    private final int index;
    private final int kind;
    private final int slot;
    private final String[] labels;

    TargetedAction(Item target, short[] itemCodes, int index, int kind, int slot, String[] labels) {
        super();
        this.target = target;
        this.itemCodes = itemCodes;
        this.index = index;
        this.kind = kind;
        this.slot = slot;
        this.labels = labels;
    }

    public final void execute() {
        Item item = this.target;
        // When the target's id is -1, the item is looked up in the catalog by itemCodes[index].
        if (this.target.id == -1) {
            item = ItemCatalog.find(this.itemCodes[this.index]);
        }

        short itemId = item.id;
        // Kind 99 confirms a use of the item and skips the slot check.
        if (this.kind == 99) {
            Nothing.main.GameCanvas.confirm(Texts.itemPrompt, new UseItemCommand(itemId));
            return;
        }

        // Slot -1 hands the item to ItemActions.handle with no prompt. Any other slot confirms
        // with labels[index] as the prompt and a SlotActionCommand.
        if (this.slot == -1) {
            ItemActions.handle(item);
            return;
        }

        Nothing.main.GameCanvas.confirm(this.labels[this.index], new SlotActionCommand(this.slot, this.kind, this.index));
    }
}
