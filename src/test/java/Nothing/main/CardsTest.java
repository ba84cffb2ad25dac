/*
 * Checks the card page request and the unit choice screen. UNITS scripts the server's unit list,
 * and the login script inserts a mode byte after int:2, so request 120 answers mode 0 and request
 * 121 answers mode 1. choose sends that request and waits for the game canvas. select sets the
 * selection, presses fire, then either confirms the dialog or expects none.
 */
package Nothing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import Nothing.Resources;
import unnamed.Shop;

public class CardsTest {
    private static final String UNITS = " int:2 byte:3 short:1 byte:5 utf:Lính short:2 byte:30 utf:Thành short:3 byte:9 utf:Pháo"
            + " byte:1 byte:9 byte:4 short:1 short:2 short:99 short:3\n";

    private static void choose(final int mode) throws Exception {
        Nothing.Service.getInstance().sendRequest((byte) (120 + mode), null);
        Emulator.screen(app.game.GameCanvas.class);
        Thread.sleep(100);
    }

    /** Chooses the unit at the selection: nothing happens, or the confirm dialog comes. */
    private static void select(int selection, boolean asks) throws Exception {
        // Set directly, so the test does not rely on key moves to reach the unit.
        app.game.GameCanvas.selection = selection;
        Emulator.press(Emulator.key(Canvas.FIRE));
        if (asks) {
            assertEquals(Resources.confirmPrompt, GameCanvas.dialog.text);
            Emulator.press(-6);
        } else {
            assertNull(GameCanvas.activeDialog);
        }
    }

    @Test
    public void aCardIsShownByIdAndCategoryAndUnitsAreChosen() throws Exception {
        LoginTest.logIn(CardShopTest.SCRIPT + "120 -> 100" + UNITS.replace("int:2 byte:3", "int:2 byte:0 byte:3")
                + "121 -> 100" + UNITS.replace("int:2 byte:3", "int:2 byte:1 byte:3"));
        CardShopTest.openShop();
        Emulator.press(Emulator.key(Canvas.DOWN));
        Emulator.chooseAt(Emulator.key(Canvas.FIRE), 0);
        // Card 12 with category 4, as SCRIPT gave it; afterwards the shop's card list is empty.
        StandIn.waitForLine("recv 86 [0000000c04]");
        assertEquals(0, Shop.cards.size());

        choose(0);
        Emulator.press(Emulator.key(Canvas.DOWN));
        assertEquals(1, app.game.GameCanvas.selection);
        Emulator.press(Emulator.key(Canvas.DOWN));
        // A second down leaves the selection at 1.
        assertEquals(1, app.game.GameCanvas.selection);
        int before = StandIn.lines.size();
        select(1, false);
        select(2, false);
        // In mode 0, units 1 and 2 send nothing at all.
        assertEquals(before, StandIn.lines.size());
        select(0, true);
        // Player 2, index 0, unit 1, mode 0.
        StandIn.waitForLine("recv 81 [0000000200000100]");

        choose(1);
        select(1, true);
        // In mode 1, selection 1 sends index 3, unit 3 and mode 1.
        StandIn.waitForLine("recv 81 [0000000203000301]");
        Emulator.press(-6);
        assertSame(Nothing.GameScreen.getInstance(), GameCanvas.currentScreen);
    }
}
