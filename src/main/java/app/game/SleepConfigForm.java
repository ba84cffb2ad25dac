package app.game;

import app.game.main.Game;
import Nothing.main.GameMidlet;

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

/**
 * Form to change sleep values.
 */
public final class SleepConfigForm implements CommandListener {
	static { Static.regClass(88); cinitclone(); }

    public static long kissDelay;
    public static long chatDelay;
    public static long fightDelay;
    private static String storeName;
    
    /**
     * Create the sleep config listener.
     * @return {@link SleepConfigForm}
     */
    public static SleepConfigForm create() {
        return new SleepConfigForm();
    }

    /**
     * Handle form commands.
     * @param cmd {@link Command}
     * @param s {@link Displayable}
     * @return void
     */
    public final void commandAction(Command cmd, Displayable s) {
        int code = cmd.getCommandType();
        Form form = (Form) s;
        // The form must hold text fields in the order chat, kiss, fight at indices 0 to 2.
        TextField chatDelayField = ((TextField) form.get(0));
        TextField kissDelayField = ((TextField) form.get(1));
        TextField fightDelayField = ((TextField) form.get(2));
        
        // Cancel returns to the canvas and leaves the stored values untouched.
        if (code == Command.CANCEL) {
            Display.getDisplay(GameMidlet.instance).setCurrent(Game.canvas);
        }

        if (code == Command.OK) {
			try {
            // The statics are assigned before the write, so new values take effect even if saving
            // fails. A field that is no number shows its error as a failed save does.
            chatDelay = Long.parseLong(chatDelayField.getString());
            kissDelay = Long.parseLong(kissDelayField.getString());
            fightDelay = Long.parseLong(fightDelayField.getString());
            
                // Open RecordStore
                RecordStore store = RecordStore.openRecordStore(storeName, true);
                // Prepare output stream
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                DataOutputStream os = new DataOutputStream(baos);

                // Save data
                os.writeLong(chatDelay);
                os.writeLong(kissDelay);
                os.writeLong(fightDelay);
                

                // Close stream
                os.close();

                // Save data to RecordStore
                byte[] b = baos.toByteArray();
                baos.close();
                // The first save adds the record, which gets ID 1 in a new store. Later saves
                // overwrite record 1.
                if (store.getNumRecords() <= 0) {
                    store.addRecord(b, 0, b.length);
                } else {
                    store.setRecord(1, b, 0, b.length);
                }

                // Close RecordStore
                store.closeRecordStore();
                Game.showMessage("Your data has been successfully saved.");
            } catch (Exception e) {
                Game.showMessage("ERROR: " + e.getMessage());
            }

            // Back to the game
            Display.getDisplay(GameMidlet.instance).setCurrent(Game.canvas);
        }
    }
    
    /** 
     * Attempt to load the sleep values from RMS.
     */
	public static void load() {
        // The store is opened with false here and with true when saving. Any exception is only
        // printed, and values not yet read keep their current values.
        try {
            // Open RecordStore
            RecordStore store = RecordStore.openRecordStore(storeName, false);

            if (store.getNumRecords() <= 0) {
                // Close RecordStore
                store.closeRecordStore();
                return;
            } else {
                // Read sleep values
                ByteArrayInputStream bais = new ByteArrayInputStream(store.getRecord(1));
	            DataInputStream is = new DataInputStream(bais);
                
                // This read order matches the write order in commandAction.
                chatDelay = is.readLong();
                kissDelay = is.readLong();
                fightDelay = is.readLong();

                // Close stream
                is.close();
                bais.close();
            }
            // Close RecordStore
            store.closeRecordStore();
        } catch (Exception e) {
            System.out.println(e.getMessage() + "\n");
        }
    }

	public static void cinitclone() {
		// These are the defaults, in place until load or the form replaces them.
		kissDelay=2500L;
		chatDelay=1L;
		fightDelay=4000L;
		storeName="sleepl";
	}

	/**
	 * The store name is cleared as well, so cinitclone must run again before load or a save.
	 */
	public static void clears() {
		kissDelay=0L;
		chatDelay=0L;
		fightDelay=0L;
		storeName=null;
	}
}
