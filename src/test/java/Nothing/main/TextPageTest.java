/*
 * Checks the text page that a server message opens. A script holds two generated PNGs and markup.
 * The test then checks how the markup splits into lines, alignments and images, and that keys and
 * drags scroll the page. It also checks that -6 closes it, that -7 on a question page sends its
 * answer, and that the panel height holds when the page is shown again. Private fields are read by
 * reflection after the emulator has applied each input.
 */
package Nothing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import Nothing.GameScreen;
import app.game.ImageItem;
import app.game.TextLine;
import app.game.TextPage;

public class TextPageTest {
    /**
     * Encodes a blank RGB PNG as a script fragment: "short:" with the byte count, then "hex:" with
     * the bytes. OR-ing 0x100 and dropping the first digit keeps two digits per byte; for example,
     * 0x0a becomes "10a" and then "0a".
     */
    static String png(int width, int height) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", bytes);
        StringBuffer hex = new StringBuffer("short:" + bytes.size() + " hex:");
        byte[] data = bytes.toByteArray();
        for (int i = 0; i < data.length; ++i) {
            hex.append(Integer.toHexString(data[i] & 0xff | 0x100).substring(1));
        }
        return hex.toString();
    }

    private static Object field(String name) throws Exception {
        return Emulator.field(TextPage.class, TextPage.instance, name);
    }

    private static void page(int trigger) throws Exception {
        // Sends the trigger with no payload; the scripted answer arrives later, so the wait polls
        // until a TextPage is the active dialog.
        Nothing.Service.getInstance().sendRequest((byte) trigger, null);
        Emulator.waitFor("the page", new Emulator.Until() {
            boolean done() {
                return GameCanvas.activeDialog instanceof TextPage;
            }
        });
    }

    @Test
    public void aPageIsLaidOutScrolledClosedAndConfirmed() throws Exception {
        StringBuffer lines = new StringBuffer();
        for (int i = 1; i <= 30; ++i) {
            lines.append("dòng ").append(i).append('\n');
        }
        String markup = "Xin chào\nĘVật phẩm hiếm\nę2Giữa dòng\nµ1,17,0µff0000¶Chú ý¶Sau vạch\nµ2,24,1µ" + lines;
        // Trigger 120 gets a 112 with two numbered PNGs (20x10 and 20x30), a title, the markup
        // with "\n" escaped for the script, and byte -1. Trigger 121 gets a 112 with no images, a
        // title, a question and byte 4.
        LoginTest.logIn("-30 -> -30 int:1 utf:nick\n"
                + "120 -> 112 byte:2 short:1 " + png(20, 10) + " short:2 " + png(20, 30) + " utf:\"Tin tức\" utf:\""
                + markup.replace("\n", "\\n") + "\" byte:-1\n"
                + "121 -> 112 byte:0 utf:\"Sự kiện\" utf:\"Tham gia?\" byte:4\n");
        page(120);
        Vector text = (Vector) field("textLines");
        assertEquals("Xin chào", ((TextLine) text.elementAt(0)).text);
        assertEquals("ĘVật phẩm hiếm", ((TextLine) text.elementAt(1)).text);
        // The "ę2" marker is dropped from the text and sets the line's align to 2.
        assertEquals(2, ((TextLine) text.elementAt(2)).align);
        assertEquals("¶ff0000", ((TextLine) text.elementAt(3)).text);
        // A paragraph that is no hex colour stays text.
        assertEquals("Chú ý", ((TextLine) text.elementAt(4)).text);
        assertEquals("Sau vạch", ((TextLine) text.elementAt(5)).text);
        Vector images = (Vector) field("imageItems");
        ImageItem first = (ImageItem) images.elementAt(0);
        ImageItem second = (ImageItem) images.elementAt(1);
        assertEquals(1, first.column);
        assertEquals(2, second.column);
        // Images 10 and 30 high on one row end on the same y: first.y + 10 equals second.y + 30.
        assertEquals(first.y + 10, second.y + 30);
        assertNull(TextPage.instance.rightItem);
        Object height = field("panelHeight");
        TextPage.instance.paint(Image.createImage(GameCanvas.width, GameCanvas.height).getGraphics());

        Field offset = TextPage.class.getDeclaredField("scrollOffset");
        offset.setAccessible(true);
        Emulator.press(Emulator.key(Canvas.DOWN));
        // scrollOffset is static; one DOWN press moves it by at least 14.
        assertTrue(offset.getInt(null) >= 14);
        // Holding UP for half a second scrolls back and stops at 0, not below it.
        Emulator.display().keyPressed(Emulator.key(Canvas.UP));
        Thread.sleep(500);
        Emulator.display().keyReleased(Emulator.key(Canvas.UP));
        assertEquals(0, offset.getInt(null));
        Emulator.display().pointerPressed(GameCanvas.centerX, GameCanvas.height / 2);
        Emulator.waitForTicks();
        Emulator.display().pointerDragged(GameCanvas.centerX, GameCanvas.height / 2 - 30);
        Emulator.waitForTicks();
        // Dragging up 30 pixels scrolls by at least 30.
        assertTrue(offset.getInt(null) >= 30);
        Emulator.display().pointerReleased(GameCanvas.centerX, GameCanvas.height / 2 - 30);
        Emulator.waitForTicks();

        // -6 closes the page and clears its instance, so the game screen is current again.
        Emulator.press(-6);
        assertNull(GameCanvas.activeDialog);
        assertNull(TextPage.instance);
        assertSame(GameScreen.getInstance(), GameCanvas.currentScreen);

        page(121);
        Emulator.press(-7);
        // -7 on the 121 page sends command 111 carrying the 4 that the script put at the end of
        // its message.
        StandIn.waitForLine("recv 111 [04]");

        // The long page again, on the short page: it fills the panel it filled when shown first.
        Nothing.Service.getInstance().sendRequest((byte) 120, null);
        Emulator.waitFor("the long page", new Emulator.Until() {
            boolean done() {
                return TextPage.instance.title.equals("Tin tức");
            }
        });
        Emulator.waitForTicks();
        // panelHeight after the long page is shown again must equal the value saved on its first
        // showing, even though the short page came in between.
        assertEquals(height, field("panelHeight"));
    }
}
