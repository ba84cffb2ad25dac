/*
 * Modal tabbed panel reached through a singleton. Callers fill it with setTabs and then call show,
 * which makes it GameCanvas.activeDialog; execute, bound to the right soft key, clears that field
 * again. handleInput acts once per frame, in this order of priority: a tab change, a cursor move,
 * then fire on the selected entry. paint draws a box sized to the current entries, with the tab
 * title and a highlighted row.
 */
package Nothing;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import Nothing.main.GameCanvas;

/**
 * A panel over the screen with tabs of entries: 4 and 6 change the tab (and ask the server for
 * it), 2 and 8 select an entry, fire runs it, the right key closes the panel.
 */
public final class InfoPanel extends BaseScreen implements Command {
    private static InfoPanel instance;
    /**
     * titles, tabs and entries start empty so that paint and handleInput work before setTabs is
     * called.
     */
    private String[] titles = new String[0];
    private Vector[] tabs = new Vector[0];
    public Vector entries = new Vector();
    public int tab;
    public int selectedIndex;

    public static InfoPanel getInstance() {
        if (instance == null) {
            instance = new InfoPanel();
        }
        return instance;
    }

    public InfoPanel() {
        rightItem = new MenuItem(Texts.closeLabel, this);
    }

    /**
     * The tabs' titles and entries; entries are the first tab's, shown when its own is null.
     */
    public final void setTabs(String[] titles, Vector[] tabs, Vector entries) {
        this.titles = titles;
        this.tabs = tabs;
        this.entries = entries;
        // Every setTabs call starts on the first tab with the first entry selected.
        tab = 0;
        selectedIndex = 0;
    }

    public final void show() {
        GameCanvas.activeDialog = this;
    }

    /**
     * Closes the panel.
     */
    public final void execute() {
        // The dialog is cleared only if this panel is still the one shown, so a dialog opened in
        // the meantime stays.
        if (GameCanvas.activeDialog == this) {
            GameCanvas.activeDialog = null;
        }
    }

    public final void handleInput() {
        int step = GameCanvas.isKeyPressed(4) ? -1 : GameCanvas.isKeyPressed(6) ? 1 : 0;
        // The moved selection is computed before the tab check but is used only when no tab change
        // happens.
        int moved = moveSelection(selectedIndex, entries.size());
        // Tab steps stop at the ends and do not wrap: on tab 0, the 4 key leaves the tab as it is.
        if (step != 0 && tab + step >= 0 && tab + step < titles.length) {
            tab += step;
            selectedIndex = 0;
            // A null tab keeps the previous entries on screen, while the selection still goes back
            // to 0.
            if (tabs[tab] != null) {
                entries = tabs[tab];
            }
            // Every tab change also runs a SelectTabCommand for the new tab.
            new SelectTabCommand(tab).execute();
        } else if (moved != selectedIndex) {
            selectedIndex = moved;
        } else if (GameCanvas.isKeyPressed(5) && selectedIndex < entries.size()) {
            ((MenuItem) entries.elementAt(selectedIndex)).command.execute();
            // Running an entry returns before super.handleInput, so the base keys are skipped that
            // frame.
            return;
        }
        super.handleInput();
    }

    public final void paint(Graphics g) {
        BitmapFont font = GameCanvas.font;
        int row = font.getHeight() + 4;
        int top = 10;
        g.setColor(0xfff7e0);
        // The height fits the title row, one row per entry and 8 pixels of padding. With 2 entries
        // and a 10-pixel font, row is 14 and the box is 3*14+8 = 50.
        g.fillRect(8, top, GameCanvas.width - 16, (entries.size() + 1) * row + 8);
        g.setColor(0x6b3a12);
        // drawRect covers one pixel more than its width and height, so the border is one smaller
        // than the fill to match it.
        g.drawRect(8, top, GameCanvas.width - 17, (entries.size() + 1) * row + 7);
        // Guards against an empty titles array, as before setTabs is called.
        if (tab < titles.length) {
            font.drawString(g, "< " + titles[tab] + " >", GameCanvas.centerX, top + 4, 2);
        }
        for (int i = 0; i < entries.size(); ++i) {
            if (i == selectedIndex) {
                g.setColor(0xffc34d);
                // Entries start one row below the title.
                g.fillRect(10, top + 4 + (i + 1) * row, GameCanvas.width - 20, row);
            }
            font.drawString(g, ((MenuItem) entries.elementAt(i)).label, 14, top + 6 + (i + 1) * row, 0);
        }
        super.paint(g);
    }
}
