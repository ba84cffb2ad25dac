package Nothing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import Nothing.ListScreen;
import Nothing.ListService;
import Nothing.LobbyScreen;
import Nothing.Matchmaking;
import Nothing.MiniGameMenu;
import Nothing.RoomScreen;
import Nothing.Texts;

public class LobbyRoomTest {
    /**
     * Request 118 is answered with room 5 holding nick and bob, and 113 gets one answer per list
     * kind.
     */
    private static final String SCRIPT = "-30 -> -30 int:1 utf:nick\n117 -> 110\n"
            + "118 -> 115 int:5 byte:2 int:1 utf:nick int:2 utf:bob\n119 -> 110\n"
            + "113 -> 114 byte:0 byte:2 utf:\"1. bob 900\" utf:\"2. nick 800\"\n"
            + "113 -> 114 byte:1 byte:1 utf:\"Ai hết bài trước thì thắng.\"\n113 -> 114 byte:2 byte:1 utf:\"Giải đấu tối nay\"\n";

    /** Waits for a screen of the type, and paints it. */
    private static void waitFor(Class type) throws Exception {
        // Waits until the current screen is of the type and paints it once on a canvas-sized
        // image, so a screen that fails to draw fails the test.
        Emulator.screen(type).paint(javax.microedition.lcdui.Image.createImage(GameCanvas.width, GameCanvas.height).getGraphics());
    }

    /** Runs entry index of the room's menu and finds the room as it was, nothing sent. */
    private static void nothingHappens(int index) throws Exception {
        // The mark, the 200 ms sleep and the checks show the entry sent nothing, opened no dialog
        // and kept the room.
        int before = StandIn.lines.size();
        Emulator.choose(Emulator.key(Canvas.FIRE), index);
        Thread.sleep(200);
        assertNull(GameCanvas.activeDialog);
        assertSame(RoomScreen.getInstance(), GameCanvas.currentScreen);
        assertEquals(before, StandIn.lines.size());
    }

    @Test
    public void theLobbyTheRoomAndTheLists() throws Exception {
        LoginTest.logIn(SCRIPT);
        MiniGameMenu.openGame(1);
        waitFor(LobbyScreen.class);

        // Quick play asks first, then sends action 8 in the chosen game from the lobby with no room.
        Emulator.press(Emulator.key(Canvas.FIRE));
        assertEquals(Texts.quickPlayPrompt, GameCanvas.dialog.text);
        Emulator.press(-6);
        StandIn.waitForLine("recv 118 [0000000801]");
        waitFor(RoomScreen.class);
        RoomScreen room = RoomScreen.getInstance();
        // The room id 5 comes from the answer message 115.
        assertEquals(5, Matchmaking.roomId);

        nothingHappens(0);
        nothingHappens(1);
        nothingHappens(3);
        nothingHappens(4);
        nothingHappens(8);
        // Entry 5 sets the first slot flag and queues a pending item. Entry 9 undoes both, closes
        // the menu and puts the menu command back as center command.
        Emulator.choose(Emulator.key(Canvas.FIRE), 5);
        assertTrue(room.slotFlags[0]);
        assertEquals(1, room.pendingItems.size());
        Emulator.choose(Emulator.key(Canvas.FIRE), 9);
        assertFalse(room.slotFlags[0]);
        assertEquals(0, room.pendingItems.size());
        assertFalse(room.menuOpen);
        assertSame(room.menuCommand, room.centerCommand);

        // The own player's entry: the leave prompt; yes leaves to the lobby.
        Emulator.choose(Emulator.key(Canvas.FIRE), 2);
        assertEquals(Texts.leavePrompt, GameCanvas.dialog.text);
        Emulator.press(-6);
        StandIn.waitForLine("recv 119 [00000000]");
        waitFor(LobbyScreen.class);
        // Leaving resets the room id to -1.
        assertEquals(-1, Matchmaking.roomId);

        // The lists: the ranking, selected, shown whole, then cleared and reloaded.
        Emulator.choose(-7, 0);
        StandIn.waitForLine("recv 113 [00000000]");
        ListScreen ranking = (ListScreen) GameCanvas.currentScreen;
        Emulator.waitFor("the ranking", new Emulator.Until() {
            boolean done() {
                return ListService.lines(0).size() == 2;
            }
        });
        // Down selects the first line and right expands it; fire collapses it, clears the
        // selection to -1 and asks for the list again.
        Emulator.press(Emulator.key(Canvas.DOWN));
        Emulator.press(Emulator.key(Canvas.RIGHT));
        waitFor(ListScreen.class);
        assertEquals(0, ranking.selectedIndex);
        assertTrue(ranking.expanded);
        int before = StandIn.lines.size();
        Emulator.press(Emulator.key(Canvas.FIRE));
        assertEquals(-1, ranking.selectedIndex);
        assertFalse(ranking.expanded);
        StandIn.waitForLine("recv 113 [00000000]", before);
        Emulator.press(-6);
        waitFor(LobbyScreen.class);

        // Entry 1 opens list kind 1, where -7 reloads it. Entry 2 sends the kind 2 request but
        // leaves the lobby on screen.
        Emulator.choose(-7, 1);
        StandIn.waitForLine("recv 113 [00000001]");
        assertEquals(1, ((ListScreen) GameCanvas.currentScreen).kind);
        before = StandIn.lines.size();
        Emulator.press(-7);
        StandIn.waitForLine("recv 113 [00000001]", before);
        Emulator.press(-6);
        Emulator.choose(-7, 2);
        StandIn.waitForLine("recv 113 [00000002]");
        assertSame(LobbyScreen.getInstance(), GameCanvas.currentScreen);

        // Another game: its lobby's answer ends the wait, and quick play names it.
        MiniGameMenu.openGame(2);
        Emulator.waitFor("the lobby's answer", new Emulator.Until() {
            boolean done() {
                return GameCanvas.activeDialog == null;
            }
        });
        Emulator.press(Emulator.key(Canvas.FIRE));
        Emulator.press(-6);
        StandIn.waitForLine("recv 118 [0000000802]");
    }
}
