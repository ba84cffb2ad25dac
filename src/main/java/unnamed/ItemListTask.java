package unnamed;

import java.util.Vector;

import main.Game;

public final class ItemListTask implements Task {
    final GameState owner;
    private final Vector items;
    private final int mode;
    private final int index;

    ItemListTask(final GameState owner, final Vector items, final int mode, final int index) {
        this.owner = owner;
        this.items = items;
        this.mode = mode;
        this.index = index;
    }

    public final void run() {
        // Items with no definition, or in category 30 or 40, are left out, so
        // ItemMenu.selectedIndex indexes this filtered list rather than items.
        final Vector<ItemSlot> vector = new Vector<>();
        for (int i = 0; i < this.items.size(); ++i) {
            final ItemSlot itemSlot = (ItemSlot) this.items.elementAt(i);
            final ItemDef find;
            if ((find = ItemRegistry.find(itemSlot.itemId)) != null && find.category != 30 && find.category != 40) {
                vector.addElement(itemSlot);
            }
        }
        // Stops quietly when the selection lies beyond the filtered list.
        if (ItemMenu.selectedIndex >= vector.size()) {
            return;
        }
        final ItemSlot selected;
        final ItemDef find2;
        // Opens the dialog for non-usable categories, or for any item when mode is 1.
        if (!ItemRegistry.isUsable((find2 = ItemRegistry.find((selected = (ItemSlot) vector.elementAt(ItemMenu.selectedIndex)).itemId)).category) || this.mode == 1) {
            Game.push(AnimationIds.itemAction, new ItemActionDialog(this, find2, this.mode, vector, this.items, selected, this.index));
        }
    }
}
