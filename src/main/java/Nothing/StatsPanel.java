/*
 * Menu item without a label that draws six stat lines through ProfileScreen.drawStatLine, in a
 * column 7 pixels right of the panel centre. The lines are level with experience, then attack,
 * defense, agility, luck and vitality.
 */
package Nothing;

import javax.microedition.lcdui.Graphics;

public final class StatsPanel extends MenuItem {
    private final CharacterStats stats;

    StatsPanel(Command command, CharacterStats stats) {
        super(null, command);
        this.stats = stats;
    }

    public final void paint(Graphics graphics, int x, int y) {
        int column = ItemGrid.panelWidth / 2 + 7;
        ProfileScreen.drawStatLine(graphics, Texts.statLabels[0] + this.stats.level, column, 11, this.stats.experience);
        // The first row is fixed at 11. Later rows start at 10 and step 17 scaled pixels, e.g. at
        // scale 2 attack is at 44 and vitality at 180.
        int row = 10 + 17 * ScreenMetrics.scale;
        ProfileScreen.drawStatLine(graphics, Texts.statLabels[1], column, row, this.stats.attack);
        row += 17 * ScreenMetrics.scale;
        ProfileScreen.drawStatLine(graphics, Texts.statLabels[2], column, row, this.stats.defense);
        row += 17 * ScreenMetrics.scale;
        ProfileScreen.drawStatLine(graphics, Texts.statLabels[3], column, row, this.stats.agility);
        row += 17 * ScreenMetrics.scale;
        ProfileScreen.drawStatLine(graphics, Texts.statLabels[4], column, row, this.stats.luck);
        row += 17 * ScreenMetrics.scale;
        ProfileScreen.drawStatLine(graphics, Texts.statLabels[5], column, row, this.stats.vitality);
    }
}
