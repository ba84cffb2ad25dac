/*
 * Screen listing ItemEntry rows, reached as a singleton. setEntries replaces the list and picks
 * the soft keys: an empty list runs ClearSessionAction on the screen, while a non-empty one binds
 * back, actions and info. execute opens a menu for the entry under the cursor through entryMenu,
 * which subclasses may override. showItem turns the current screen into a detail view by swapping
 * its soft keys and drawing the item in a box over the list.
 */
package Nothing;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import Nothing.main.GameCanvas;

/**
 * A list of item entries from the server: 2 and 8 move the cursor, the centre key opens what can
 * be done with the entry, the right key shows its item.
 */
public class ItemListScreen extends BaseScreen implements Command {
    private static ItemListScreen instance;
    public Vector entries = new Vector();
    public int cursor;
    public boolean detailsVisible;
    private Item shown;

    public ItemListScreen() {
        // Goes through setEntries so the soft keys are set from the start; the empty vector takes
        // the empty branch.
        setEntries(new Vector());
    }

    public static ItemListScreen getInstance() {
        if (instance == null) {
            instance = new ItemListScreen();
        }
        return instance;
    }

    /**
     * The entries; with none, only the back key stays.
     */
    public final void setEntries(Vector entries) {
        this.entries = entries;
        // The cursor goes back to 0 on each new list, so it is within any non-empty list.
        cursor = 0;
        if (entries.isEmpty()) {
            new ClearSessionAction(this).execute();
        } else {
            // The back key reuses the lobby screen's back command.
            leftCommand = LobbyScreen.getInstance().backCommand;
            centerCommand = new MenuItem(Texts.actionsLabel, this);
            rightItem = new MenuItem(Texts.infoLabel, new OpenSelectedAction(this));
        }
    }

    /**
     * Shows the item over the list, until ClearStateAction hides it.
     */
    public static void showItem(Item item) {
        // Casts the current screen, so that screen must be an ItemListScreen when this is called.
        ItemListScreen screen = (ItemListScreen) GameCanvas.currentScreen;
        screen.shown = item;
        screen.detailsVisible = true;
        screen.leftCommand = new MenuItem(Texts.closeLabel, new ClearStateAction(screen));
        // Only the close key remains while the details are shown.
        screen.centerCommand = null;
        screen.rightItem = null;
    }

    /**
     * The selected entry's actions.
     */
    protected Vector entryMenu(ItemEntry entry) {
        Vector items = new Vector();
        // The two submit labels get the reward number appended; the mode byte is 2 for upgrade and
        // 1 for craft.
        items.addElement(new MenuItem(Texts.submitLabel + 1, new SubmitOneAction(entry)));
        items.addElement(new MenuItem(Texts.submitLabel + 2, new SubmitTwoAction(entry)));
        items.addElement(new MenuItem(Texts.upgradeLabel, new SetModeCommand((byte) 2, entry)));
        items.addElement(new MenuItem(Texts.craftLabel, new SetModeCommand((byte) 1, entry)));
        items.addElement(new MenuItem(Texts.sendCodeLabel, new ShowMessageCommand(entry.name, new CloseDialogCommand(entry))));
        return items;
    }

    public final void execute() {
        // Expects a non-empty list; setEntries binds this command only in that case.
        Menu.getInstance().show(entryMenu((ItemEntry) entries.elementAt(cursor)), 0);
    }

    public final void handleInput() {
        cursor = moveSelection(cursor, entries.size());
        super.handleInput();
    }

    public final void paint(Graphics g) {
        GameCanvas.background.paint(g);
        for (int i = 0; i < entries.size(); ++i) {
            paintRow(g, i, i == cursor, ((ItemEntry) entries.elementAt(i)).name);
        }
        if (detailsVisible) {
            g.setColor(0xfff7e0);
            // The box sits a third of the way down the screen and is three font lines tall.
            g.fillRect(10, GameCanvas.height / 3, GameCanvas.width - 20, 3 * GameCanvas.font.getHeight());
            // Relies on shown, which showItem sets together with detailsVisible.
            GameCanvas.font.drawString(g, shown.name + " #" + shown.id, GameCanvas.centerX, GameCanvas.height / 3 + 4, 2);
        }
        super.paint(g);
    }
}
