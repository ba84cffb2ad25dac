package Nothing.main;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

import Nothing.AccountScreen;
import app.game.SleepConfigForm;

public class SleepSettingsTest {
    private static void startAndWait() throws Exception {
        Emulator.start("--rms", "file");
        Emulator.waitFor("the login screen", new Emulator.Until() {
            boolean done() {
                return GameCanvas.currentScreen instanceof AccountScreen;
            }
        });
    }

    @Test
    public void defaultsWithoutARecordAndTheStoredValuesAtTheNextStart() throws Exception {
        File home = Files.createTempDirectory("home").toFile();
        System.setProperty("user.home", home.getPath());
        startAndWait();
        assertEquals(1L, SleepConfigForm.sleepStep);
        assertEquals(2500L, SleepConfigForm.sleepMin);
        assertEquals(4000L, SleepConfigForm.sleepMax);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeLong(3L);
        out.writeLong(700L);
        out.writeLong(900L);
        RecordStore store = RecordStore.openRecordStore("sleepl", true);
        store.addRecord(bytes.toByteArray(), 0, bytes.size());
        store.closeRecordStore();

        MIDletBridge.getMIDletAccess().destroyApp(true);
        startAndWait();
        assertEquals(3L, SleepConfigForm.sleepStep);
        assertEquals(700L, SleepConfigForm.sleepMin);
        assertEquals(900L, SleepConfigForm.sleepMax);
    }
}
