package Nothing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import Nothing.AccountScreen;
import Nothing.Escort;
import Nothing.EscortScreen;
import Nothing.FlyText;
import Nothing.GameData;
import Nothing.GameScreen;
import Nothing.InfoPanel;
import Nothing.MenuItem;
import Nothing.Part;
import Nothing.Player;
import Nothing.Service;
import Nothing.Texts;

public class GameMessagesTest {
    /**
     * Login places nick with two parts, then bob and carol. Requests 120 to 124 are never sent by
     * the client itself; they only exist to trigger a batch here.
     */
    private static final String SCRIPT = "-30 -> -30 int:1 utf:nick\n"
            + "-30 -> 51 int:1 utf:nick byte:2 short:10 short:11 short:100 short:200 byte:1 byte:30 short:7\n"
            + "-30 -> 51 int:2 utf:bob byte:0 short:150 short:200 byte:0 byte:0 short:3\n"
            + "-30 -> 51 int:3 utf:carol byte:0 short:50 short:200 byte:0 byte:0 short:4\n"
            + "120 -> 53 int:4\n120 -> 55 int:2 short:160 short:210\n120 -> 57 int:3 byte:2\n"
            + "120 -> -38 short:2 int:13\n120 -> -68 byte:1 int:5\n120 -> 60 byte:3 byte:1 byte:-2 byte:3\n"
            + "120 -> 54 utf:\"Xin chào\"\n"
            + "121 -> 82 int:3\n121 -> 87 int:2 byte:1\n121 -> 91 int:2 short:3 short:100 byte:0\n"
            + "122 -> 84 int:3 short:-5\n122 -> 84 int:2 short:1\n122 -> 85 int:2\n"
            + "123 -> 88 int:2 byte:1 byte:3 int:50 short:12\n123 -> 58 int:1 int:2 short:-1 utf:Độc int:1000 byte:0\n"
            + "124 -> 59 int:1 int:2 short:-1 utf:\"Hoa hồng\"\n124 -> -69\n124 -> 51 int:9\n124 -> 78 int:1\n124 -> 127\n";

    /** Asks the stand-in for the messages of the trigger and waits for the last one sent. */
    private static void receive(int trigger, String last) throws Exception {
        // The line count before sending lets the loop below look only at lines this request added.
        int before = StandIn.lines.size();
        Service.getInstance().sendRequest((byte) trigger, null);
        StandIn.waitForLine("recv " + trigger + " ");
        while (StandIn.lines.size() > before && !((String) StandIn.lines.lastElement()).startsWith("sent " + last)) {
            Thread.sleep(20);
        }
        Thread.sleep(300);
    }

    /**
     * Looks through the canvas's current fly texts for one whose text equals this exactly; a text
     * that has already flown away is not found.
     */
    private static boolean flying(String text) {
        for (int i = 0; i < GameCanvas.flyTexts.size(); ++i) {
            if (text.equals(((FlyText) GameCanvas.flyTexts.elementAt(i)).text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eachCodeDoesWhatItsHandlerSays() throws Exception {
        LoginTest.logIn(SCRIPT);
        // Carol's message 51 is the last login answer.
        StandIn.waitForLine("sent 51 [00000003");
        Thread.sleep(300);
        Player nick = GameData.findPlayer(1);
        assertSame(GameMidlet.player, nick);
        assertEquals(2, nick.parts.size());
        assertEquals(11, ((Part) nick.parts.elementAt(1)).id);
        assertEquals(100, nick.x);
        assertEquals(200, nick.y);
        assertEquals(1, nick.facing);
        // The script gives byte 30 after the facing and the handler is expected to turn it into 70
        // percent.
        assertEquals(70, nick.hpPercent);
        assertEquals(7, nick.level);
        Player bob = GameData.findPlayer(2);
        Player carol = GameData.findPlayer(3);

        // Batch 120 sets the notice count, moves bob to 160, 210, sets the states of carol, bob
        // and nick and a skill value, and ends with a text dialog.
        receive(120, "54");
        assertEquals(4, GameScreen.notices);
        assertEquals(160, bob.x);
        assertEquals(210, bob.y);
        assertEquals(2, carol.state);
        assertEquals(13, bob.state);
        assertEquals(5, nick.state);
        assertEquals(-2, GameScreen.getInstance().skillInfo[1]);
        assertEquals("Xin chào", GameCanvas.dialog.text);
        // Fire closes the text dialog so it does not sit in front of the next batch's dialogs.
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.FIRE));

        // Batch 121 makes escorts for carol and bob, transforms bob's with timer 3, sets bob's
        // state to 2 and flies the transform text.
        receive(121, "91");
        assertEquals(2, GameScreen.escorts.size());
        Escort carols = EscortScreen.findEscort(3);
        assertSame(carol, carols.owner);
        assertFalse(carols.detached);
        Escort bobs = EscortScreen.findEscort(2);
        assertTrue(bobs.transformed);
        assertEquals(3, bobs.timer);
        assertEquals(2, bob.state);
        assertTrue(flying(Texts.transformText));

        // Batch 122 stops carol's escort with timer -5 and removes it from the list. It flies the
        // failed text, and at least one fly text carries an image.
        receive(122, "85");
        assertEquals(1, GameScreen.escorts.size());
        assertTrue(carols.stopped);
        assertEquals(-5, carols.timer);
        assertTrue(flying(Texts.escortFailedText));
        boolean image = false;
        for (int i = 0; i < GameCanvas.flyTexts.size(); ++i) {
            image |= ((FlyText) GameCanvas.flyTexts.elementAt(i)).image != null;
        }
        assertTrue(image);

        // Batch 123 opens the info panel with an entry for bob and flies the text from message 58;
        // fire on the entry sends request 101 for bob.
        receive(123, "58");
        assertSame(InfoPanel.getInstance(), GameCanvas.activeDialog);
        assertEquals("bob -12", ((MenuItem) InfoPanel.getInstance().entries.elementAt(0)).label);
        assertTrue(flying("Độc"));
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.FIRE));
        StandIn.waitForLine("recv 101 [00000002]");
        Emulator.press(-7);
        assertNull(GameCanvas.activeDialog);

        // A message cut short is dropped, unknown codes are ignored, and the notice ends the game.
        receive(124, "127");
        assertNull(GameData.findPlayer(9));
        assertEquals("nick -> bob: Hoa hồng", GameCanvas.dialog.text);
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.FIRE));
        assertEquals(Texts.serverNotice, GameCanvas.dialog.text);
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.FIRE));
        assertSame(AccountScreen.instance, GameCanvas.currentScreen);
    }
}
