/*
 * Runs the game MIDlet inside headless MicroEmulator and offers blocking helpers for tests. start
 * records MicroEmulator's messages, then launches with the system class loader, the one the test
 * classes use. The helpers poll a condition every 20 ms for up to ten seconds and throw
 * AssertionError on timeout. Key presses go through the display, and each one waits for canvas
 * ticks before the key is released.
 */
package Nothing.main;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;
import org.microemu.device.ui.CommandUI;

/**
 * Starts the MIDlet in MicroEmulator with no window and works its keys and commands.
 */
final class Emulator {
    /**
     * A condition that waitFor polls.
     */
    abstract static class Until {
        abstract boolean done();
    }

    /** The messages that MicroEmulator showed, its platform requests among them. */
    static final Vector messages = new Vector();

    static void start(String... options) {
        // Added before the launch, so messages shown during startup are kept too.
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                messages.addElement(text);
            }
        });
        // The caller's options come first, then the class loader choice, with the MIDlet class
        // last.
        String[] args = new String[options.length + 3];
        System.arraycopy(options, 0, args, 0, options.length);
        args[options.length] = "--appclassloader";
        args[options.length + 1] = "system";
        args[options.length + 2] = "Nothing.main.GameMidlet";
        Headless.main(args);
    }

    static void waitFor(String what, Until until) throws InterruptedException {
        // The deadline counts from the call; a condition that is already true returns before any
        // sleep.
        long end = System.currentTimeMillis() + 10000;
        while (!until.done()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /**
     * Waits until the canvas's current screen is of this type, and returns it. The type, not
     * the instance: asking for the instance here could create it beside the one the program
     * creates.
     */
    static Nothing.Screen screen(final Class type) throws InterruptedException {
        waitFor("a " + type.getName() + " on the canvas", new Until() {
            boolean done() {
                return type.isInstance(GameCanvas.currentScreen);
            }
        });
        return GameCanvas.currentScreen;
    }

    static void waitForPlatformRequest(final String url) throws InterruptedException {
        waitFor("the platform request " + url, new Until() {
            boolean done() {
                // Matches MicroEmulator's message text exactly, so the URL must match in full.
                return messages.contains("MIDlet requests that the device handle the following URL: " + url);
            }
        });
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Waits until the display shows a displayable of this type, and returns it. */
    static Displayable current(final Class type) throws InterruptedException {
        waitFor("a " + type.getName() + " on the display", new Until() {
            boolean done() {
                return type.isInstance(display().getCurrent());
            }
        });
        return display().getCurrent();
    }

    static void waitForTicks() throws InterruptedException {
        final int tick = GameCanvas.tick;
        waitFor("a tick", new Until() {
            boolean done() {
                // More than one tick later, so at least one whole tick has run since the call and
                // not only one that was already under way.
                return GameCanvas.tick > tick + 1;
            }
        });
    }

    /** Presses and releases a key, then waits for a tick to take it. */
    static void press(int keyCode) throws InterruptedException {
        display().keyPressed(keyCode);
        // The release waits until the ticks have passed, so game code that reads key state sees
        // the key down.
        waitForTicks();
        display().keyReleased(keyCode);
    }

    /** A field that the test reads though it is not public. */
    static Object field(Class type, Object target, String name) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        // Lets a test read a private field.
        field.setAccessible(true);
        return field.get(target);
    }

    static int key(int gameAction) {
        // Maps a game action to this canvas's key code, which depends on the emulated device.
        return GameCanvas.canvas.getKeyCode(gameAction);
    }

    /** Opens a menu with the soft key and selects its entry at index. */
    static void select(int softKey, int index) throws InterruptedException {
        press(softKey);
        // Index n means n presses of down from the entry where the menu opens.
        for (int i = 0; i < index; ++i) {
            press(key(javax.microedition.lcdui.Canvas.DOWN));
        }
    }

    /** Opens a menu with the soft key and runs its entry at index. */
    static void choose(int softKey, int index) throws InterruptedException {
        select(softKey, index);
        press(key(javax.microedition.lcdui.Canvas.FIRE));
    }

    /** Opens a menu with the soft key, puts its selection on index and runs that entry. */
    static void chooseAt(int softKey, int index) throws InterruptedException {
        press(softKey);
        // Sets the index directly instead of pressing down, so it works whichever entry the menu
        // opens on.
        Nothing.Menu.getInstance().selectedIndex = index;
        press(key(javax.microedition.lcdui.Canvas.FIRE));
    }

    /** Runs the command of the current form or box that has this label. */
    static void command(String label) {
        Displayable current = display().getCurrent();
        // Looks the command up through the device UI's command list for the current displayable.
        Vector commands = display().getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); ++i) {
            Command command = ((CommandUI) commands.elementAt(i)).getCommand();
            if (command.getLabel().equals(label)) {
                display().commandAction(command, current);
                return;
            }
        }
        // A label with no matching command fails the test.
        throw new AssertionError("no command " + label);
    }
}
