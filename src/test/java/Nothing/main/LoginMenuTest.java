package Nothing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.FileReader;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

import Nothing.AccountScreen;
import Nothing.Dialog;
import Nothing.Texts;
import app.game.TextPage;
import server.GameServer;

public class LoginMenuTest {
    private static void choose(int index) throws Exception {
        Emulator.choose(-6, index);
    }

    @Test
    public void theMenuMovesClosesAndRunsEachEntry() throws Exception {
        // The provider set before start comes back as the provider parameter of the address entry
        // 2 asks the platform to open.
        System.setProperty("provider", "shop1");
        // Request 5 is answered with an empty string, which gives no phone.
        StandIn.start("5 -> 5 utf:");
        LoginTest.startAtLogin();

        Emulator.press(-6);
        // The menu holds six entries; down, down, up leaves entry 1 selected, and -7 closes it.
        assertEquals(6, Nothing.Menu.getInstance().items.size());
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.DOWN));
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.DOWN));
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.UP));
        assertEquals(1, Nothing.Menu.getInstance().selectedIndex);
        Emulator.press(-7);
        assertNull(GameCanvas.activeDialog);

        // Call support: no phone yet, so request 5; an empty answer only ends the wait.
        choose(0);
        StandIn.waitForLine("recv 5 [] ");
        Thread.sleep(500);
        assertNull(GameCanvas.activeDialog);
        // Exactly one request 5 shows the empty answer only ends the wait and is not sent again.
        assertEquals(1, StandIn.count("recv 5 ", 0));

        // The stand-in's own script: the answer to request 5 dials the phone.
        StandIn.rules.removeAllElements();
        StandIn.rules.addAll(GameServer.readScript(new FileReader("stubs/server/login.script")));
        choose(0);
        Emulator.waitForPlatformRequest("tel:19001234");
        assertEquals("19001234", AccountScreen.instance.supportPhone);
        assertNull(GameCanvas.activeDialog);
        assertEquals(1, Emulator.messages.size());

        // The link: the wait, request 4, then its page, which the left key closes.
        choose(1);
        assertEquals(Dialog.WAIT, GameCanvas.dialog.type);
        StandIn.waitForLine("recv 4 [0019687474703a2f2f7761702e76656e646f722e6578616d706c65] ..http://wap.vendor.example");
        Emulator.waitFor("the page", new Emulator.Until() {
            boolean done() {
                return GameCanvas.activeDialog == TextPage.getInstance();
            }
        });
        Emulator.press(-6);
        assertNull(GameCanvas.activeDialog);

        choose(2);
        Emulator.waitForPlatformRequest("http://wap.vendor.example/faqs.php?provider=shop1");

        // Entry 3 shows the info title and text together, and entry 4 the prompt; fire closes
        // each.
        choose(3);
        assertEquals(Texts.infoTitle + Texts.infoText, GameCanvas.dialog.text);
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.FIRE));
        choose(4);
        assertEquals(Texts.promptText, GameCanvas.dialog.text);
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.FIRE));
        assertNull(GameCanvas.activeDialog);

        // Exit ends the MIDlet: the emulator's launcher takes its place.
        Emulator.select(-6, 5);
        Emulator.display().keyPressed(GameCanvas.canvas.getKeyCode(Canvas.FIRE));
        Emulator.waitFor("the MIDlet to end", new Emulator.Until() {
            boolean done() {
                return MIDletBridge.getCurrentMIDlet() != GameMidlet.instance;
            }
        });
    }
}
