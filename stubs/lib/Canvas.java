// Stand-in for the multi-instance wrapper's lib.Canvas: the MIDP Canvas under the wrapper's name.
package lib;

public abstract class Canvas extends javax.microedition.lcdui.Canvas {
}
