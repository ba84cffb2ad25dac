/*
 * Base of the screens and dialogs. Subclasses override enter, update, onEvent, handleInput and
 * paint, and call super to keep the soft key handling and the bar. Each soft key is a MenuItem
 * whose command runs when that key is pressed or tapped. Key codes 2, 8 and 5 stand for up, down
 * and fire. The static helpers moveSelection and paintRow serve list screens.
 */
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
        // When several keys fire in the same tick, left wins over right and right over centre, so
        // only one command runs.
        if (GameCanvas.isKeyPressed(GameCanvas.KEY_LEFT_SOFT) || tapped(0)) {
            key = leftCommand;
        } else if (GameCanvas.isKeyPressed(GameCanvas.KEY_RIGHT_SOFT) || tapped(2)) {
            key = rightItem;
        } else if (GameCanvas.isKeyPressed(5) || tapped(1)) {
            key = centerCommand;
        }
        // A missing item or a null command is skipped, so a screen may leave any soft key empty.
        if (key != null && key.command != null) {
            key.command.execute();
        }
    }

    private static boolean tapped(int key) {
        Rect area = GameCanvas.softKeys[key];
        // Taps count only on pointer release, inside the key's area at the shared soft key height;
        // index 0 is the left key, 1 the centre and 2 the right.
        return GameCanvas.pointerReleased && GameCanvas.isPointerIn(area.left, area.top, area.width, GameCanvas.softKeyHeight);
    }

    /**
     * The selection of a list of count rows after this tick's keys: 2 up, 8 down, within the
     * list.
     */
    public static int moveSelection(int index, int count) {
        // Up is tested first, so pressing both keys moves up. At either end the index stays as it
        // is, and with count 0 it is returned unchanged.
        if (GameCanvas.isKeyPressed(2) && index > 0) {
            return index - 1;
        }
        if (GameCanvas.isKeyPressed(8) && index < count - 1) {
            return index + 1;
        }
        return index;
    }

    /**
     * A row of a list screen, highlighted when selected.
     */
    public static void paintRow(Graphics g, int row, boolean selected, String text) {
        // Rows are the font height plus 2 apart, starting 4 pixels down. Example: with a 12-pixel
        // font, row 3 is highlighted from y 46 and its text starts at y 47.
        int height = GameCanvas.font.getHeight() + 2;
        if (selected) {
            g.setColor(0xffc34d);
            g.fillRect(0, 4 + row * height, GameCanvas.width, height);
        }
        GameCanvas.font.drawString(g, text, 4, 5 + row * height, 0);
    }

    /**
     * Paints the soft key bar over what is under it; a screen paints itself first, then calls
     * this.
     */
    public void paint(Graphics g) {
        // Translation and clip are reset so the bar lands at fixed canvas coordinates, whatever
        // the subclass left set on g.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.width, GameCanvas.height);
        g.setColor(0xe8d8b0);
        // The bar spans the full width at the left key's top; all three keys are taken to share
        // that top.
        g.fillRect(0, GameCanvas.softKeys[0].top, GameCanvas.width, GameCanvas.softKeyHeight);
        paintLabels(g);
    }

    /**
     * The soft keys' labels, in their areas.
     */
    protected final void paintLabels(Graphics g) {
        // Reset again so the labels land correctly when this is called on its own, without paint.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.width, GameCanvas.height);
        // Labels are centred vertically in the bar: a 30-pixel bar and a 12-pixel font put the
        // text 9 pixels below the bar's top.
        int y = GameCanvas.softKeys[0].top + (GameCanvas.softKeyHeight - GameCanvas.font.getHeight()) / 2;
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
