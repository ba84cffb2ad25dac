/*
 * Drives the shop in the headless emulator against a scripted server and checks the bytes each
 * menu action sends. SCRIPT answers the login and the shop request with shop 7, cards 11 and 12,
 * entry 70, target 2 and a web link. openShop is shared with CardsTest. Each step opens a menu
 * with chooseAt and waits for the matching request line.
 */
package Nothing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import unnamed.PrimaryPick;
import unnamed.SecondaryPick;
import unnamed.Shop;
import unnamed.ShopEntry;

public class CardShopTest {
    static final String SCRIPT = "-30 -> -30 int:1 utf:nick\n"
            + "80 -> 99 int:7 byte:2 short:11 byte:3 utf:Rồng short:12 byte:4 utf:Hổ byte:1 int:70 utf:Gói "
            + "byte:1 int:2 utf:bob utf:http://wap.vendor.example/the\n";

    /** Opens the shop from the game screen's actions. */
    static void openShop() throws Exception {
        Emulator.chooseAt(-7, 4);
        // Waits first for the shop request line, then for the Shop page itself.
        StandIn.waitForLine("recv 80 [ffffffff0000000000000000]");
        Emulator.screen(Shop.class);
    }

    private static void sends(int softKey, int index, String request) throws Exception {
        // Counts the lines first, so the wait only matches a line logged after this press and not
        // an earlier one with the same text.
        int before = StandIn.lines.size();
        Emulator.chooseAt(softKey, index);
        StandIn.waitForLine("recv " + request, before);
    }

    @Test
    public void theShopsCardsEntriesAndMenu() throws Exception {
        LoginTest.logIn(SCRIPT);
        openShop();
        int fire = Emulator.key(Canvas.FIRE);
        // Index 1 of the card actions is use: shop 7, card 11, use 1.
        sends(fire, 1, "85 [00000007000b01]");
        Emulator.chooseAt(fire, 2);
        assertEquals(11, PrimaryPick.itemId);
        // Down moves the cursor from card 11 to card 12 before it is picked second.
        Emulator.press(Emulator.key(Canvas.DOWN));
        Emulator.chooseAt(fire, 3);
        assertEquals(12, SecondaryPick.itemId);
        int before = StandIn.lines.size();
        // Index 4 is the empty last item: no dialog opens and no request goes out.
        Emulator.chooseAt(fire, 4);
        assertNull(GameCanvas.activeDialog);
        assertEquals(before, StandIn.lines.size());

        // The cursor now rests on the entry after the two cards.
        Emulator.press(Emulator.key(Canvas.DOWN));
        sends(fire, 0, "84 [000000070000000046]");
        assertEquals(3, ((ShopEntry) Shop.entries.elementAt(0)).state);

        sends(-6, 0, "82 [0000000701]");
        // Index 2 is the first target after the two mode items: target 2, panel kind 2.
        sends(-6, 2, "83 [0000000202]");
        Emulator.chooseAt(-6, 3);
        Emulator.waitForPlatformRequest("http://wap.vendor.example/the");
        // Paints once off screen, so the row code runs with both picks set and the entry in state
        // 3.
        Shop.getInstance().paint(javax.microedition.lcdui.Image.createImage(GameCanvas.width, GameCanvas.height).getGraphics());
        // Key -7 fires the back command, action 1.
        Emulator.press(-7);
        assertSame(Nothing.GameScreen.getInstance(), GameCanvas.currentScreen);
    }
}
