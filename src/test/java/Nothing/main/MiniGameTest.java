/*
 * Drives the mini-game menu on a 176x160 resizable device. It logs in against the scripted
 * GameServer and opens the menu with soft key -6, item 10. It then checks the logo bounce, key
 * moves over the icon grid, scrolling, a tap that opens the lobby, and stopping the game. Each
 * step waits on ticks or on GameServer's log, so the asserts run after the client has reacted.
 */
package Nothing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import Nothing.Dialog;
import Nothing.LobbyScreen;
import Nothing.MiniGameMenu;
import Nothing.SpriteSheet;

public class MiniGameTest {
    @Test
    public void theGridMovesTapsOpensTheLobbyAndStopsTheGame() throws Exception {
        // A short screen, on which the grid's second row scrolls into view.
        LoginTest.startAtLogin("--resizableDevice", "176", "160");
        // On the client's -30 the script answers -30 with int 1 and the nick; on 117 it sends two
        // empty messages, 110 then 116.
        LoginTest.logIn("-30 -> -30 int:1 utf:nick\n117 -> 110\n117 -> 116\n");
        Emulator.choose(-6, 10);
        final MiniGameMenu menu = MiniGameMenu.getInstance();
        assertSame(menu, GameCanvas.currentScreen);
        assertTrue(SpriteSheet.named.containsKey("up"));
        menu.paint(javax.microedition.lcdui.Image.createImage(GameCanvas.width, GameCanvas.height).getGraphics());
        // Its tick runs the logo's bounce.
        Emulator.waitForTicks();
        assertTrue(-40 != ((Integer) Emulator.field(MiniGameMenu.class, menu, "offsetY")).intValue());

        // Three columns on this screen: 6 and 4 move along a row, 8 and 2 between rows.
        Emulator.press(Emulator.key(Canvas.RIGHT));
        // Starting from 0: RIGHT gives 1, DOWN from 1 stays at 1, LEFT gives 0, DOWN gives 3 (one
        // row of three further on) and UP gives 0.
        assertEquals(1, (Object) Emulator.field(MiniGameMenu.class, menu, "selectedIndex"));
        Emulator.press(Emulator.key(Canvas.DOWN));
        assertEquals(1, (Object) Emulator.field(MiniGameMenu.class, menu, "selectedIndex"));
        Emulator.press(Emulator.key(Canvas.LEFT));
        Emulator.press(Emulator.key(Canvas.DOWN));
        assertEquals(3, (Object) Emulator.field(MiniGameMenu.class, menu, "selectedIndex"));
        Emulator.press(Emulator.key(Canvas.UP));
        assertEquals(0, (Object) Emulator.field(MiniGameMenu.class, menu, "selectedIndex"));

        // Down to the second row scrolls it up; a tap on its icon there selects it and opens its game.
        Emulator.press(Emulator.key(Canvas.DOWN));
        Emulator.waitFor("the scroll", new Emulator.Until() {
            boolean done() {
                try {
                    // Read with a null instance, so scrollPos is static.
                    return ((Integer) Emulator.field(MiniGameMenu.class, null, "scrollPos")).intValue() == 17;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        Emulator.display().pointerPressed(32, 70);
        Emulator.waitForTicks();
        Emulator.display().pointerReleased(32, 70);
        Emulator.waitForTicks();
        // The tapped index comes back as command 117's four-byte payload, 3.
        StandIn.waitForLine("recv 117 [00000003]");
        assertEquals(3, LobbyScreen.selectedGame);
        Emulator.waitFor("the lobby", new Emulator.Until() {
            boolean done() {
                return GameCanvas.currentScreen instanceof LobbyScreen && GameCanvas.miniGame.running;
            }
        });
        assertFalse(GameCanvas.activeDialog instanceof Dialog);

        menu.enter();
        // Soft key -7 stops the game, and the client then sends -96 with an empty payload, which
        // the log shows as "[] ".
        Emulator.press(-7);
        assertFalse(GameCanvas.miniGame.running);
        StandIn.waitForLine("recv -96 [] ");
    }
}
