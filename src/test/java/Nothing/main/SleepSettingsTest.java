/*
 * Checks the sleep-delay form end to end on a file-backed record store. The defaults show on the
 * first start, and OK stores the three delays. Cancel and a failed save change nothing. A fresh
 * start reads back the last stored values.
 */
package Nothing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;
import org.microemu.MIDletBridge;

import app.game.SleepConfigForm;

public class SleepSettingsTest {
    /** Opens the sleep-settings form (MenuBuilder's entry 15) and sets its three fields. */
    private static void fill(String chat, String kiss, String fight) throws Exception {
        // Item 7 of the -6 menu opens the form; fields 0 to 2 are the chat, kiss and fight delays.
        Emulator.choose(-6, 7);
        Form form = (Form) Emulator.current(Form.class);
        ((TextField) form.get(0)).setString(chat);
        ((TextField) form.get(1)).setString(kiss);
        ((TextField) form.get(2)).setString(fight);
    }

    @Test
    public void theFormStoresTheDelaysAndTheNextStartLoadsThem() throws Exception {
        // A fresh temporary home for this run, so the first start shows the defaults 1, 2500 and
        // 4000.
        File home = Files.createTempDirectory("home").toFile();
        System.setProperty("user.home", home.getPath());
        LoginTest.startAtLogin("--rms", "file");
        assertEquals(1L, SleepConfigForm.chatDelay);
        assertEquals(2500L, SleepConfigForm.kissDelay);
        assertEquals(4000L, SleepConfigForm.fightDelay);
        LoginTest.logIn("-30 -> -30 int:1 utf:nick");

        Emulator.choose(-6, 7);
        Form form = (Form) Emulator.current(Form.class);
        assertEquals("2500", ((TextField) form.get(1)).getString());
        // Cancelling returns to the canvas without storing anything.
        Emulator.command("Hủy");
        Emulator.current(GameCanvas.class);
        fill("3", "700", "900");
        Emulator.command("OK");
        Emulator.current(GameCanvas.class);
        assertEquals("Your data has been successfully saved.", GameCanvas.dialog.text);
        // FIRE dismisses the success message before the menu is opened again.
        Emulator.press(Emulator.key(javax.microedition.lcdui.Canvas.FIRE));
        fill("4", "1", "1");
        Emulator.command("Hủy");
        Emulator.current(GameCanvas.class);
        // Cancel kept the stored 700, not the typed 1.
        assertEquals(700L, SleepConfigForm.kissDelay);
        // A field left empty shows the error and stores nothing.
        fill("", "1", "1");
        Emulator.command("OK");
        Emulator.current(GameCanvas.class);
        assertTrue(GameCanvas.dialog.text.startsWith("ERROR: "));

        // After destroyApp and cinitclone, a new start on the same store must load 3, 700 and 900.
        // This shows that neither the cancel nor the empty-field save overwrote them.
        MIDletBridge.getMIDletAccess().destroyApp(true);
        SleepConfigForm.cinitclone();
        LoginTest.startAtLogin("--rms", "file");
        assertEquals(3L, SleepConfigForm.chatDelay);
        assertEquals(700L, SleepConfigForm.kissDelay);
        assertEquals(900L, SleepConfigForm.fightDelay);
    }
}
