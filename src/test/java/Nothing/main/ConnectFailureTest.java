/*
 * Checks that a failed login shows the connect error and leaves the login screen usable. Each test
 * points the server property at a local port that will fail, then presses the login key and waits
 * for the error dialog. It closes the dialog with fire and types into the account field. One port
 * refuses at once; the other never accepts and has a full queue, so only the client's own timeout
 * ends the attempt.
 */
package Nothing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import Nothing.AccountScreen;
import Nothing.Texts;

public class ConnectFailureTest {
    @BeforeClass
    public static void start() throws Exception {
        LoginTest.startAtLogin();
    }

    /** Logs in, waits for the error, closes it, and finds the login screen as it was. */
    private static void loginFailsAndTheScreenStaysUsable(long wait) throws Exception {
        // Key -7 starts the login.
        Emulator.press(-7);
        long end = System.currentTimeMillis() + wait;
        // Polls every 50 ms until the wait runs out; the assert below then reports the result.
        while (GameCanvas.activeDialog != GameCanvas.dialog && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertSame(GameCanvas.dialog, GameCanvas.activeDialog);
        assertEquals(Texts.connectError, GameCanvas.dialog.text);
        Emulator.press(GameCanvas.canvas.getKeyCode(Canvas.FIRE));
        assertNull(GameCanvas.activeDialog);
        assertSame(AccountScreen.instance, GameCanvas.currentScreen);
        // Typing after the error shows the field still takes input.
        LoginTest.type("again", "x");
        assertEquals("again", AccountScreen.instance.accountField.getText());
    }

    @Test
    public void aRefusedConnectionShowsTheError() throws Exception {
        // Binding port 0 takes a free port; closing it right away leaves nothing listening, so
        // connects are refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        System.setProperty("server", "socket://127.0.0.1:" + closed.getLocalPort());
        closed.close();
        loginFailsAndTheScreenStaysUsable(3000);
    }

    @Test
    public void aConnectionThatHangsIsEndedByTheTimeout() throws Exception {
        // A server that never accepts, its queue filled, leaves the next connect hanging.
        ServerSocket full = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        // Up to three connects try to fill a backlog of 1; the first that fails or times out ends
        // the loop.
        for (int i = 0; i < 3; ++i) {
            try {
                new Socket().connect(new InetSocketAddress("127.0.0.1", full.getLocalPort()), 300);
            } catch (java.io.IOException e) {
                break;
            }
        }
        System.setProperty("server", "socket://127.0.0.1:" + full.getLocalPort());
        // The longer wait leaves room for the client's connect timeout.
        loginFailsAndTheScreenStaysUsable(15000);
        full.close();
    }
}
