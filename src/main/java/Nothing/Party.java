/*
 * A single shared overlay that lists the names in the static members vector. setOpen adds it to or
 * removes it from GameCanvas.activeDialog. As a Command, execute only opens it, and the close soft
 * key runs a CancelCommand. paint draws a box sized to the member count, then the base soft key
 * bar.
 */
package Nothing;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import Nothing.main.GameCanvas;

/**
 * The party view over the screen: the members that the server names (null until then).
 */
public final class Party extends BaseScreen implements Command {
    private static Party instance;
    public static Vector members;

    public static Party getInstance() {
        if (instance == null) {
            instance = new Party();
        }
        return instance;
    }

    public Party() {
        rightItem = new MenuItem(Texts.closeLabel, new CancelCommand());
    }

    public final void setOpen(boolean open) {
        if (open) {
            GameCanvas.activeDialog = this;
        } else if (GameCanvas.activeDialog == this) {
            GameCanvas.activeDialog = null;
        }
    }

    /**
     * Opens the view.
     */
    public final void execute() {
        setOpen(true);
    }

    public final void paint(Graphics g) {
        BitmapFont font = GameCanvas.font;
        // While members is null the view paints as if it had no members.
        int count = members == null ? 0 : members.size();
        int row = font.getHeight() + 2;
        g.setColor(0xfff7e0);
        // The box height covers the title row, one row per member and 8 pixels of padding.
        // Example: 3 members with a 14-pixel row give 64 pixels.
        g.fillRect(8, 10, GameCanvas.width - 16, (count + 1) * row + 8);
        font.drawString(g, Texts.partyLabel, GameCanvas.centerX, 14, 2);
        for (int i = 0; i < count; ++i) {
            // Each name starts one row below the title, at x 14.
            font.drawString(g, ((Player) members.elementAt(i)).userName, 14, 14 + (i + 1) * row, 0);
        }
        super.paint(g);
    }
}
