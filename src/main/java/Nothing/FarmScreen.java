/*
 * Shows the farm whose id, tile grid and plots Controller fills in from code 107. execute opens
 * the screen and requests the farm; update sends the next periodic farm command on every update
 * while MainMenu.auto is on and plots exist; paint draws the tiles as a grid.
 */
package Nothing;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import Nothing.main.GameCanvas;

/**
 * The farm: its tiles and plots, from the server. While auto is on it sends PeriodicTaskAction's
 * farm messages.
 */
public final class FarmScreen extends BaseScreen implements Command {
    private static FarmScreen instance;
    public static int farmId;
    /**
     * Static and replaced by each farm message, so the instance only reads it.
     */
    public static Vector plots = new Vector();

    public static FarmScreen getInstance() {
        if (instance == null) {
            instance = new FarmScreen();
        }
        return instance;
    }

    public FarmScreen() {
        // Back returns to the game screen.
        leftCommand = new MenuItem(Texts.backLabel, new ReturnCommand(GameScreen.getInstance()));
    }

    /**
     * Opens the farm and asks for it.
     */
    public final void execute() {
        enter();
        FarmService.getInstance().requestFarm();
    }

    public final void update() {
        if (MainMenu.auto && plots.size() > 0) {
            // Nothing is sent before the farm has arrived with at least one plot.
            PeriodicTaskAction.sendNextCommand();
        }
    }

    public final void paint(Graphics g) {
        GameCanvas.background.paint(g);
        int size = 12;
        for (int i = 0; i < World.tiles.length; ++i) {
            // The tile's value shifts the fill colour, so tiles with different values are drawn in
            // different shades.
            g.setColor(0x6b4a12 + World.tiles[i] * 0x000a00);
            // Row-major layout with 12-pixel cells and a 1-pixel gap. With width 10, tile 23 is
            // column 3, row 2, drawn at x 40, y 44.
            g.fillRect(4 + i % World.width * size, 20 + i / World.width * size, size - 1, size - 1);
        }
        // The label and the farm id go at the top left, above the grid, which starts at y 20.
        GameCanvas.font.drawString(g, Texts.farmLabel + " " + farmId, 4, 2, 0);
        super.paint(g);
    }
}
