/*
 * Shows the shop as one list: the cards first, then the entries for sale, both kept in static
 * vectors. The cursor runs over their combined length, so an index below cards.size() is a card
 * and the rest map to entries at the index minus that size. The centre command runs execute, which
 * opens a popup of actions for the item under the cursor. The two ActionItems send action 0 or 1
 * to onEvent, for the shop menu or for going back. Every request goes out through Requests, with
 * current as the shop id.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import Nothing.MenuItem;
import Nothing.main.GameCanvas;
import app.game.Card;
import app.game.SelectItemAction;

/**
 * The card shop: its cards and the entries it sells, from the server. 2 and 8 move over them, the
 * centre key opens what can be done with the one selected, the left key the shop's own menu.
 */
public class Shop extends Screen implements Task {
    private static Shop instance;
    public static Vector cards = new Vector();
    public static Vector entries = new Vector();
    public static Vector targets = new Vector();
    /** The shop's id. */
    public static int current;
    public static String link = "";
    /**
     * Index into cards followed by entries; handleInput moves it with their combined size as the
     * bound.
     */
    private int cursor;

    public static Shop getInstance() {
        if (instance == null) {
            instance = new Shop();
        }
        return instance;
    }

    public Shop() {
        leftCommand = new ActionItem(Nothing.Texts.menuLabel, 0, this);
        // The page itself is the centre command, so activating it runs execute.
        centerCommand = new MenuItem(Nothing.Texts.actionsLabel, this);
        rightItem = new ActionItem(Nothing.Texts.backLabel, 1, this);
    }

    /**
     * Empties the shop's lists until the server sends them again.
     */
    public static void reset() {
        // Only these two lists are emptied; targets, current and link keep their values.
        cards.removeAllElements();
        entries.removeAllElements();
    }

    /**
     * Asks for the card's own page.
     */
    public static void show(int id, int category) {
        Requests.getInstance().sendShow(id, category);
    }

    public static void useItem(Card card, int use) {
        // current goes along with the card, so the request names both the shop and the card.
        Requests.getInstance().sendUse(current, card.id, use);
    }

    public static void setEntryState(Shop shop, byte state, int id) {
        for (int i = 0; i < entries.size(); ++i) {
            ShopEntry entry = (ShopEntry) entries.elementAt(i);
            // Every entry with this id is updated, not only the first; with no match nothing
            // changes.
            if (entry.id == id) {
                entry.state = state;
            }
        }
    }

    /**
     * The selected card's or entry's actions.
     */
    public final void execute() {
        Vector items = new Vector();
        if (cursor < cards.size()) {
            Card card = (Card) cards.elementAt(cursor);
            items.addElement(new MenuItem("Xem", new SelectItemAction(cursor)));
            items.addElement(new MenuItem("Dùng", new ApplyCardAction(card)));
            items.addElement(new MenuItem("Chọn thẻ 1", new SetValueAction((byte) 1, card)));
            items.addElement(new MenuItem("Chọn thẻ 2", new SetValueAction((byte) 2, card)));
        } else if (cursor < cards.size() + entries.size()) {
            // Example with 2 cards and 1 entry: cursor 2 gives slot 0 of entries.
            int slot = cursor - cards.size();
            items.addElement(new MenuItem("Mua", new BuyItemAction(this, (ShopEntry) entries.elementAt(slot), slot)));
        }
        // Added in every case, so the popup opens even when the cursor is past both lists.
        items.addElement(new MenuItem("", new NoOpAction()));
        PopupMenu.getInstance().show(items, 0);
    }

    /**
     * 0: the shop's menu (its modes, its targets' panels, its page); 1: back to the game screen.
     */
    public final void onEvent(int action, int param) {
        if (action == 1) {
            // Action 1 returns here, before any menu is built.
            Nothing.GameScreen.getInstance().enter();
            return;
        }
        Vector items = new Vector();
        items.addElement(new MenuItem("Chế độ 1", new SetModeAction((byte) 1)));
        items.addElement(new MenuItem("Chế độ 2", new SetModeAction((byte) 2)));
        // One item per target, in the order of targets, after the two mode items.
        for (int i = 0; i < targets.size(); ++i) {
            Target target = (Target) targets.elementAt(i);
            items.addElement(new MenuItem("Thẻ của " + target.name, new ShowPanelAction(target)));
        }
        items.addElement(new MenuItem("Trang web", new OpenUrlAction(link)));
        PopupMenu.getInstance().show(items, 0);
    }

    public final void handleInput() {
        // The cursor is updated before the parent's input handling runs.
        cursor = moveSelection(cursor, cards.size() + entries.size());
        super.handleInput();
    }

    public final void paint(Graphics g) {
        GameCanvas.background.paint(g);
        for (int i = 0; i < cards.size() + entries.size(); ++i) {
            String text;
            if (i < cards.size()) {
                Card card = (Card) cards.elementAt(i);
                // A card row gets (1) or (2) when its id equals a picked id, and one card can
                // carry both marks.
                text = card.name + (card.id == PrimaryPick.itemId ? " (1)" : "") + (card.id == SecondaryPick.itemId ? " (2)" : "");
            } else {
                ShopEntry entry = (ShopEntry) entries.elementAt(i - cards.size());
                // State 3 adds an ellipsis to the entry's row.
                text = entry.name + (entry.state == 3 ? " ..." : "");
            }
            paintRow(g, i, i == cursor, text);
        }
        // The parent paints after the rows, so what it draws lands on top of them.
        super.paint(g);
    }
}
