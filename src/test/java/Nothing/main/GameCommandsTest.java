package Nothing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import Nothing.Dialog;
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

    private static void action(int index) throws Exception {
        Emulator.choose(-7, index);
    }

    @Test
    public void theGameScreensCommandsSendTheirRequestsOrChangeTheScreen() throws Exception {
        LoginTest.logIn(SCRIPT);
        StandIn.waitForLine("sent 95 ");
        Thread.sleep(300);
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
        action(1);
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.RIGHT));
        StandIn.waitForLine("recv 103 [00000001]");
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.FIRE));
        StandIn.waitForLine("recv 102 [002800000002]");
        Emulator.press(-7);

        action(2);
        StandIn.waitForLine("recv 101 [00000001]");
        action(3);
        assertSame(Party.getInstance(), GameCanvas.activeDialog);
        Emulator.press(-7);
        assertNull(GameCanvas.activeDialog);
        GameCanvas.addFlyText("x", 0, 0, 1, 100);
        action(5);
        assertEquals(GameCanvas.canvas.getWidth(), GameCanvas.width);
        action(6);
        assertNull(app.game.GameSession.selected);
        assertEquals(0, GameCanvas.flyTexts.size());

        // Enter: the wait dialog and the request; the answers start the escort.
        action(0);
        assertEquals(Dialog.WAIT, GameCanvas.dialog.type);
        StandIn.waitForLine("recv 104 [00000001]");
        Emulator.waitFor("the escort screen", new Emulator.Until() {
            boolean done() {
                return GameCanvas.currentScreen instanceof EscortScreen;
            }
        });
        assertNull(GameCanvas.activeDialog);
        assertEquals(1, EscortScreen.getInstance().myEscort.action);
        assertSame(EscortScreen.getInstance().menuItem, EscortScreen.getInstance().leftCommand);
        Emulator.press(-7);
        assertSame(GameScreen.getInstance(), GameCanvas.currentScreen);
        action(7);
        assertSame(GameScreen.getInstance(), GameCanvas.currentScreen);
    }
}
