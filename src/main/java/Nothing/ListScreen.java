/*
 * Screen for one kind of server-kept list. The lines live in ListService's shared table, not in
 * the screen, so paint and handleInput read them again every frame. refresh enters the screen and
 * requests the list; the table is refilled when the answer arrives.
 */
package Nothing;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import Nothing.main.GameCanvas;

/**
 * A list that the server keeps (ListService): 2 and 8 select a line, 6 shows it whole or not.
 */
public class ListScreen extends BaseScreen {
    public final int kind;
    /**
     * -1 means no line is selected, so the 6 key does nothing until a line is chosen.
     */
    public int selectedIndex = -1;
    public boolean expanded;

    public ListScreen(int kind) {
        this.kind = kind;
    }

    /**
     * Shows the list and asks for it anew.
     */
    public final void refresh() {
        // Entering before the request means the old lines show until the answer arrives.
        enter();
        ListService.getInstance().load(kind);
    }

    public final void handleInput() {
        int count = ListService.lines(kind).size();
        int moved = moveSelection(selectedIndex, count);
        if (moved != selectedIndex) {
            selectedIndex = moved;
        } else if (GameCanvas.isKeyPressed(6) && selectedIndex >= 0) {
            // expanded is one flag for the whole screen: it stays set when the selection moves, so
            // the next selected line also shows whole.
            expanded = !expanded;
        }
        super.handleInput();
    }

    public final void paint(Graphics g) {
        GameCanvas.background.paint(g);
        BitmapFont font = GameCanvas.font;
        Vector lines = ListService.lines(kind);
        int y = 4;
        for (int i = 0; i < lines.size(); ++i) {
            String line = (String) lines.elementAt(i);
            if (i == selectedIndex) {
                g.setColor(0xffc34d);
                // The highlight covers only the first text row, even when the line is expanded.
                g.fillRect(0, y, GameCanvas.width, font.getHeight());
            }
            String[] rows = font.wrap(line, GameCanvas.width - 8);
            // Lines other than the selected one show only their first wrapped row.
            int shown = i == selectedIndex && expanded ? rows.length : 1;
            for (int k = 0; k < shown; ++k, y += font.getHeight()) {
                font.drawString(g, rows[k], 4, y, 0);
            }
        }
        super.paint(g);
    }
}
