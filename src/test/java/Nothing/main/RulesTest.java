/*
 * Checks two rules against one client started at the login screen. Messages queue behind the
 * dialog already shown, while a wait dialog gives way to a message. Archive entries are read by
 * their full name, and images are loaded by their bare name.
 */
package Nothing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;

import Nothing.Dialog;
import Nothing.ResourceArchive;
import Nothing.Resources;

public class RulesTest {
    @BeforeClass
    public static void start() throws Exception {
        LoginTest.startAtLogin();
    }

    @Test
    public void aMessageWaitsForTheOneShownAndAWaitDialogGivesWay() {
        GameCanvas.showMessage("one");
        GameCanvas.showMessage("two");
        // The second message queues; closing the first one shows it, and closing that one leaves
        // no dialog and an empty popups list.
        assertEquals("one", GameCanvas.dialog.text);
        GameCanvas.closeDialog();
        assertEquals("two", GameCanvas.dialog.text);
        GameCanvas.closeDialog();
        assertNull(GameCanvas.activeDialog);
        assertEquals(0, GameCanvas.popups.size());

        GameCanvas.showWaiting();
        GameCanvas.showMessage("done");
        // The message replaces the wait dialog, so hiding the wait dialog afterwards leaves the
        // message active.
        assertEquals(Dialog.MESSAGE, GameCanvas.dialog.type);
        GameCanvas.hideWaitDialog();
        assertSame(GameCanvas.dialog, GameCanvas.activeDialog);
        GameCanvas.showMessage("later");
        // clearDialog drops the shown message and the queued "later" alike.
        GameCanvas.clearDialog();
        assertNull(GameCanvas.activeDialog);
        assertEquals(0, GameCanvas.popups.size());
    }

    @Test
    public void anArchiveGivesItsEntriesByName() {
        ResourceArchive.open(Resources.menuPack);
        ResourceArchive archive = new ResourceArchive(Resources.menuPack);
        byte[] png = archive.readBytes("tileMenuBar1.png");
        // The first two bytes of the PNG signature show the entry's raw bytes; the name without
        // ".png" finds no entry.
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
        assertNull(archive.readBytes("tileMenuBar1"));
        // loadImage finds the same 12-wide image from the bare name, and gives null for a name
        // that is not there.
        assertEquals(12, ResourceArchive.loadImage("tileMenuBar1").getWidth());
        assertNull(ResourceArchive.loadImage("missing"));
        ResourceArchive.unload();
    }
}
