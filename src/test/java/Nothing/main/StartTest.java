package Nothing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import Nothing.AccountScreen;
import app.game.SplashScreen;

public class StartTest {
    @Test
    public void splashLeadsToTheLoginScreenWhoseFieldsKeepTheTypedText() throws Exception {
        Emulator.start();
        assertTrue(GameCanvas.currentScreen instanceof SplashScreen);
        Emulator.waitFor("the login screen", new Emulator.Until() {
            boolean done() {
                return GameCanvas.currentScreen instanceof AccountScreen;
            }
        });
        assertEquals(23, SplashScreen.getInstance().tick);
        assertEquals(GameCanvas.width, app.game.TileMap.viewWidth);

        // The splash paints the background over the whole screen.
        Image image = Image.createImage(GameCanvas.width, GameCanvas.height);
        SplashScreen.getInstance().paint(image.getGraphics());
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, 0, 0, 1, 1);
        assertEquals(0x2a6fb0, pixel[0] & 0xffffff);

        AccountScreen login = AccountScreen.instance;
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.FIRE));
        lib.Form input = (lib.Form) Emulator.current(lib.Form.class);
        TextField account = (TextField) input.get(0);
        TextField password = (TextField) input.get(1);
        account.setString("Nick");
        password.setString("Secret");
        Emulator.command("OK");
        Emulator.current(GameCanvas.class);
        assertEquals("Nick", login.accountField.getText());
        assertEquals("Secret", login.passwordField.getText());

        // Text typed and then cancelled leaves the fields as they were.
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.FIRE));
        Emulator.current(lib.Form.class);
        account.setString("Other");
        Emulator.command("Hủy");
        assertEquals("Nick", login.accountField.getText());
        assertEquals("Nick", account.getString());
    }
}
