/*
 * A single shared popup list. show installs a Vector of MenuItems and makes this the canvas's
 * active dialog. handleInput moves the selection or runs the selected entry. paint draws a
 * scrolled window of rows above the soft key bar. close removes the menu only while it is still
 * the active dialog.
 */
package Nothing;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import Nothing.main.GameCanvas;

/**
 * The popup menu over the current screen: 2 and 8 move the selection, fire or the left key runs
 * the selected entry, the right key closes it.
 */
public class Menu extends Screen {
    private static Menu instance;
    public Vector items = new Vector();
    public int selectedIndex;

    public static Menu getInstance() {
        if (instance == null) {
            instance = new Menu();
        }
        return instance;
    }

    public Menu() {
        leftCommand = new MenuItem("Chọn", new MenuSelectCommand(this));
        rightItem = new MenuItem("Đóng", new MenuCloseCommand(this));
    }

    public final void show(Vector items, int selectedIndex) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        GameCanvas.activeDialog = this;
    }

    public final void close() {
        // The check keeps a late close from clearing another dialog that has replaced this one.
        if (GameCanvas.activeDialog == this) {
            GameCanvas.activeDialog = null;
        }
    }

    public final void handleInput() {
        // A key that moved the selection uses up the tick, so fire (5) is not checked. Fire runs
        // the left command and returns before the base soft key handling, so the centre key does
        // not run as well.
        int moved = moveSelection(selectedIndex, items.size());
        if (moved != selectedIndex) {
            selectedIndex = moved;
        } else if (GameCanvas.isKeyPressed(5)) {
            leftCommand.command.execute();
            return;
        }
        super.handleInput();
    }

    /**
     * As many entries as fit above the soft keys, scrolled so that the selected one shows.
     */
    public final void paint(Graphics g) {
        BitmapFont font = GameCanvas.font;
        int row = font.getHeight() + 4;
        int width = GameCanvas.width * 2 / 3;
        // Rows must fit in the height above the soft keys, less 8 pixels. Example: height 320,
        // soft keys 30 and row 18 give 282 / 18 = 15 rows, or fewer if the list is shorter.
        int shown = Math.min(items.size(), (GameCanvas.height - GameCanvas.softKeyHeight - 8) / row);
        // Once the selection passes the window it stays on the last visible row. Example: with 15
        // rows shown and selection 17, the first row shown is 3.
        int first = Math.max(0, selectedIndex - shown + 1);
        // The box sits directly above the soft key bar and grows upwards as rows are added.
        int top = GameCanvas.height - GameCanvas.softKeyHeight - shown * row - 4;
        g.setColor(0xfff7e0);
        g.fillRect(0, top, width, shown * row + 4);
        g.setColor(0x6b3a12);
        g.drawRect(0, top, width - 1, shown * row + 3);
        for (int i = 0; i < shown; ++i) {
            if (first + i == selectedIndex) {
                g.setColor(0xffc34d);
                g.fillRect(2, top + 2 + i * row, width - 4, row);
            }
            font.drawString(g, ((MenuItem) items.elementAt(first + i)).label, 6, top + 4 + i * row, 0);
        }
        super.paint(g);
    }
}
