package Nothing.main;

import javax.microedition.midlet.MIDlet;

import app.game.Bootstrap;
import app.game.SplashScreen;
import lib.Display;

/**
 * The MIDlet: its first start shows the canvas full screen, loads the sleep settings, enters the
 * splash and starts the canvas thread.
 */
public class GameMidlet extends MIDlet {
    public static GameMidlet instance;
    /** The canvas that the MIDlet shows. */
    public static GameCanvas screen;

    protected void startApp() {
        if (instance == null) {
            instance = this;
            screen = new GameCanvas();
            Display.getDisplay(this).setCurrent(screen);
            Bootstrap.refresh();
            SplashScreen.getInstance().enter();
            new Thread(screen).start();
        } else {
            Display.getDisplay(this).setCurrent(screen);
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        GameCanvas.running = false;
        instance = null;
    }
}
