/*
 * A menu item whose picture is the icon of an inventory Item, drawn through ResourceManager by the
 * item's iconId.
 */
package Nothing;

import javax.microedition.lcdui.Graphics;

public final class ImageMenuItem extends MenuItem
{

    ImageMenuItem(String s, Command command, Item item)
    {
        super(s, command);
        icon = item;
    }

    public final void paint(Graphics g, int x, int y)
    {
        ResourceManager.drawIcon(g, icon.iconId, x, y, 3);
    }

    private final Item icon;
}
