/*
 * Runs the game loop on its own thread. Each tick of about 50 ms sends input to the top dialog or
 * screen, updates the screen, the dialog and the rising texts, clears the one-tick press flags,
 * and then repaints synchronously. The platform's key and pointer callbacks only write static
 * flags that the next tick reads, so screens poll state rather than receive events. Message,
 * confirm and wait dialogs all go through one shared Dialog, and closeDialog shows the queued
 * popups in order. The static fonts, sizes and painters exist only after the constructor runs, so
 * it must run first.
 */
package Nothing.main;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import Nothing.Background;
import Nothing.BitmapFont;
import Nothing.Command;
import Nothing.Dialog;
import Nothing.FlyText;
import Nothing.Menu;
import Nothing.MiniGame;
import Nothing.Rect;
import Nothing.Screen;
import Nothing.Texts;
import app.game.ChatBox;
import app.game.Dimens;
import app.game.FramePainter;

/**
 * The one canvas: its thread ticks and paints the current screen and the dialog over it, and
 * keeps the key and pointer state of the tick. Keys are numbered by their digit; 12 and 13 are
 * the left and right soft keys, and the arrows and fire count as 2, 8, 4, 6 and 5.
 */
public class GameCanvas extends Canvas implements Runnable {
    public static final int KEY_LEFT_SOFT = 12;
    public static final int KEY_RIGHT_SOFT = 13;
    /**
     * The target length of one tick. run sleeps whatever remains, and a tick that already took 50
     * ms or more waits only 1 ms.
     */
    private static final int TICK_MS = 50;

    public static GameCanvas canvas;
    public static int width;
    public static int height;
    public static int centerX;
    /**
     * setSize sets this to the soft-key font's height plus 6.
     */
    public static int softKeyHeight;
    /** The left, centre and right soft keys' areas. */
    public static Rect[] softKeys = {new Rect(), new Rect(), new Rect()};
    public static boolean largeScreen;
    /** 1 once a screen is worked by the pointer, 0 by the keys. */
    public static int inputMode;
    /**
     * Counts loop passes, going up by one after each tick's input and updates.
     */
    public static int tick;
    /**
     * run ends after the current tick once this is cleared, as destroyApp does.
     */
    public static boolean running;

    public static Screen currentScreen;
    /** The dialog or page drawn over the current screen; it takes the input while it is open. */
    public static Screen activeDialog;
    /** Dialogs waiting for the one shown to close, shown from popupIndex on. */
    public static Vector popups = new Vector();
    /**
     * The index in popups of the next queued dialog that closeDialog will show.
     */
    public static int popupIndex;
    public static Dialog dialog;
    public static Background background = new Background();
    public static ChatBox chatBox = new ChatBox();
    /** The font of the soft keys, dialogs and menus. */
    public static BitmapFont font;
    /** The fonts of the pages: their text, their item lines, their labels. */
    public static BitmapFont textFont;
    public static BitmapFont itemFont;
    public static BitmapFont labelFont;
    /** The menus' other font, and which of the two they use (0: font). */
    public static BitmapFont altFont;
    public static int fontType;
    public static MiniGame miniGame = new MiniGame();
    public static FramePainter framePainter = new FramePainter();
    /** The texts and images rising over the game screen. */
    public static Vector flyTexts = new Vector();

    /** Keys held down. */
    public static boolean[] keys = new boolean[14];
    /**
     * Set on key down and cleared at the end of every tick, so a press is seen by exactly one
     * tick's input handling, while keys stays true until release.
     */
    private static boolean[] pressed = new boolean[14];
    /**
     * These three pointer flags last one tick, like pressed.
     */
    public static boolean pointerPressed;
    public static boolean pointerReleased;
    public static boolean pointerDragged;
    public static int pointerX;
    public static int pointerY;
    /**
     * The point where the last press started, kept through drags so that getDragDistance can
     * measure from it.
     */
    public static int pressX;
    public static int pressY;

    public GameCanvas() {
        canvas = this;
        // Full-screen mode is set before the size is read, so the size taken below includes the
        // area the platform's own bars would otherwise use.
        setFullScreenMode(true);
        font = new BitmapFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0x202020);
        textFont = new BitmapFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM), 0x202020);
        itemFont = new BitmapFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), 0x1a4a9a);
        labelFont = new BitmapFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL), 0xffffff);
        altFont = new BitmapFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL), 0x202020);
        // Pages lay out by these sizes, so they must be set here before any page is built.
        // rowHeight leaves 4 pixels between text rows.
        Dimens.fontHeight = textFont.getHeight();
        Dimens.labelHeight = labelFont.getHeight();
        Dimens.rowHeight = textFont.getHeight() + 4;
        dialog = new Dialog();
        // font must already exist here, because setSize derives softKeyHeight from it.
        setSize(getWidth(), getHeight());
    }

    private static void setSize(int w, int h) {
        width = w;
        height = h;
        centerX = w / 2;
        // Widths of 240 pixels and up count as a large screen.
        largeScreen = w >= 240;
        softKeyHeight = font.getHeight() + 6;
        for (int i = 0; i < 3; i++) {
            // Integer division at width 176 puts the keys at 0, 58 and 117, each 58 wide, so pixel
            // 175 falls in none of them.
            softKeys[i].left = w * i / 3;
            softKeys[i].width = w / 3;
            softKeys[i].top = h - softKeyHeight;
        }
    }

    protected void sizeChanged(int w, int h) {
        // The platform calls this after a size change, and it redoes the same layout as refresh.
        setSize(w, h);
        background.load();
    }

    /**
     * Forgets every key and pointer state.
     */
    public final void reset() {
        // Clears both held and one-tick key states, so a key held down while this runs reads as up
        // until it is pressed again.
        for (int i = 0; i < keys.length; ++i) {
            keys[i] = false;
            pressed[i] = false;
        }
        pointerPressed = false;
        pointerReleased = false;
    }

    public static boolean isKeyPressed(int key) {
        // True only during the tick after the press, since run clears pressed every tick. key must
        // be from 0 to 13.
        return pressed[key];
    }

    /**
     * How far the pointer has moved up since it was pressed.
     */
    public static int getDragDistance() {
        // Positive when the pointer moved up: pressed at y 200 and now at 150 gives 50.
        return pressY - pointerY;
    }

    public static boolean isPointerIn(int x, int y, int w, int h) {
        // The right and bottom edges are exclusive, so a 10-wide area at x 0 holds x 0 to 9.
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    public static void showMessage(String text) {
        // Every show method here uses the one shared dialog, and the type passed picks message,
        // confirm or wait.
        dialog.show(text, null, Dialog.MESSAGE);
    }

    /**
     * A message whose OK runs the command.
     */
    public static void showMessage(String text, Command command) {
        dialog.show(text, command, Dialog.MESSAGE);
    }

    /**
     * A question: yes runs the command.
     */
    public static void confirm(String text, Command command) {
        dialog.show(text, command, Dialog.CONFIRM);
    }

    public static void showWaiting() {
        dialog.show(Texts.pleaseWait, null, Dialog.WAIT);
    }

    public static void showWaiting(String text) {
        dialog.show(text, null, Dialog.WAIT);
    }

    public static void hideWaitDialog() {
        // Closes only when the shared dialog is on top and is a wait dialog, so a message shown
        // after the wait stays open.
        if (activeDialog == dialog && dialog.type == Dialog.WAIT) {
            closeDialog();
        }
    }

    /**
     * Drops the dialog over the screen and the ones waiting.
     */
    public static void clearDialog() {
        // Unlike closeDialog, this discards the queued dialogs instead of showing them.
        activeDialog = null;
        popups.removeAllElements();
        popupIndex = 0;
    }

    public static void addFlyText(String text, int x, int y, int speed, int life) {
        // A null image marks a text entry, and addFlyImage passes a null text instead.
        flyTexts.addElement(new FlyText(text, null, x, y, speed, life));
    }

    /**
     * The speed comes first here, unlike in addFlyText, so take care with the argument order.
     */
    public static void addFlyImage(int speed, int x, int y, Image image, int life) {
        flyTexts.addElement(new FlyText(null, image, x, y, speed, life));
    }

    /**
     * Takes the canvas's size again and lays the background out for it.
     */
    public static void refresh() {
        setSize(canvas.getWidth(), canvas.getHeight());
        background.load();
    }

    public static void closeMenu() {
        Menu.getInstance().close();
    }

    /**
     * Closes the dialog over the screen and shows the next one waiting, if any.
     */
    public static void closeDialog() {
        // activeDialog is cleared first. A queued dialog's text, command and type are then copied
        // into the shared dialog, and once the queue is used up it is emptied so its index
        // restarts at 0.
        activeDialog = null;
        if (popupIndex < popups.size()) {
            Dialog next = (Dialog) popups.elementAt(popupIndex++);
            dialog.show(next.text, next.command, next.type);
        } else {
            popups.removeAllElements();
            popupIndex = 0;
        }
    }

    public void run() {
        running = true;
        while (running) {
            long start = System.currentTimeMillis();
            try {
                // Only one of the dialog and the screen gets input: an open dialog takes it, while
                // the screen beneath still updates.
                Screen top = activeDialog != null ? activeDialog : currentScreen;
                if (top != null) {
                    top.handleInput();
                }
                if (currentScreen != null) {
                    currentScreen.update();
                }
                if (activeDialog != null) {
                    activeDialog.update();
                }
                // Walks backwards so that removing an expired entry does not skip the next one. An
                // entry is dropped when its update returns false.
                for (int i = flyTexts.size() - 1; i >= 0; --i) {
                    if (!((FlyText) flyTexts.elementAt(i)).update()) {
                        flyTexts.removeElementAt(i);
                    }
                }
            } catch (Exception e) {
                // An exception skips the rest of that tick's updates, but it is only printed, and
                // the flags are still cleared and the loop goes on.
                e.printStackTrace();
            }
            // Cleared after handling so that each press is seen by one tick only, while a press
            // that arrives after this point carries over to the next tick.
            for (int i = 0; i < pressed.length; ++i) {
                pressed[i] = false;
            }
            pointerPressed = false;
            pointerReleased = false;
            pointerDragged = false;
            ++tick;
            repaint();
            // serviceRepaints blocks until paint has finished, so painting never overlaps the next
            // tick's updates.
            serviceRepaints();
            long spent = System.currentTimeMillis() - start;
            try {
                // A tick that took 30 ms sleeps 20 ms, and one that took 60 ms sleeps 1 ms.
                Thread.sleep(spent < TICK_MS ? TICK_MS - spent : 1);
            } catch (InterruptedException e) {
                // An interrupt ends the thread without clearing running.
                return;
            }
        }
    }

    protected void paint(Graphics g) {
        // Paints the screen, then the rising texts, then the dialog, so an open dialog covers the
        // texts.
        if (currentScreen != null) {
            currentScreen.paint(g);
        }
        paintOverlay(g);
        if (activeDialog != null) {
            activeDialog.paint(g);
        }
    }

    /**
     * The texts and images rising over the screen.
     */
    public static void paintOverlay(Graphics g) {
        for (int i = 0; i < flyTexts.size(); ++i) {
            ((FlyText) flyTexts.elementAt(i)).paint(g);
        }
    }

    private int keyIndex(int keyCode) {
        // Digit keys map to 0 to 9 through KEY_NUM0. The codes -6 and -7 are checked for the soft
        // keys before game actions are tried.
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return keyCode - KEY_NUM0;
        }
        if (keyCode == -6) {
            return KEY_LEFT_SOFT;
        }
        if (keyCode == -7) {
            return KEY_RIGHT_SOFT;
        }
        switch (getGameAction(keyCode)) {
            case UP:
                return 2;
            case DOWN:
                return 8;
            case LEFT:
                return 4;
            case RIGHT:
                return 6;
            case FIRE:
                return 5;
            default:
                // Unmapped keys give -1, and the key handlers ignore them.
                return -1;
        }
    }

    protected void keyPressed(int keyCode) {
        int key = keyIndex(keyCode);
        if (key >= 0) {
            keys[key] = true;
            pressed[key] = true;
            // Any mapped key switches inputMode to keys, and a pointer press switches it back.
            inputMode = 0;
        }
    }

    protected void keyReleased(int keyCode) {
        int key = keyIndex(keyCode);
        if (key >= 0) {
            // Release clears only the held state, and pressed stays set until the tick ends, so a
            // quick tap is still seen.
            keys[key] = false;
        }
    }

    protected void pointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;
        // The press sets both the current and the starting point, so getDragDistance starts at 0.
        pressX = x;
        pressY = y;
        pointerPressed = true;
        inputMode = 1;
    }

    protected void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerDragged = true;
    }

    protected void pointerReleased(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerReleased = true;
    }
}
