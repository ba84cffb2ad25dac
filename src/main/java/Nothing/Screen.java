package Nothing;

import javax.microedition.lcdui.Graphics;

import Nothing.main.GameCanvas;

/**
 * A screen that the canvas drives: entered, updated each tick, given the input, painted. Its
 * left, centre and right soft keys run their commands.
 */
public abstract class Screen {
    /** The one scale of the art and the layout. */
    public static int scale = 1;

    public MenuItem leftCommand;
    public MenuItem centerCommand;
    public MenuItem rightItem;

    public Screen() {
    }

    /**
     * Makes this the canvas's current screen.
     */
    public void enter() {
        GameCanvas.currentScreen = this;
    }

    /**
     * Runs once a tick.
     */
    public void update() {
    }

    /**
     * Takes an action number of a menu entry or soft key that this page owns.
     */
    public void onEvent(int eventID, int param) {
    }

    /**
     * Runs the soft key that was pressed or tapped this tick.
     */
    public void handleInput() {
        MenuItem key = null;
        int top = GameCanvas.height - GameCanvas.softKeyHeight;
        if (GameCanvas.isKeyPressed(GameCanvas.KEY_LEFT_SOFT)
                || GameCanvas.pointerReleased && GameCanvas.isPointerIn(0, top, GameCanvas.width / 3, GameCanvas.softKeyHeight)) {
            key = leftCommand;
        } else if (GameCanvas.isKeyPressed(GameCanvas.KEY_RIGHT_SOFT)
                || GameCanvas.pointerReleased && GameCanvas.isPointerIn(GameCanvas.width * 2 / 3, top, GameCanvas.width / 3, GameCanvas.softKeyHeight)) {
            key = rightItem;
        } else if (GameCanvas.isKeyPressed(5)
                || GameCanvas.pointerReleased && GameCanvas.isPointerIn(GameCanvas.width / 3, top, GameCanvas.width / 3, GameCanvas.softKeyHeight)) {
            key = centerCommand;
        }
        if (key != null && key.command != null) {
            key.command.execute();
        }
    }

    /**
     * Paints the soft key bar over what is under it; a screen paints itself first, then calls
     * this.
     */
    public void paint(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.width, GameCanvas.height);
        int top = GameCanvas.height - GameCanvas.softKeyHeight;
        g.setColor(0xe8d8b0);
        g.fillRect(0, top, GameCanvas.width, GameCanvas.softKeyHeight);
        int y = top + (GameCanvas.softKeyHeight - GameCanvas.font.getHeight()) / 2;
        if (leftCommand != null) {
            GameCanvas.font.drawString(g, leftCommand.label, 4, y, 0);
        }
        if (centerCommand != null) {
            GameCanvas.font.drawString(g, centerCommand.label, GameCanvas.centerX, y, 2);
        }
        if (rightItem != null) {
            GameCanvas.font.drawString(g, rightItem.label, GameCanvas.width - 4, y, 1);
        }
    }
}
