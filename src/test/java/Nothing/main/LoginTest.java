package Nothing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import Nothing.AccountScreen;
import Nothing.GameScreen;
import Nothing.LoginState;

public class LoginTest {
    /** Starts the MIDlet in MicroEmulator, with these options, and waits for the login screen. */
    static void startAtLogin(String... options) throws Exception {
        Emulator.start(options);
        Emulator.screen(AccountScreen.class);
    }

    /**
     * Needs the account screen current: fire opens its form, field 0 takes the account and field 1
     * the password, and OK returns to the canvas.
     */
    static void type(String account, String password) throws Exception {
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.FIRE));
        Form input = (Form) Emulator.current(Form.class);
        ((TextField) input.get(0)).setString(account);
        ((TextField) input.get(1)).setString(password);
        Emulator.command("OK");
        Emulator.current(GameCanvas.class);
    }

    /** Logs in against the stand-in with this script (starting the MIDlet first if it is not) and waits for the game screen. */
    static void logIn(String script) throws Exception {
        StandIn.start(script);
        if (GameMidlet.instance == null) {
            startAtLogin();
        }
        type("Nick", "PassW");
        // -7 sends the typed login.
        Emulator.press(-7);
        Emulator.screen(GameScreen.class);
    }

    @Test
    public void loginSendsTheLowercasedFieldsAfterTheConnectAndEntersTheGame() throws Exception {
        logIn("-30 -> -30 int:1 utf:nick");
        // Each waitForLine returns the index of its line, so comparing them checks the order of
        // the connect and the login.
        int connect = StandIn.waitForLine("recv -27 ");
        int login = StandIn.waitForLine("recv -30 ");
        assertTrue(connect < login);
        // The mixed case typed above arrives lowercased.
        assertEquals("recv -30 [00046e69636b00057061737377] ..nick..passw", StandIn.lines.elementAt(login));
        assertTrue(LoginState.getInstance().loggedIn);
        assertEquals(1, GameMidlet.player.id);
    }
}
