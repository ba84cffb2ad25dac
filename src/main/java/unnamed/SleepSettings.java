package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import main.Game;
import Nothing.main.GameMidlet;

public final class SleepSettings implements CommandListener {
    public static long kissDelay, chatDelay, fightDelay;
    private static String recordStoreName;

    public static SleepSettings create() {
        return new SleepSettings();
    }

    /**
     * Casts assume the form holds three TextFields, mapped in order to chatDelay, kissDelay and
     * fightDelay.
     */
    public final void commandAction(Command command, Displayable displayable) {
        final int commandType = command.getCommandType();
        final Form form = (Form) displayable;
        final TextField chatDelayField = (TextField) form.get(0);
        final TextField kissDelayField = (TextField) form.get(1);
        final TextField fightDelayField = (TextField) form.get(2);
        // Cancel: return to the game canvas
        if (commandType == Command.CANCEL) {
            Display.getDisplay(GameMidlet.instance).setCurrent(Game.canvas);
        }
        // OK: take the entered values and store them as a single record
        if (commandType == Command.OK) {
            try {
            // Parsing runs in the try, so an empty or non-numeric entry shows its error and
            // nothing is stored.
            chatDelay = Long.parseLong(chatDelayField.getString());
            kissDelay = Long.parseLong(kissDelayField.getString());
            fightDelay = Long.parseLong(fightDelayField.getString());
                final RecordStore store = RecordStore.openRecordStore(recordStoreName, true);
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
                // Record layout is three 8-byte longs (chat, kiss, fight), 24 bytes in all, and
                // load() reads them in this same order.
                dataOutputStream.writeLong(chatDelay);
                dataOutputStream.writeLong(kissDelay);
                dataOutputStream.writeLong(fightDelay);
                dataOutputStream.close();
                final byte[] byteArray = byteArrayOutputStream.toByteArray();
                byteArrayOutputStream.close();
                // The first record added to a new store gets ID 1, and every later save overwrites
                // that same record.
                if (store.getNumRecords() <= 0) {
                    store.addRecord(byteArray, 0, byteArray.length);
                } else {
                    store.setRecord(1, byteArray, 0, byteArray.length);
                }
                store.closeRecordStore();
                Game.showMessage("Your data has been successfully saved.");
            } catch (Exception ex) {
                Game.showMessage("ERROR: " + ex.getMessage());
            }
            // Returns to the canvas whether or not the save succeeded.
            Display.getDisplay(GameMidlet.instance).setCurrent(Game.canvas);
        }
    }

    /**
     * Replaces the three values with the stored record; an empty store leaves them. If record 1 is
     * missing or too short, the error is printed and any fields not yet read keep their values.
     */
    public static void load() {
        try {
            final RecordStore store = RecordStore.openRecordStore(SleepSettings.recordStoreName, false);
            if (store.getNumRecords() <= 0) {
                store.closeRecordStore();
                return;
            }
            final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(store.getRecord(1));
            final DataInputStream dataInputStream = new DataInputStream(byteArrayInputStream);
            chatDelay = dataInputStream.readLong();
            kissDelay = dataInputStream.readLong();
            fightDelay = dataInputStream.readLong();
            dataInputStream.close();
            byteArrayInputStream.close();
            store.closeRecordStore();
        } catch (Exception ex) {
            System.out.println(ex.getMessage() + "\n");
        }
    }

    /**
     * Sets the defaults used until load() succeeds, and restores the store name that clears() sets
     * to null and that saving and loading need.
     */
    public static void cinitclone() {
        SleepSettings.kissDelay = 2500L;
        SleepSettings.chatDelay = 1L;
        SleepSettings.fightDelay = 4000L;
        SleepSettings.recordStoreName = "sleepl";
    }

    public static void clears() {
        kissDelay = 0L;
        chatDelay = 0L;
        fightDelay = 0L;
        recordStoreName = null;
    }

    static {
        Static.regClass(88);
        cinitclone();
    }
}
