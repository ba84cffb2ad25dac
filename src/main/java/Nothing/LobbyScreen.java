package Nothing;

import javax.microedition.lcdui.Graphics;

import Nothing.main.GameCanvas;

/**
 * The lobby of the mini games. While auto is on it sends PeriodicTaskAction's lobby messages.
 */
public final class LobbyScreen extends BaseScreen {
    public static LobbyScreen instance;
    /** The mini game chosen in the mini-game menu. */
    public static byte selectedGame;
    public MenuItem backCommand;

    public static LobbyScreen getInstance() {
        if (instance == null) {
            instance = new LobbyScreen();
        }
        return instance;
    }

    public LobbyScreen() {
        backCommand = new MenuItem(Texts.backLabel, new ReturnCommand(GameScreen.getInstance()));
        leftCommand = backCommand;
    }

    public final void update() {
        if (MainMenu.auto) {
            PeriodicTaskAction.sendNextTick();
        }
    }

    public final void paint(Graphics g) {
        GameCanvas.background.paint(g);
        super.paint(g);
    }
}
