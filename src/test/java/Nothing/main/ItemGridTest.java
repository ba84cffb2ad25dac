package Nothing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import Nothing.Dialog;
import Nothing.ItemGrid;
import Nothing.Texts;

public class ItemGridTest {
    private static final String SCRIPT = "-30 -> -30 int:1 utf:nick\n"
            + "55 -> 97 byte:2 byte:0 short:7 byte:3 short:40 short:5 utf:\"Hoa hồng\" byte:1 short:40 byte:1 short:-1 short:6 utf:Quà\n";

    /** Runs bag action index on the selected slot and waits for the request. */
    private static void action(int index, String request) throws Exception {
        // The mark lets an action match its own request even when an earlier action sent the same
        // code, as actions 16 and 17 both send 62 and actions 10 and 18 both send 69.
        int before = StandIn.lines.size();
        Emulator.chooseAt(-7, index);
        StandIn.waitForLine("recv " + request, before);
    }

    @Test
    public void theBagsActionsSendTheirRequestsInOrder() throws Exception {
        LoginTest.logIn(SCRIPT);
        Emulator.choose(-6, 11);
        StandIn.waitForLine("recv 55 [] ");
        Emulator.waitFor("the bag", new Emulator.Until() {
            boolean done() {
                return ItemGrid.getInstance().slots.size() == 2;
            }
        });
        assertNull(GameCanvas.activeDialog);

        // Action 0 shows the wait dialog; it is hidden by hand, as after action 2, so the next
        // choice reaches the grid rather than the dialog.
        action(0, "54 [0007]");
        assertEquals(Texts.waitingText, GameCanvas.dialog.text);
        GameCanvas.hideWaitDialog();
        action(2, "56 []");
        GameCanvas.hideWaitDialog();
        action(3, "60 []");
        action(4, "61 [00000000]");
        action(5, "63 [0007]");
        action(6, "64 [000000280001]");
        action(7, "65 [00000028000000]");
        action(8, "66 [0000002803]");
        action(9, "70 [0000002801]");
        action(10, "69 [00000028]");
        action(11, "74 [0000002803]");
        action(12, "73 [0000002800]");
        action(13, "72 [0000002803]");
        action(14, "75 [0000000001]");
        action(15, "71 [0001]");
        // Action 15 sends its request and leaves an action pending with no dialog, and action 16
        // clears the pending flag.
        assertNull(GameCanvas.activeDialog);
        assertTrue(ItemGrid.actionPending);
        action(16, "62 [00070302]");
        assertFalse(ItemGrid.actionPending);
        action(17, "62 [00070301]");

        // The item's own actions: use asks first, info shows it, equip asks to confirm the slot.
        Emulator.chooseAt(-7, 18);
        assertEquals(Texts.itemPrompt, GameCanvas.dialog.text);
        int before = StandIn.lines.size();
        Emulator.press(-6);
        StandIn.waitForLine("recv 69 [00000028]", before);
        Emulator.chooseAt(-7, 19);
        assertEquals("Hoa hồng #40", GameCanvas.dialog.text);
        Emulator.press(Emulator.key(Canvas.FIRE));
        // Action 20 asks to confirm the slot; -6 accepts and request 65 follows.
        Emulator.chooseAt(-7, 20);
        assertEquals(Dialog.CONFIRM, GameCanvas.dialog.type);
        assertEquals(Texts.equipPrompt, GameCanvas.dialog.text);
        Emulator.press(-6);
        StandIn.waitForLine("recv 65 [00000000020000]");

        // A slot whose item has no id of its own: its code finds the item.
        Emulator.press(Emulator.key(Canvas.DOWN));
        Emulator.chooseAt(-7, 19);
        assertEquals("Hoa hồng #40", GameCanvas.dialog.text);
        Emulator.press(Emulator.key(Canvas.FIRE));

        // The shop of the current target, from the game screen.
        Emulator.press(-6);
        Emulator.chooseAt(-7, 4);
        StandIn.waitForLine("recv 80 [ffffffff0000000000000000]");
        assertNull(GameCanvas.activeDialog);
    }
}
