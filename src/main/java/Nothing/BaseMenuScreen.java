/*
 * A menu screen chooses between painting only its labels and the full Screen paint.
 */
package Nothing;

import javax.microedition.lcdui.Graphics;

/**
 * A menu screen; with layout 2 it draws its own soft key bar and only the labels go over it.
 */
public abstract class BaseMenuScreen extends BaseScreen {
    public int layoutType;

    public void paint(Graphics g) {
        if (layoutType == 2) {
            paintLabels(g);
        } else {
            super.paint(g);
        }
    }
}
