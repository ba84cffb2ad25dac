// Stand-in for the multi-instance wrapper's lib.Display: hands on to the MIDP Display.
package lib;

import javax.microedition.midlet.MIDlet;

public final class Display {
    public static javax.microedition.lcdui.Display getDisplay(MIDlet midlet) {
        return javax.microedition.lcdui.Display.getDisplay(midlet);
    }
}
