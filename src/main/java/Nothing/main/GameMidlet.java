/*
 * Static fields give the rest of the code the MIDlet, its canvas, the local player and bag, and
 * the provider. setting and openUrl both go through instance, so they work only after the first
 * startApp.
 */
package Nothing.main;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import Nothing.GameMessageHandler;
import Nothing.Player;

import app.game.Bootstrap;
import app.game.SplashScreen;

/**
 * The MIDlet: its first start shows the canvas full screen, loads the sleep settings, enters the
 * splash and starts the canvas thread.
 */
public class GameMidlet extends MIDlet {
    public static GameMidlet instance;
    /** The canvas that the MIDlet shows. */
    public static GameCanvas screen;
    /** The local player, from the login's answer. */
    public static Player player;
    /** The local player's bag: its Items. */
    public static Vector playerInfo = new Vector();
    /** The seller the client came from, named in the FAQ's address. */
    public static String provider;

    /**
     * A setting: the MIDlet's property, else the system property, else the default.
     */
    public static String setting(String name, String fallback) {
        String value = instance.getAppProperty(name);
        if (value == null) {
            // The system property is only consulted when the app property is missing.
            value = System.getProperty(name, fallback);
        }
        return value;
    }

    /**
     * Hands the address to the phone: a page to the browser, tel: to the dialler.
     */
    public static void openUrl(String url) {
        try {
            instance.platformRequest(url);
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }

    protected void startApp() {
        // instance doubles as the first-start flag. Since destroyApp clears it, a later startApp
        // would build everything again.
        if (instance == null) {
            instance = this;
            provider = setting("provider", "");
            screen = new GameCanvas();
            Display.getDisplay(this).setCurrent(screen);
            Bootstrap.refresh();
            GameMessageHandler.init();
            SplashScreen.getInstance().enter();
            // The thread starts last, so the splash is entered before the first tick.
            new Thread(screen).start();
        } else {
            Display.getDisplay(this).setCurrent(screen);
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        // The run loop stops after finishing its current tick.
        GameCanvas.running = false;
        instance = null;
    }
}
