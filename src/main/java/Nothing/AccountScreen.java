/*
 * Runs the login screen. enter builds two InputFields that the canvas paints and a MIDP Form whose
 * TextFields take the typing, and commandAction copies text between the two when the form closes.
 * handleInput either moves the focus or hands the display to the form, and paint marks the focused
 * field. execute builds the pre-login menu behind the left soft key. getInstance keeps one shared
 * screen, which Controller also reaches to store supportPhone.
 */
package Nothing;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;

/**
 * The login screen: the account and password fields, typed in a MIDP input that the fire key
 * opens; up and down move between them. The right key logs in, the left one opens the menu of
 * what comes before the login.
 */
public class AccountScreen extends Screen implements CommandListener, Nothing.Command {
    /**
     * Created on first use by getInstance and kept, so every return to login uses the same screen
     * and keeps the same fields.
     */
    public static AccountScreen instance;
    /** Set by the splash: the next enter builds the fields and the input anew. */
    public static boolean resetRequired;

    public InputField accountField;
    public InputField passwordField;
    /** The phone that CallCommand dials; until the server names it, CallCommand asks for it. */
    public String supportPhone = "";
    /**
     * 0 is the account field and 1 the password field; paint highlights the field whose index
     * matches.
     */
    private int focus;
    private Form input;
    private TextField accountInput;
    private TextField passwordInput;
    private Command okInput;

    public static AccountScreen getInstance() {
        if (instance == null) {
            instance = new AccountScreen();
        }
        return instance;
    }

    public void enter() {
        // The first enter finds accountField null and builds everything; later enters keep the
        // fields and their typed text unless resetRequired was set.
        if (resetRequired || accountField == null) {
            resetRequired = false;
            accountField = new InputField("Tài khoản", false);
            passwordField = new InputField("Mật khẩu", true);
            focus = 0;
            input = new Form("Đăng nhập");
            accountInput = new TextField("Tài khoản", "", 30, TextField.ANY);
            passwordInput = new TextField("Mật khẩu", "", 30, TextField.PASSWORD);
            input.append(accountInput);
            input.append(passwordInput);
            // commandAction tells OK apart from cancel by identity with okInput, so this field
            // must hold the same object that is added to the form.
            okInput = new Command("OK", Command.OK, 1);
            input.addCommand(okInput);
            input.addCommand(new Command("Hủy", Command.CANCEL, 1));
            input.setCommandListener(this);
            leftCommand = new MenuItem("Menu", this);
            rightItem = new MenuItem("Đăng nhập", new LoginCommand(this));
            // From now on a connect error shows Texts.connectError with no follow-up command; this
            // is set only when the screen is rebuilt.
            Session.getInstance().listener = new SessionListener(new ShowMessageCommand(Texts.connectError, null));
        }
        super.enter();
    }

    /**
     * Opens the menu of the login screen.
     */
    public void execute() {
        // The entries are built anew each time the menu opens and shown from index 0; CallCommand
        // gets this screen so it can read supportPhone.
        Vector items = new Vector();
        items.addElement(new MenuItem("Gọi hỗ trợ", new CallCommand(this)));
        items.addElement(new MenuItem("Trang chủ", new OpenUrlCommand(Texts.homeUrl)));
        items.addElement(new MenuItem("Hỏi đáp", new OpenFaqCommand()));
        items.addElement(new MenuItem("Thông tin", new ShowInfoCommand()));
        items.addElement(new MenuItem("Hướng dẫn", new ShowPromptCommand()));
        items.addElement(new MenuItem("Thoát", new ExitAction()));
        Menu.getInstance().show(items, 0);
    }

    /**
     * Takes the text typed in the input back into the screen's fields.
     */
    public static void applyInput(AccountScreen screen) {
        // Both fields are overwritten together, so the password field always matches the form,
        // even when only the account was edited.
        screen.accountField.setText(screen.accountInput.getString());
        screen.passwordField.setText(screen.passwordInput.getString());
    }

    /**
     * OK takes the typed text; cancel puts the fields' text back into the input. Both return to
     * the canvas.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command == okInput) {
            applyInput(this);
        } else {
            // Any command other than okInput lands here: the form gets back the fields' last
            // accepted text, so the next open shows that text rather than the discarded typing.
            accountInput.setString(accountField.getText());
            passwordInput.setString(passwordField.getText());
        }
        // Full-screen mode is restored before the canvas is made current again.
        GameCanvas.canvas.setFullScreenMode(true);
        Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.canvas);
    }

    public void handleInput() {
        // Either key 2 or key 8 flips the focus (0 becomes 1, 1 becomes 0); with only two fields,
        // both keys do the same thing.
        if (GameCanvas.isKeyPressed(2) || GameCanvas.isKeyPressed(8)) {
            focus = 1 - focus;
        } else if (GameCanvas.isKeyPressed(5)) {
            // Key 5 shows the form and returns before super.handleInput, so that press reaches no
            // soft key.
            Display.getDisplay(GameMidlet.instance).setCurrent(input);
            return;
        }
        super.handleInput();
    }

    public void paint(Graphics g) {
        GameCanvas.background.paint(g);
        // A 20-pixel margin on each side: on a 240-wide screen the fields are 200 wide, starting
        // at x 20.
        int width = GameCanvas.width - 40;
        // The account field starts a quarter of the way down (y 80 on a 320-high screen); the
        // password field goes below it, offset by what accountField.paint returns plus an 8-pixel
        // gap.
        int y = GameCanvas.height / 4;
        y += accountField.paint(g, 20, y, width, focus == 0) + 8;
        passwordField.paint(g, 20, y, width, focus == 1);
        super.paint(g);
    }
}
