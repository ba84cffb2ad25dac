/*
 * One Dialog object draws a message, wait or confirm box over the screen. show sets its soft keys
 * by type and makes it the canvas's activeDialog, execute closes it and runs its command, and
 * paint wraps the text into a centred box. A message that arrives while this dialog is open waits
 * in GameCanvas.popups.
 */
package Nothing;

import javax.microedition.lcdui.Graphics;

import Nothing.main.GameCanvas;

/**
 * The message, wait and confirm dialog drawn over the current screen. A message shown while
 * another message is open waits in the canvas's popups until that one closes.
 */
public final class Dialog extends Screen implements Command {
    public static final int MESSAGE = 1;
    public static final int WAIT = 2;
    public static final int CONFIRM = 3;

    public String text;
    public Command command;
    public int type;

    /**
     * Message: OK closes it, then runs the command if there is one. Confirm: yes closes it and
     * runs the command, no only closes it. Wait: no keys until hideWaitDialog.
     */
    public final void show(String text, Command command, int type) {
        // Only an open message or confirm causes queueing; while a wait dialog is open, it is
        // overwritten in place.
        if (GameCanvas.activeDialog == this && this.type != WAIT) {
            Dialog next = new Dialog();
            next.text = text;
            next.command = command;
            next.type = type;
            GameCanvas.popups.addElement(next);
            return;
        }
        this.text = text;
        this.command = command;
        this.type = type;
        // All three soft keys are cleared first, so a wait dialog shows none and no key from the
        // previous type survives.
        leftCommand = null;
        centerCommand = null;
        rightItem = null;
        if (type == MESSAGE) {
            centerCommand = new MenuItem("OK", this);
        } else if (type == CONFIRM) {
            leftCommand = new MenuItem("Có", this);
            rightItem = new MenuItem("Không", new CloseDialog());
        }
        GameCanvas.activeDialog = this;
    }

    /**
     * OK or yes: closes the dialog, then runs its command.
     */
    public final void execute() {
        // The command is kept before closing, and the dialog closes before the command runs, so
        // anything the command opens comes after this dialog has closed.
        Command chosen = command;
        GameCanvas.closeDialog();
        if (chosen != null) {
            chosen.execute();
        }
    }

    public final void paint(Graphics g) {
        BitmapFont font = GameCanvas.font;
        int boxWidth = GameCanvas.width - 20;
        // 8 pixels of padding on each side. On a 240-wide screen the box is 220 wide and the text
        // wraps at 204.
        String[] lines = font.wrap(text, boxWidth - 16);
        // 3 lines of height 14 make a box 58 high: 42 for the text plus 16 of padding.
        int boxHeight = lines.length * font.getHeight() + 16;
        // The box is centred in the space above the soft key bar.
        int top = (GameCanvas.height - GameCanvas.softKeyHeight - boxHeight) / 2;
        g.setColor(0xfff7e0);
        g.fillRect(10, top, boxWidth, boxHeight);
        g.setColor(0x6b3a12);
        // Drawn one pixel inside, so the border falls on the filled area.
        g.drawRect(10, top, boxWidth - 1, boxHeight - 1);
        for (int i = 0; i < lines.length; ++i) {
            font.drawString(g, lines[i], GameCanvas.centerX, top + 8 + i * font.getHeight(), 2);
        }
        super.paint(g);
    }

    /**
     * No: closes the dialog and runs nothing.
     */
    private static final class CloseDialog implements Command {
        public final void execute() {
            GameCanvas.closeDialog();
        }
    }
}
