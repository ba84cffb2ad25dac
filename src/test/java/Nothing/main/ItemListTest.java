package Nothing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import Nothing.CraftScreen;
import Nothing.GameScreen;
import Nothing.InfoPanel;
import Nothing.ItemListScreen;
import Nothing.LobbyScreen;
import Nothing.Storage;
import Nothing.UpgradeScreen;

public class ItemListTest {
    /**
     * Request 55 gets two answers of kind 0 and kind 1, request 120 gets an empty kind 0 list, and
     * request 101 gets a profile with one item.
     */
    private static final String SCRIPT = "-30 -> -30 int:1 utf:nick\n"
            + "55 -> 98 byte:0 byte:2 short:7 int:40 utf:\"Hoa hồng\" short:9 int:41 utf:Kẹo\n"
            + "55 -> 98 byte:1 byte:1 short:12 int:50 utf:Ngọc\n120 -> 98 byte:0 byte:0\n"
            + "101 -> 96 int:2 utf:bob byte:1 short:60 short:3 utf:Nhẫn\n";

    /**
     * Runs entry index with the fire key and waits for its request after the mark, so a repeated
     * code is matched only when sent again.
     */
    private static void entry(int index, String request) throws Exception {
        int before = StandIn.lines.size();
        Emulator.chooseAt(Emulator.key(Canvas.FIRE), index);
        StandIn.waitForLine("recv " + request, before);
    }

    @Test
    public void theListsEntriesTheStorageAndTheProfile() throws Exception {
        LoginTest.logIn(SCRIPT);
        Emulator.choose(-6, 12);
        final ItemListScreen list = ItemListScreen.getInstance();
        Emulator.waitFor("the list", new Emulator.Until() {
            boolean done() {
                return list.entries.size() == 2;
            }
        });
        // Entries 0 and 1 send request 79 twice, differing only in the last byte. Entry 2 stores
        // code 7 for the upgrade screen.
        entry(0, "79 [0000002800000001]");
        entry(1, "79 [0000002800000002]");
        Emulator.chooseAt(Emulator.key(Canvas.FIRE), 2);
        assertEquals(7, UpgradeScreen.selectedCode);
        // Down selects the second item, whose entries 3 and 4 store code 9 for crafting and show
        // its name; closing that dialog sends request 76.
        Emulator.press(Emulator.key(Canvas.DOWN));
        Emulator.chooseAt(Emulator.key(Canvas.FIRE), 3);
        assertEquals(9, CraftScreen.selectedCode);
        Emulator.chooseAt(Emulator.key(Canvas.FIRE), 4);
        assertEquals("Kẹo", GameCanvas.dialog.text);
        Emulator.press(Emulator.key(Canvas.FIRE));
        StandIn.waitForLine("recv 76 [0009]");
        assertNull(GameCanvas.activeDialog);

        // Its item shown, then hidden: the keys come back to the lobby's back key alone.
        Emulator.press(-7);
        assertTrue(list.detailsVisible);
        list.paint(javax.microedition.lcdui.Image.createImage(GameCanvas.width, GameCanvas.height).getGraphics());
        // Hiding the details hands the keys back: the left command is the lobby's back command and
        // there is no right item.
        Emulator.press(-6);
        assertFalse(list.detailsVisible);
        assertSame(LobbyScreen.getInstance().backCommand, list.leftCommand);
        assertNull(list.rightItem);
        Nothing.Service.getInstance().sendRequest((byte) 120, null);
        Emulator.waitFor("an empty list", new Emulator.Until() {
            boolean done() {
                return list.entries.isEmpty();
            }
        });
        // An empty list leaves no center command, so fire does nothing on it.
        assertNull(list.centerCommand);

        // The storage: open an entry by its code, take one into the bag.
        Emulator.press(-6);
        Emulator.choose(-6, 13);
        assertSame(Storage.getInstance(), GameCanvas.currentScreen);
        Emulator.waitFor("the storage", new Emulator.Until() {
            boolean done() {
                return Storage.getInstance().entries.size() == 1;
            }
        });
        // Entry 0 opens the item by its code with request 54 and the wait dialog, hidden by hand;
        // entry 1 sends request 64.
        entry(0, "54 [000c]");
        GameCanvas.hideWaitDialog();
        entry(1, "64 [000000320000]");

        // A profile from the info request: its item can be asked for.
        Emulator.press(-6);
        assertSame(GameScreen.getInstance(), GameCanvas.currentScreen);
        // Entry 2 of the game screen's menu sends the info request. Its answer opens the info
        // panel, and fire asks for the profile's item with request 77.
        Emulator.chooseAt(-7, 2);
        Emulator.waitFor("the profile", new Emulator.Until() {
            boolean done() {
                return GameCanvas.activeDialog == InfoPanel.getInstance();
            }
        });
        Emulator.press(Emulator.key(Canvas.FIRE));
        StandIn.waitForLine("recv 77 [00000002003c01]");
    }
}
