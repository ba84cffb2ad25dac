// Stand-in for the multi-instance wrapper's lib.Form: the MIDP Form under the wrapper's name.
package lib;

public class Form extends javax.microedition.lcdui.Form {
    public Form(String title) {
        super(title);
    }
}
