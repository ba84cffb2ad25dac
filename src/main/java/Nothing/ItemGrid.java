/*
 * Bag screen reached as a singleton. slots holds InventorySlot objects, drawn one per row with the
 * cursor row highlighted. The right soft key runs execute, which builds a menu for the slot under
 * the cursor. The menu's ActionItem entries call back into onEvent with their index, and onEvent
 * maps each index to one ServerPacketSender request built from that slot. actionPending is raised
 * whenever the menu opens.
 */
package Nothing;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import Nothing.main.GameCanvas;
import unnamed.ActionItem;

/**
 * The bag: its slots from the server; 2 and 8 select one, the right key opens what can be done
 * with it (actionPending until a placement is sent).
 */
public final class ItemGrid extends BaseScreen implements Command {
    private static ItemGrid instance;
    public static boolean actionPending;
    public Vector slots = new Vector();
    public int cursor;

    public static ItemGrid getInstance() {
        if (instance == null) {
            instance = new ItemGrid();
        }
        return instance;
    }

    public ItemGrid() {
        leftCommand = new MenuItem(Texts.backLabel, new ReturnCommand(GameScreen.getInstance()));
        rightItem = new MenuItem(Texts.actionsLabel, this);
    }

    /**
     * Opens the selected slot's actions.
     */
    public final void execute() {
        // An empty bag, or a cursor past the end, opens nothing.
        if (cursor >= slots.size()) {
            return;
        }
        InventorySlot slot = (InventorySlot) slots.elementAt(cursor);
        Vector items = new Vector();
        // Each label's index in Texts.slotActions becomes the action number that onEvent receives.
        for (int i = 0; i < Texts.slotActions.length; ++i) {
            items.addElement(new ActionItem(Texts.slotActions[i], i, this));
        }
        items.addElement(new MenuItem(Texts.giveLabel, new SendItemCommand(slot)));
        // Both placement entries send the slot's code and full amount through different commands;
        // the digit after the label tells them apart.
        items.addElement(new MenuItem(Texts.placeLabel + 2, new SendPacketCommand(slot.code, slot.amount)));
        items.addElement(new MenuItem(Texts.placeLabel + 1, new SendOtherPacketCommand(slot.code, slot.amount)));
        // The slot's code, wrapped in a one-element array for TargetedAction.
        short[] codes = {slot.code};
        // The three TargetedAction entries differ in their fourth argument; only equip also passes
        // the slot index and a prompt.
        items.addElement(new MenuItem(Texts.useLabel, new TargetedAction(slot, codes, 0, 99, -1, null)));
        items.addElement(new MenuItem(Texts.infoLabel, new TargetedAction(slot, codes, 0, 1, -1, null)));
        items.addElement(new MenuItem(Texts.equipLabel, new TargetedAction(slot, codes, 0, 2, slot.index, new String[] {Texts.equipPrompt})));
        // Set before the menu is shown, even if no entry is chosen afterwards.
        actionPending = true;
        Menu.getInstance().show(items, 0);
    }

    /**
     * Action i of Texts.slotActions on the selected slot.
     */
    public final void onEvent(int action, int param) {
        // The slot is read at the cursor when the event arrives, not when the menu was built, so
        // the cursor must still be on a slot.
        InventorySlot slot = (InventorySlot) slots.elementAt(cursor);
        ServerPacketSender sender = ServerPacketSender.getInstance();
        switch (action) {
            case 0: sender.sendSelect(slot.code); break;
            case 1: sender.sendRefresh(); break;
            case 2: sender.sendClose(); break;
            case 3: sender.sendPing(); break;
            case 4: sender.sendIndex(slot.index); break;
            case 5: sender.sendDelete(slot.code); break;
            // The transfer target is the next slot index, wrapping round: with 5 slots, index 4
            // goes to 0.
            case 6: sender.sendTransfer(slot.id, slot.index, (slot.index + 1) % slots.size()); break;
            // Upgrade and craft take their codes from UpgradeScreen and CraftScreen, not from the
            // slot.
            case 7: sender.sendUpgrade(slot.id, slot.index, UpgradeScreen.selectedCode); break;
            case 8: sender.sendAmount(slot.id, slot.amount); break;
            case 9: sender.sendBuy(slot.id, 1); break;
            case 10: sender.sendUse(slot.id); break;
            case 11: sender.sendSell(slot.id, slot.amount); break;
            case 12: sender.sendSlotByte(slot.id, (byte) slot.index); break;
            case 13: sender.sendDrop(slot.id, slot.amount); break;
            // Any action number above 13 falls through to crafting one unit.
            default: sender.sendCraft(CraftScreen.selectedCode, 1);
        }
    }

    public final void handleInput() {
        // The cursor is updated before the base class sees the keys.
        cursor = moveSelection(cursor, slots.size());
        super.handleInput();
    }

    public final void paint(Graphics g) {
        GameCanvas.background.paint(g);
        for (int i = 0; i < slots.size(); ++i) {
            InventorySlot slot = (InventorySlot) slots.elementAt(i);
            // Row text is the slot index, the name and the amount, for example "2. name x4".
            paintRow(g, i, i == cursor, slot.index + ". " + slot.name + " x" + slot.amount);
        }
        super.paint(g);
    }
}
