/*
 * Builds the entries of an automation menu and carries out the action numbers those entries carry.
 * buildMenu places nine fixed entries at the head of the given vector, labelled in Vietnamese and
 * showing whether each toggle is on. When a player is selected, it also prepends entries that add
 * that player to the kiss or fight list. handleAction switches on the same numbers to edit those
 * lists, flip the enabled flags and start worker threads, open popup menus, or show a form for the
 * delays.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import Nothing.main.GameMidlet;
import app.game.SleepConfigForm;
import main.Navigator;

public final class MenuBuilder {
    public static MenuBuilder create() {
        return new MenuBuilder();
    }

    public static void checkLevelHint() {
        // Hint 3 is shown only while the player's level is below 20.
        if (GameMidlet.player.level < 20) {
            Hints.getInstance().show((short) 3);
        }
    }

    public static void buildMenu(Vector items, Dimens owner) {
        // The fixed entries take positions 0 to 8, ahead of any existing items. Each toggle label
        // starts with Tắt when its feature is currently on and with Bật when it is off.
        items.insertElementAt(new ActionItem("DS kiss + xóa", 12, owner), 0);
        items.insertElementAt(new ActionItem((KissList.enabled ? "Tắt" : "Bật") + " auto kiss ds", 13, owner), 1);
        items.insertElementAt(new ActionItem("DS đánh nhau + xóa", 16, owner), 2);
        items.insertElementAt(new ActionItem((FightList.enabled ? "Tắt" : "Bật") + " auto đánh nhau ds", 18, owner), 3);
        items.insertElementAt(new ActionItem((KissSwitcher.enabled ? "Tắt" : "Bật") + " kiss chuyển nv", 20, owner), 4);
        items.insertElementAt(new ActionItem((FightSwitcher.enabled ? "Tắt" : "Bật") + " đánh chuyển nv", 21, owner), 5);
        items.insertElementAt(new ActionItem("Auto Chat", 14, owner), 6);
        items.insertElementAt(new ActionItem("Cài quãng nghỉ", 15, owner), 7);
        items.insertElementAt(new ActionItem("Đăng xuất", 11, owner), 8);
        // Both checks insert at 0, so with a selection the kiss entry ends up first and the fight
        // entry second, and the fixed entries move to positions 2 to 10.
        if (GameState.selected != null) {
            items.insertElementAt(new ActionItem("Thêm vào DS đánh nhau", 17, owner), 0);
        }
        if (GameState.selected != null) {
            items.insertElementAt(new ActionItem("Thêm vào DS kiss", 10, owner), 0);
        }
    }

    public static void handleAction(int action) {
        switch (action) {
            case 10:
                // Action 10 reads GameState.selected, which buildMenu offers only when it is set.
                KissList.entries.addElement(new KissTarget(GameState.selected.id, GameState.selected.userName));
                return;
            case 11:
                GameState.logout();
                return;
            case 12:
                {
                    KissList kissList = KissList.getInstance();
                    Vector vector = new Vector();
                    // An empty kiss list shows a message and no popup. Otherwise each entry gets a
                    // removal item whose action number is its list index, plus a remove-all item
                    // numbered 90, all owned by the KissList instance.
                    if (KissList.entries.size() == 0) {
                        Navigator.showMessage("Chưa có ai trong danh sách");
                        return;
                    }
                    for (int i = 0; i < KissList.entries.size(); i++) {
                        vector.addElement(new ActionItem("Xóa " + ((KissTarget) KissList.entries.elementAt(i)).name, i, kissList));
                    }
                    vector.addElement(new ActionItem("Xóa tất cả", 90, kissList));
                    PopupMenu.getInstance().show(vector, 0);
                    return;
                }
            case 13:
                // Turning the loop on obtains the KissList instance and starts a new KissLoop
                // thread. Turning it off only clears the flag here.
                KissList.enabled = !KissList.enabled;
                if (KissList.enabled) {
                    KissList.getInstance();
                    new Thread(new KissLoop()).start();
                    return;
                }
                break;
            case 14:
                {
                    AutoChat.getInstance();
                    // AutoChat is reset before the popup offers its on/off toggle (1) and its
                    // content setting (2), both handled by the AutoChat instance.
                    AutoChat.reset();
                    AutoChat autoChat = AutoChat.getInstance();
                    Vector vector = new Vector();
                    vector.addElement(new ActionItem((AutoChat.enabled ? "Tắt" : "Bật") + " auto chat", 1, autoChat));
                    vector.addElement(new ActionItem("Đặt nội dung", 2, autoChat));
                    PopupMenu.getInstance().show(vector, 0);
                    return;
                }
            case 15:
                {
                    SleepConfigForm sleepSettings = SleepConfigForm.create();
                    // The form shows the three current delays as numeric fields of up to 5 digits,
                    // in milliseconds as its note says. Its OK and cancel commands go to the
                    // SleepConfigForm listener, and the form replaces the current screen on the
                    // midlet's display.
                    Form f = new Form("Cài đặt");
                    f.append(new TextField("Quãng nghỉ auto chat:", Long.toString(SleepConfigForm.chatDelay), 5, TextField.NUMERIC));
                    f.append(new TextField("Quãng nghỉ auto kiss:", Long.toString(SleepConfigForm.kissDelay), 5, TextField.NUMERIC));
                    f.append(new TextField("Quãng nghỉ auto đánh nhau:", Long.toString(SleepConfigForm.fightDelay), 5, TextField.NUMERIC));
                    f.append("Chú ý: thời gian tính bằng mili giây.");
                    f.addCommand(new Command("OK", Command.OK, 1));
                    f.addCommand(new Command("Hủy", Command.CANCEL, 1));
                    f.setCommandListener(sleepSettings);
                    Display.getDisplay(GameMidlet.instance).setCurrent(f);
                    return;
                }
            case 16:
                // Action 16 hands over to FightList's own menu.
                FightList.getInstance().showMenu();
                return;
            case 17:
                FightList.entries.addElement(new FightTarget(GameState.selected.id, GameState.selected.userName));
                return;
            case 18:
                // This works like action 13: turning it on starts a new FightLoop thread, and
                // turning it off only clears the flag.
                FightList.enabled = !FightList.enabled;
                if (FightList.enabled) {
                    FightList.getInstance();
                    new Thread(new FightLoop()).start();
                    return;
                }
                break;
            case 19:
                // Action 19 shows the player's level as plain text, and buildMenu adds no entry
                // for it.
                Navigator.showMessage(Integer.toString(GameMidlet.player.level));
                return;
            case 20:
                // The switchers start a new thread each time they are turned on and always confirm
                // the new state with a message. Turning one off only clears its flag here.
                KissSwitcher.enabled = !KissSwitcher.enabled;
                if (KissSwitcher.enabled) {
                    new Thread(new KissSwitcher()).start();
                }
                Navigator.showMessage("Đã " + (KissSwitcher.enabled ? "bật" : "tắt") + " kiss chuyển nv.");
                return;
            case 21:
                FightSwitcher.enabled = !FightSwitcher.enabled;
                if (FightSwitcher.enabled) {
                    new Thread(new FightSwitcher()).start();
                }
                Navigator.showMessage("Đã " + (FightSwitcher.enabled ? "bật" : "tắt") + " đánh chuyển nv.");
                break;
            default:
                break;
        }
    }
}
