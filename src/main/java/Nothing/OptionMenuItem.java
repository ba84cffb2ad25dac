/*
 * A priced option entry in the InfoPanel grid: it draws a frame of the option sprite and, when
 * selected, writes its name, price and the player's id into the panel.
 */
package Nothing;

import Nothing.main.GameMidlet;

import javax.microedition.lcdui.Graphics;

public final class OptionMenuItem extends MenuItem
{

    OptionMenuItem(String s, Command command, int i, String as[])
    {
        super(s, command);
        index = i;
        labels = as;
    }

    public final void paint(Graphics g, int x, int y)
    {
        // Offsets by half a cell and uses centre anchor 3, so the sprite sits in the middle of its
        // grid cell.
        GameScreen.optionSprite.drawFrame(index, x + InfoPanel.cellSize / 2, y + InfoPanel.cellSize / 2, 0, 3, g);
    }

    public final void execute()
    {
        // Option entries follow the inventory items in the panel; for example, with 5 items,
        // selectedIndex 7 maps to option 2. Any other selection does nothing.
        if(InfoPanel.visible && InfoPanel.selectedIndex - Inventory.getInstance().items.size() == index)
        {
            InfoPanel.clear();
            // The same index picks the name from Texts.itemNames and the price from labels.
            InfoPanel.addLine((new StringBuffer(String.valueOf(Texts.itemLabel))).append(Texts.itemNames[index]).toString());
            InfoPanel.addLine((new StringBuffer(String.valueOf(Texts.priceLabel))).append(labels[index]).append(Texts.priceSuffix).toString());
            InfoPanel.addLine((new StringBuffer(String.valueOf(Texts.idLabel))).append(GameMidlet.player.id).toString());
        }
    }

    private final int index;
    private final String labels[];
}
