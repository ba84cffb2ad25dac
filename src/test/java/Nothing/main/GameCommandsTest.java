package Nothing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import Nothing.Dialog;
import Nothing.Escort;
import Nothing.EscortScreen;
import Nothing.GameData;
import Nothing.GameScreen;
import Nothing.InfoPanel;
import Nothing.Party;

public class GameCommandsTest {
    private static final String SCRIPT = "-30 -> -30 int:1 utf:nick\n"
            + "-30 -> 51 int:1 utf:nick byte:0 short:100 short:200 byte:0 byte:0 short:7\n"
            + "-30 -> 51 int:2 utf:bob byte:0 short:150 short:200 byte:0 byte:0 short:3\n"
            + "-30 -> 95 byte:1 short:5 short:40 utf:\"Hoa hồng\"\n"
            + "104 -> 57 int:1 byte:2\n104 -> 82 int:1\n104 -> 86 bool:true\n";

    /**
     * Runs entry index of the menu that soft key -7 opens on the current screen.
     */
    private static void action(int index) throws Exception {
        Emulator.choose(-7, index);
    }

    @Test
    public void theGameScreensCommandsSendTheirRequestsOrChangeTheScreen() throws Exception {
        // The escort transforms in answer to the info request, asked after the escort walks.
        LoginTest.logIn(SCRIPT + "101 -> 91 int:1 short:0 short:100 byte:1 " + TextPageTest.png(8, 8) + "\n");
        // Message 95 is the last login answer; the sleep gives the client time to handle it before
        // any key reaches the game screen.
        StandIn.waitForLine("sent 95 ");
        Thread.sleep(300);
        // The first right press selects the own player 1 and the second moves on to bob, so the
        // selection steps through the players in that order.
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.RIGHT));
        assertSame(GameData.findPlayer(1), app.game.GameSession.selected);
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.RIGHT));
        assertSame(GameData.findPlayer(2), app.game.GameSession.selected);

        // The player menu: kiss bob, then use the bag's item on him.
        action(1);
        assertSame(InfoPanel.getInstance(), GameCanvas.activeDialog);
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.FIRE));
        StandIn.waitForLine("recv 105 [0100000002]");
        assertNull(GameCanvas.activeDialog);
        // The same entry again: right now sends request 103 and fire sends 102, which is the bag
        // item used on bob.
        action(1);
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.RIGHT));
        StandIn.waitForLine("recv 103 [00000001]");
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.FIRE));
        StandIn.waitForLine("recv 102 [002800000002]");
        Emulator.press(-7);

        action(3);
        assertSame(Party.getInstance(), GameCanvas.activeDialog);
        Emulator.press(-7);
        assertNull(GameCanvas.activeDialog);
        // A fly text is added here so that entry 6 can be seen emptying the fly texts along with
        // the selection.
        GameCanvas.addFlyText("x", 0, 0, 1, 100);
        // Entry 5 sets the drawing width back to the canvas width.
        action(5);
        assertEquals(GameCanvas.canvas.getWidth(), GameCanvas.width);
        action(6);
        assertNull(app.game.GameSession.selected);
        assertEquals(0, GameCanvas.flyTexts.size());

        // Enter: the wait dialog and the request; the answers start the escort.
        action(0);
        assertEquals(Dialog.WAIT, GameCanvas.dialog.type);
        StandIn.waitForLine("recv 104 [00000001]");
        Emulator.screen(EscortScreen.class);
        assertNull(GameCanvas.activeDialog);
        final Escort escort = EscortScreen.getInstance().myEscort;
        assertEquals(1, escort.action);
        assertSame(EscortScreen.getInstance().menuItem, EscortScreen.getInstance().leftCommand);
        // The starting x is kept so the wait below passes only after the escort has moved right.
        final int x = escort.x;
        Emulator.waitFor("the escort to walk", new Emulator.Until() {
            boolean done() {
                return escort.x > x;
            }
        });
        // Leaving the escort screen keeps the escort object, so the info request can still
        // transform it.
        Emulator.press(-7);
        assertSame(GameScreen.getInstance(), GameCanvas.currentScreen);
        // Entry 2 sends request 101; the answer 91 carries one 8 by 8 PNG, which fills the escort
        // screen's images and marks the escort transformed.
        action(2);
        StandIn.waitForLine("recv 101 [00000001]");
        Emulator.waitFor("the transform", new Emulator.Until() {
            boolean done() {
                return EscortScreen.getInstance().images != null;
            }
        });
        assertEquals(1, EscortScreen.getInstance().images.length);
        assertTrue(escort.transformed);
        // Entry 7 leaves the game screen as the current screen.
        action(7);
        assertSame(GameScreen.getInstance(), GameCanvas.currentScreen);
    }
}
