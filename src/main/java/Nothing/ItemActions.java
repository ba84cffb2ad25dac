/*
 * Static helper that reports an item by showing its name and id as a message.
 */
package Nothing;

import Nothing.main.GameCanvas;

public final class ItemActions {
    /**
     * Shows what the item is.
     */
    public static void handle(Item item) {
        GameCanvas.showMessage(item.name + " #" + item.id);
    }
}
