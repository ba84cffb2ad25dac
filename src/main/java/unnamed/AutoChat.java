/*
 * Repeats a chat line through GameService while a static flag is on. onEvent either flips the flag
 * and starts a background thread, or builds an LCDUI form to edit the text. commandAction keeps
 * the typed text on OK and always hands the display back to the game canvas. The thread polls
 * every 50 ms and sends with code 2 once the chat delay has passed since the last send, with
 * lastSent shared by all threads.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import Nothing.GameService;
import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;
import app.game.SleepConfigForm;

/**
 * Auto chat: while it is on, says its text, the chat delay apart. Its menu's action 1 turns it
 * on or off, 2 asks for the text.
 */
public class AutoChat extends Dimens implements Runnable, CommandListener {
    private static AutoChat instance;
    public static boolean enabled;
    public static String text = "";
    /**
     * Zero makes the next check pass at once, because the elapsed time is then the whole clock
     * value.
     */
    private static long lastSent;
    /** The running loop; one turned off and on again ends. */
    private static Thread loop;
    /**
     * Set only when action 2 builds the form, and read by commandAction, so it belongs to the form
     * shown last.
     */
    private TextField input;

    public static AutoChat getInstance() {
        if (instance == null) {
            instance = new AutoChat();
        }
        return instance;
    }

    /**
     * The next chat goes out at once.
     */
    public static void reset() {
        lastSent = 0;
    }

    public void onEvent(int action, int param) {
        if (action == 1) {
            enabled = !enabled;
            if (enabled) {
                loop = new Thread(this);
                loop.start();
            }
        } else if (action == 2) {
            Form form = new Form("Auto Chat");
            // Filled in with the current text, at most 100 characters.
            input = new TextField("Nội dung:", text, 100, TextField.ANY);
            form.append(input);
            form.addCommand(new Command("OK", Command.OK, 1));
            form.addCommand(new Command("Hủy", Command.CANCEL, 1));
            form.setCommandListener(this);
            Display.getDisplay(GameMidlet.instance).setCurrent(form);
        }
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command.getCommandType() == Command.OK) {
            text = input.getString();
        }
        // Cancel comes here too and leaves text unchanged.
        Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.canvas);
    }

    public void run() {
        // Each start stores a new thread in loop, so after an off and on the older thread finds it
        // is no longer loop and ends at its next check.
        while (enabled && Thread.currentThread() == loop) {
            // An empty text is never sent, but polling goes on. Example: delay 3000 and a send at
            // 10000 mean the next send comes at the first poll at 13000 or later.
            if (System.currentTimeMillis() - lastSent >= SleepConfigForm.chatDelay && !text.equals("")) {
                lastSent = System.currentTimeMillis();
                GameService.getInstance().send(2, text);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }
}
