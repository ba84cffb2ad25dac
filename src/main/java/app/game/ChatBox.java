/*
 * Keeps at most the latest three lines and paints them stacked just above the soft keys. open
 * swaps the display to a form whose commands go to a TextInputListener.
 */
package app.game;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;

/**
 * The chat: the last lines that the other players said, shown while visible, and the MIDP input
 * the player's own line is typed in.
 */
public final class ChatBox {
    public boolean visible = true;
    private final Vector lines = new Vector();

    public final void add(String line) {
        lines.addElement(line);
        // The oldest line is dropped once a fourth arrives.
        if (lines.size() > 3) {
            lines.removeElementAt(0);
        }
    }

    public final void open() {
        Form form = new Form("Chat");
        // Typing is limited to 100 characters.
        TextField field = new TextField("Nội dung:", "", 100, TextField.ANY);
        Command ok = new Command("OK", Command.OK, 1);
        form.append(field);
        form.addCommand(ok);
        form.addCommand(new Command("Hủy", Command.CANCEL, 1));
        form.setCommandListener(new TextInputListener(ok, field));
        // The form replaces the canvas as the current display, and the listener is given the OK
        // command and the field.
        Display.getDisplay(GameMidlet.instance).setCurrent(form);
    }

    public final void paint(Graphics g) {
        if (!visible) {
            return;
        }
        int row = GameCanvas.font.getHeight();
        // The lines are anchored from the bottom. For example, 3 lines of a 12-pixel font above
        // 18-pixel soft keys on a 320-high screen start at 320 - 18 - 36 - 2 = 264.
        int top = GameCanvas.height - GameCanvas.softKeyHeight - lines.size() * row - 2;
        for (int i = 0; i < lines.size(); ++i) {
            GameCanvas.font.drawString(g, (String) lines.elementAt(i), 2, top + i * row, 0);
        }
    }
}
