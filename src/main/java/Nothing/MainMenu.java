/*
 * Builds the in-game menu and answers its entries. openMenu fills a Vector with MenuItems that
 * carry commands and with ActionItems that send a number back to onEvent. It passes that same
 * vector to MenuBuilder.buildMenu, then shows it in the shared Menu. The chat and auto labels are
 * worked out when the menu opens, so after a toggle the new label only shows the next time
 * openMenu runs. onEvent splits the numbers three ways: 100 is handled here, above 100 is handled
 * here, and the rest go to MenuBuilder.
 */
package Nothing;

import java.util.Vector;

import Nothing.main.GameCanvas;
import app.game.GameSession;
import unnamed.ActionItem;
import unnamed.MenuBuilder;

/**
 * The in-game menu: MenuBuilder's entries on top, then its own and the screens that have no
 * other way in. Its entries' action numbers go to MenuBuilder.handleAction.
 */
public final class MainMenu extends unnamed.Dimens {
    private static MainMenu instance;
    /** Auto: while it is on, the lobby and the farm send PeriodicTaskAction's messages. */
    public static boolean auto;

    public static MainMenu getInstance() {
        if (instance == null) {
            instance = new MainMenu();
        }
        return instance;
    }

    public final void openMenu() {
        // Entries appear in the order they are added.
        Vector items = new Vector();
        items.addElement(new MenuItem(Texts.farmLabel, FarmScreen.getInstance()));
        items.addElement(new ActionItem(Texts.miniGameLabel, 100, this));
        items.addElement(new ActionItem(Texts.bagLabel, 101, this));
        items.addElement(new ActionItem(Texts.itemsLabel, 102, this));
        items.addElement(new ActionItem(Texts.storageLabel, 103, this));
        items.addElement(new MenuItem(Texts.settingsLabel, new OpenSettingsAction(this)));
        items.addElement(new MenuItem(Texts.helpLabel, new ShowHelpAction(this)));
        // The label starts with "Tắt" while chat is visible and with "Bật" otherwise, followed by
        // " chat"; it is fixed when the menu is built.
        items.addElement(new MenuItem((GameCanvas.chatBox.visible ? "Tắt" : "Bật") + " chat", new ToggleChatAction(this)));
        items.addElement(new MenuItem((auto ? "Tắt" : "Bật") + " auto", new PeriodicTaskAction(this)));
        // Action 19 is below 100, so onEvent passes it on to MenuBuilder.handleAction.
        items.addElement(new ActionItem(Texts.levelLabel, 19, this));
        items.addElement(new MenuItem(Texts.aboutLabel, new AboutAction()));
        items.addElement(new MenuItem(Texts.logoutLabel, new LogoutAction(this)));
        items.addElement(new MenuItem(Texts.exitLabel, new ShowDialogAction(this)));
        // buildMenu gets the vector before show, so the list that is shown is whatever the vector
        // holds after that call; the selection starts at the first entry.
        MenuBuilder.buildMenu(items, this);
        Menu.getInstance().show(items, 0);
    }

    /**
     * 100 opens the mini games; 101, 102 and 103 the bag, the item list and the storage, asking
     * for the items anew; the others are MenuBuilder's.
     */
    public final void onEvent(int action, int param) {
        if (action == 100) {
            MiniGameMenu.getInstance().enter();
        } else if (action > 100) {
            // The index is the action minus 101: 101 opens ItemGrid, 102 opens ItemListScreen and
            // 103 opens Storage. openMenu issues only those three numbers above 100.
            Screen[] screens = {ItemGrid.getInstance(), ItemListScreen.getInstance(), Storage.getInstance()};
            screens[action - 101].enter();
            // The refresh request goes out after the screen is entered, for each of the three
            // screens.
            ServerPacketSender.getInstance().sendRefresh();
        } else {
            MenuBuilder.handleAction(action);
        }
    }

    /**
     * The settings: the sleep-settings form.
     */
    public final void openSettings() {
        MenuBuilder.handleAction(15);
    }

    public final void showHelp() {
        GameCanvas.showMessage(Texts.helpText);
    }

    /**
     * Hides or shows the other players' chat.
     */
    public final void toggleChat() {
        GameCanvas.chatBox.visible = !GameCanvas.chatBox.visible;
    }

    /**
     * StatusText.start runs only when auto turns on; turning it off calls nothing.
     */
    public final void toggleAuto() {
        auto = !auto;
        if (auto) {
            StatusText.start();
        }
    }

    /**
     * Logs out, which turns auto off.
     */
    public static void logout(MainMenu menu) {
        GameSession.logout();
    }
}
