/*
 * Builds popup choice menus and a one-time open prompt. showChoices clears any visible or locked
 * popup and closes the current menu. It then wraps each label in a MenuItem whose ChoiceCommand
 * carries the id, the kind and the label's index, and shows those items with the codes. openOnce
 * confirms on its first call per instance and shows a message on later calls.
 */
package Nothing;

import java.util.Vector;

import unnamed.Static;

public final class ChoiceMenu {
    private boolean opened;
    public static boolean busy;

    static {
        Static.regClass(14);
        cinitclone();
    }

    public ChoiceMenu() {
        super();
        this.opened = false;
    }

    public final void openOnce() {
        if(!this.opened) {
            Nothing.main.canvas.confirm(Texts.openPrompt, new ConfirmOpenCommand());
        }
        else {
            Nothing.main.canvas.showMessage(Texts.alreadyOpenText);
        }

        // Set on the message path as well, so only the first call on an instance ever prompts.
        this.opened = true;
    }

    public static void showChoices(int id, byte kind, String[] labels, short[] codes) {
        if(Nothing.main.canvas.popupMenu.visible || Nothing.main.canvas.popupMenu.locked) {
            Nothing.main.canvas.popupMenu.visible = false;
            Nothing.main.canvas.popupMenu.locked = false;
        }

        Nothing.main.canvas.closeMenu();
        Vector items = new Vector();
        int i = 0;
        while(i < labels.length) {
            // The label's position i is the index given to the command, so each choice reports
            // where its label stood; codes go to show unchanged.
            items.addElement(new MenuItem(labels[i], new ChoiceCommand(id, kind, i)));
            ++i;
        }

        Nothing.main.canvas.popupMenu.show(items, codes);
    }

    public static void cinitclone() {
    }

    public static void clears() {
        ChoiceMenu.busy = false;
    }
}
