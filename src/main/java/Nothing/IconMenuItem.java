/*
 * A menu item whose picture is a frame of the shared MenuIcons sprite, chosen by the index given
 * at construction.
 */
package Nothing;

import javax.microedition.lcdui.Graphics;

public final class IconMenuItem extends MenuItem
{

    IconMenuItem(String s, Command command, int i)
    {
        super(s, command);
        iconIndex = i;
    }

    public final void paint(Graphics g, int x, int y)
    {
        // Anchor 3 combines the HCENTER and VCENTER flags, so (x, y) is the icon centre.
        MenuIcons.sprite.drawFrame(iconIndex, x, y, 0, 3, g);
    }

    private final int iconIndex;
}
