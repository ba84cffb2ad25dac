package Nothing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletBridge;

import Nothing.AccountScreen;
import Nothing.FarmScreen;
import Nothing.LobbyScreen;
import Nothing.MainMenu;
import Nothing.Menu;
import Nothing.Resources;
import Nothing.Texts;
import Nothing.World;

public class InGameMenuTest {
    /**
     * Login brings bob and a chat message 106. Request 108 is answered with the farm's data, and
     * 120 with message 110, which moves to the lobby.
     */
    private static final String SCRIPT = "-30 -> -30 int:1 utf:nick\n"
            + "-30 -> 51 int:2 utf:bob byte:0 short:150 short:200 byte:0 byte:0 short:3\n"
            + "-30 -> 106 int:2 utf:hi\n"
            + "108 -> 107 int:9 byte:3 byte:2 byte:2 byte:0 byte:1 byte:1 byte:2\n120 -> 110\n";

    /** MenuBuilder's nine entries come first. */
    private static void own(int index) throws Exception {
        // Index 0 is the menu's own first entry, so own(10) picks entry 19 of the 22.
        Emulator.choose(-6, 9 + index);
    }

    @Test
    public void theMenusOwnEntriesAndAutoOnTheFarmAndInTheLobby() throws Exception {
        LoginTest.logIn(SCRIPT);
        StandIn.waitForLine("sent 106 ");
        Emulator.press(-6);
        assertEquals(22, Menu.getInstance().items.size());
        Emulator.press(-7);

        // Entry 10 shows a text dialog; fire closes it before the next entry.
        own(10);
        assertTrue(GameCanvas.dialog.text.startsWith(" Avatar Treo Nick 191"));
        Emulator.press(Emulator.key(Canvas.FIRE));
        own(6);
        assertEquals(Texts.helpText, GameCanvas.dialog.text);
        Emulator.press(Emulator.key(Canvas.FIRE));
        // Entry 5 opens a form; its cancel command returns to the canvas.
        own(5);
        Emulator.current(Form.class);
        Emulator.command("Hủy");
        Emulator.current(GameCanvas.class);

        // Entry 7 toggles the chat box: the first run hides it and the second shows it again.
        own(7);
        assertFalse(GameCanvas.chatBox.visible);
        own(7);
        assertTrue(GameCanvas.chatBox.visible);

        // Auto on: the farm sends its message and the next plot's upgrade, and marks the tile.
        own(8);
        assertTrue(MainMenu.auto);
        own(0);
        assertSame(FarmScreen.getInstance(), GameCanvas.currentScreen);
        StandIn.waitForLine("recv 108 ");
        StandIn.waitForLine("recv 106 [002f85eb00012e] ");
        StandIn.waitForLine("recv 109 [000000090000000000000064]");
        assertEquals(33, World.tiles[1]);
        assertTrue(FarmScreen.getInstance().leftCommand.label.startsWith(Resources.statusPrefix + "0:0"));

        Nothing.Service.getInstance().sendRequest((byte) 120, null);
        Emulator.screen(LobbyScreen.class);
        // The mark skips the farm's earlier chat line, so only a chat sent after moving to the
        // lobby passes the wait.
        int sent = StandIn.lines.size();
        StandIn.waitForLine("recv 106 [002f85eb00012e] ", sent);
        assertTrue(LobbyScreen.getInstance().backCommand.label.startsWith(Resources.statusPrefix));
        // -6 opens the menu here so that own(8) runs on the lobby and turns auto off.
        Emulator.press(-6);
        own(8);
        assertFalse(MainMenu.auto);

        own(11);
        assertSame(AccountScreen.instance, GameCanvas.currentScreen);
        StandIn.waitForLine("disconnect");
        LoginTest.type("Nick", "PassW");
        Emulator.press(-7);
        Emulator.screen(Nothing.GameScreen.class);

        // Exit asks first; yes logs out and ends the MIDlet.
        Emulator.select(-6, 21);
        Emulator.press(Emulator.key(Canvas.FIRE));
        assertEquals(Resources.confirmText, GameCanvas.dialog.text);
        Emulator.display().keyPressed(-6);
        Emulator.waitFor("the MIDlet to end", new Emulator.Until() {
            boolean done() {
                return MIDletBridge.getCurrentMIDlet() != GameMidlet.instance;
            }
        });
    }
}
