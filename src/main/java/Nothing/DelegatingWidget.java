/*
 * Menu item that keeps its label and command but draws itself by passing the graphics and position
 * to an item template.
 */
package Nothing;

import javax.microedition.lcdui.Graphics;

public final class DelegatingWidget extends MenuItem {
    private final ItemTemplate widget;

    DelegatingWidget(String label, Command command, ItemTemplate widget) {
        super(label, command);
        this.widget = widget;
    }

    public final void paint(Graphics graphics, int x, int y) {
        this.widget.draw(graphics, x, y);
    }
}
