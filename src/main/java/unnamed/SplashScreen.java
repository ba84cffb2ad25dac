/*
 * Runs a singleton splash screen. enter() clears pending popups, resets the canvas, marks the menu
 * for reset and loads the logo before the base entry. update() loads the background on the first
 * tick, and once frame exceeds 21 it sizes the tile map view to the screen and enters the menu.
 * paint() draws the background, and draws the centred logo from frame 2 on.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import Nothing.main.GameMidlet;
import app.game.MenuScreen;
import app.game.Resources;
import app.game.TileMap;
import main.Game;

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

    /**
     * The instance is created on first use; clears() sets it back to null, so the next call builds
     * a fresh one.
     */
    public static SplashScreen getInstance() {
        if (instance == null) {
            return instance = new SplashScreen();
        }
        return instance;
    }

    public final void enter() {
        Game.popups.removeAllElements();
        Game.popupIndex = 0;
        Game.canvas.reset();
        MenuScreen.resetRequired = true;
        try {
            // A failed load is only printed, and entry still goes on to super.enter().
            SplashScreen.logo = Image.createImage(Resources.getPath() + "/on/logo.on");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        super.enter();
    }

    public final void update() {
        // The 23rd tick, when frame is 22, starts the menu. Because frame keeps rising, enter()
        // runs on every later tick while this screen stays current.
        if (this.frame > 21) {
            TileMap.viewWidth = GameMidlet.screen.width;
            TileMap.viewHeight = GameMidlet.screen.height;
            MenuScreen.getInstance().enter();
        } else if (this.frame == 0) {
            Game.background.load();
        }
        ++this.frame;
    }

    public final void paint(final Graphics graphics) {
        Game.background.paint(graphics);
        // Frame is 1 after the first update, so the logo first appears after the second update.
        if (this.frame > 1) {
            graphics.drawImage(SplashScreen.logo, Game.centerX, Game.height / 2, Graphics.HCENTER | Graphics.VCENTER);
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
