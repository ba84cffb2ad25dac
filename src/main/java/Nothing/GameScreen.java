package Nothing;

import javax.microedition.lcdui.Graphics;

import Nothing.main.GameCanvas;

/**
 * The game screen that the login enters.
 */
public final class GameScreen extends Screen {
    private static GameScreen instance;

    public static GameScreen getInstance() {
        if (instance == null) {
            instance = new GameScreen();
        }
        return instance;
    }

    public final void paint(Graphics g) {
        GameCanvas.background.paint(g);
        super.paint(g);
    }
}
