package Nothing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import Nothing.AccountScreen;
import Nothing.GameData;
import Nothing.GameScreen;
import Nothing.MenuItem;
import Nothing.Menu;
import unnamed.AutoChat;
import unnamed.FightList;
import unnamed.KissList;
import unnamed.KissSwitcher;

public class MenuBuilderTest {
    private static final String SCRIPT = "-30 -> -30 int:1 utf:nick\n"
            + "-30 -> 51 int:1 utf:nick byte:0 short:100 short:200 byte:0 byte:0 short:7\n"
            + "-30 -> 51 int:2 utf:bob byte:0 short:150 short:200 byte:0 byte:0 short:3\n";

    /** Waits for the stand-in to print the line after the mark, and returns the new mark. */
    private static int sent(String line, int mark) throws Exception {
        // Returns the index after the found line, so a second wait with this mark needs a second,
        // later line; two identical lines prove a loop repeats.
        return StandIn.waitForLine(line, mark) + 1;
    }

    @Test
    public void theBuiltEntriesKeepTheListsAndRunTheLoops() throws Exception {
        LoginTest.logIn(SCRIPT);
        // Bob's message 51 is the last login answer.
        StandIn.waitForLine("sent 51 [00000002");
        Thread.sleep(300);

        // No one selected: the kiss list says it is empty.
        Emulator.choose(-6, 0);
        assertEquals("Chưa có ai trong danh sách", GameCanvas.dialog.text);
        Emulator.press(Emulator.key(Canvas.FIRE));

        Emulator.press(Emulator.key(Canvas.RIGHT));
        Emulator.press(Emulator.key(Canvas.RIGHT));
        assertSame(GameData.findPlayer(2), app.game.GameSession.selected);
        // With bob selected, entry 0 adds him to the kiss list and entry 1 to the fight list.
        Emulator.choose(-6, 0);
        Emulator.choose(-6, 1);
        assertEquals(1, KissList.entries.size());
        assertEquals(1, FightList.entries.size());

        // The kiss list with its delete entries: bob's goes.
        Emulator.select(-6, 2);
        Emulator.press(Emulator.key(Canvas.FIRE));
        assertEquals("Xóa bob", ((MenuItem) Menu.getInstance().items.elementAt(0)).label);
        assertEquals(2, Menu.getInstance().items.size());
        Emulator.press(Emulator.key(Canvas.FIRE));
        assertEquals(0, KissList.entries.size());

        // Bob is added back, then entry 3 turns the kiss loop on; two 105 requests show it
        // repeats, and entry 3 again turns it off.
        Emulator.choose(-6, 0);
        int mark = StandIn.lines.size();
        Emulator.choose(-6, 3);
        assertTrue(KissList.enabled);
        mark = sent("recv 105 [0100000002]", mark);
        sent("recv 105 [0100000002]", mark);
        Emulator.choose(-6, 3);
        assertFalse(KissList.enabled);

        // The fight list: all go.
        Emulator.choose(-6, 4);
        Emulator.press(Emulator.key(Canvas.DOWN));
        Emulator.press(Emulator.key(Canvas.FIRE));
        assertEquals(0, FightList.entries.size());
        Emulator.choose(-6, 1);
        // Delays through the settings form: chat 1000 ms, fight 2000 ms.
        Emulator.choose(-6, 9);
        Form form = (Form) Emulator.current(Form.class);
        ((TextField) form.get(0)).setString("1000");
        ((TextField) form.get(2)).setString("2000");
        Emulator.command("OK");
        Emulator.current(GameCanvas.class);
        Emulator.press(Emulator.key(Canvas.FIRE));
        // On, off and on again within the delay: one loop, so one fight in the next 1.5 s.
        mark = StandIn.lines.size();
        Emulator.choose(-6, 5);
        sent("recv 105 [0200000002]", mark);
        Emulator.choose(-6, 5);
        mark = StandIn.lines.size();
        Emulator.choose(-6, 5);
        sent("recv 105 [0200000002]", mark);
        Thread.sleep(1500);
        assertEquals(1, StandIn.count("recv 105 ", mark));
        Emulator.choose(-6, 5);
        assertFalse(FightList.enabled);

        // The switchers go through the other players on the screen.
        mark = StandIn.lines.size();
        Emulator.choose(-6, 6);
        assertEquals("Đã bật kiss chuyển nv.", GameCanvas.dialog.text);
        sent("recv 105 [0100000002]", mark);
        Emulator.press(Emulator.key(Canvas.FIRE));
        Emulator.choose(-6, 6);
        assertFalse(KissSwitcher.enabled);
        Emulator.press(Emulator.key(Canvas.FIRE));
        mark = StandIn.lines.size();
        // Entry 7 does the same for fights, sending 105 to bob.
        Emulator.choose(-6, 7);
        sent("recv 105 [0200000002]", mark);
        Emulator.press(Emulator.key(Canvas.FIRE));
        Emulator.choose(-6, 7);
        Emulator.press(Emulator.key(Canvas.FIRE));

        // Auto chat: its text, then on.
        Emulator.choose(-6, 8);
        Emulator.press(Emulator.key(Canvas.DOWN));
        Emulator.press(Emulator.key(Canvas.FIRE));
        ((TextField) ((Form) Emulator.current(Form.class)).get(0)).setString("alo");
        Emulator.command("OK");
        Emulator.current(GameCanvas.class);
        mark = StandIn.lines.size();
        Emulator.choose(-6, 8);
        assertEquals("Bật auto chat", ((MenuItem) Menu.getInstance().items.elementAt(0)).label);
        Emulator.press(Emulator.key(Canvas.FIRE));
        assertTrue(AutoChat.enabled);
        sent("recv 106 [000000020003616c6f]", mark);
        Emulator.choose(-6, 8);
        Emulator.press(Emulator.key(Canvas.FIRE));
        assertFalse(AutoChat.enabled);

        // The level, from the menu's own entry.
        Emulator.choose(-6, 11 + 9);
        assertEquals("7", GameCanvas.dialog.text);
        Emulator.press(Emulator.key(Canvas.FIRE));

        // Logging out with auto fight and auto chat on: nothing is sent after it.
        Emulator.choose(-6, 5);
        Emulator.choose(-6, 8);
        Emulator.press(Emulator.key(Canvas.FIRE));
        Emulator.choose(-6, 10);
        assertSame(AccountScreen.instance, GameCanvas.currentScreen);
        mark = sent("disconnect", mark);
        Thread.sleep(2500);
        assertEquals(mark, StandIn.lines.size());
    }
}
