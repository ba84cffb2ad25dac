/*
 * Checks the start of the app: the splash screen hands over to the login screen, whose account and
 * password fields are edited through a Form. OK copies the typed text into the fields. Cancel
 * leaves both the screen and the Form at the last accepted text.
 */
package Nothing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import Nothing.AccountScreen;
import app.game.SplashScreen;

public class StartTest {
    @Test
    public void splashLeadsToTheLoginScreenWhoseFieldsKeepTheTypedText() throws Exception {
        Emulator.start();
        assertTrue(GameCanvas.currentScreen instanceof SplashScreen);
        Emulator.screen(AccountScreen.class);
        // The splash screen's tick reads 23 once the login screen is current.
        assertEquals(23, SplashScreen.getInstance().tick);
        assertEquals(GameCanvas.width, app.game.TileMap.viewWidth);

        AccountScreen login = AccountScreen.instance;
        // FIRE on the login screen opens a Form whose items 0 and 1 are the account and password.
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.FIRE));
        Form input = (Form) Emulator.current(Form.class);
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
        Emulator.current(Form.class);
        account.setString("Other");
        Emulator.command("Hủy");
        assertEquals("Nick", login.accountField.getText());
        // Cancel also puts the Form's own field back to "Nick", not just the screen's copy.
        assertEquals("Nick", account.getString());
    }
}
