/*
 * Checks the chat form that fire opens. OK on an empty line keeps the form on screen. OK with text
 * sends code 2 and that text, then returns to the canvas in full-screen mode. Hủy returns without
 * sending anything.
 */
package Nothing.main;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class ChatTest {
    @Test
    public void theChatInputSendsWithCode2AndKeepsAnEmptyLine() throws Exception {
        LoginTest.logIn("-30 -> -30 int:1 utf:nick");
        Emulator.press(Emulator.key(Canvas.FIRE));
        Form input = (Form) Emulator.current(Form.class);
        Emulator.command("OK");
        Thread.sleep(200);
        assertSame(input, Emulator.display().getCurrent());

        ((TextField) input.get(0)).setString("xin chao");
        Emulator.command("OK");
        StandIn.waitForLine("recv 106 [00000002000878696e206368616f]");
        Emulator.current(GameCanvas.class);
        assertTrue(Emulator.display().isFullScreenMode());

        int before = StandIn.lines.size();
        Emulator.press(Emulator.key(Canvas.FIRE));
        Emulator.current(Form.class);
        Emulator.command("Hủy");
        Emulator.current(GameCanvas.class);
        Thread.sleep(200);
        // An unchanged line count shows that cancel sent nothing.
        assertTrue(StandIn.lines.size() == before);
    }
}
