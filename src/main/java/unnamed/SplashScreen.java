package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.Game;
import main.GameMidlet;

public final class SplashScreen extends Metrics {
    public static SplashScreen instance;
    public int frame;
    public static Image logo;
    public static boolean logoLoaded;

    public SplashScreen() {
        this.frame = 0;
    }

    static {
        Static.regClass(89);
        cinitclone();
    }

    public static SplashScreen getInstance() {
        if (instance == null) {
            return instance = new SplashScreen();
        }
        return instance;
    }

    /**
     * Clears pending tasks and restarts the task index so nothing queued earlier runs under the
     * splash. If the logo fails to load, the trace is printed.
     */
    public final void onEnter() {
        Game.tasks.removeAllElements();
        Game.taskIndex = 0;
        Game.canvas.reset();
        MenuScreen.loading = true;
        try {
            SplashScreen.logo = Image.createImage(String.valueOf(AnimationIds.basePath()) + "/on/logo.on");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        super.onEnter();
    }

    public final void onTick() {
        // The 23rd tick, when frame is 22, starts the menu. Because frame keeps rising, start()
        // runs on every later tick while this screen stays current.
        if (this.frame > 21) {
            Viewport.width = GameMidlet.config.width;
            Viewport.height = GameMidlet.config.height;
            MenuScreen.current().start();
        } else if (this.frame == 0) {
            Game.renderer.reset();
        }
        ++this.frame;
    }

    public final void render(final Graphics graphics) {
        Game.renderer.render(graphics);
        if (this.frame > 1) {
            // Anchor 3 centres the logo horizontally and vertically on the given point.
            graphics.drawImage(SplashScreen.logo, Game.logoX, Game.screenWidth / 2, 3);
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
        SplashScreen.instance = null;
        SplashScreen.logo = null;
        SplashScreen.logoLoaded = false;
    }
}
