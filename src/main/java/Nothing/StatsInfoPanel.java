/*
 * Menu item that draws a character profile panel. The avatar and an optional status icon sit at
 * the panel's horizontal centre, with a name line and stacked text lines below. Attack bonuses
 * come from GameMidlet.bonuses for the local player and from the owner for anyone else. Defense, a
 * scrolling progress text and an equipment note follow. lineY advances one scaled step only when a
 * line is drawn, so a missing line leaves no gap.
 */
package Nothing;

import Nothing.main.GameMidlet;

import javax.microedition.lcdui.Graphics;

public final class StatsInfoPanel extends MenuItem {
    private final PlayerCharacter owner;
    private final StatusIcon icon;
    private final ScrollingText progressBar;

    StatsInfoPanel(String label, Command command, PlayerCharacter owner, StatusIcon icon, ScrollingText progressBar) {
        super(label, command);
        this.owner = owner;
        this.icon = icon;
        this.progressBar = progressBar;
    }

    public final void paint(Graphics graphics, int x, int y) {
        // The x and y arguments are not used; layout comes from ItemGrid.panelWidth and the scale,
        // e.g. at scale 2 the avatar is drawn at y 74.
        this.owner.drawAvatar(graphics, ItemGrid.panelWidth / 2, 37 * ScreenMetrics.scale, false);
        if(this.icon != null) {
            this.icon.draw(graphics, ItemGrid.panelWidth / 2 + 15 * ScreenMetrics.scale, 37 * ScreenMetrics.scale, this.owner.facing);
        }

        int top = 40 * ScreenMetrics.scale;
        int lineStep = 15 * ScreenMetrics.scale;
        // Y position of the next line to draw
        int lineY = top + lineStep;
        Nothing.main.canvas.font.drawString(graphics, Texts.namePrefix + ((Entity)this.owner).name, 0, top, 0);
        // For the local player the line always ends in "%", even when the percent is 0, and the
        // owner's own attack fields are not read.
        if(((Entity)this.owner).id == ((Entity)GameMidlet.player).id) {
            if(GameMidlet.bonuses.attackFlat > 0 || GameMidlet.bonuses.attackPercent > 0) {
                Nothing.main.canvas.font.drawString(graphics, Texts.bonusLabels[0] + GameMidlet.bonuses.attackFlat + " + " + GameMidlet.bonuses.attackPercent + "%", 0, lineY, 0);
                lineY += lineStep;
            }
        }
        else if(this.owner.attackFlat > 0 || this.owner.attackPercent > 0) {
            StringBuffer attackLine = new StringBuffer();
            attackLine.append(Texts.bonusLabels[0]).append(this.owner.attackFlat);
            // The percent part is left empty when it is 0, e.g. flat 5 with percent 10 reads as
            // the label followed by "5 + 10%".
            attackLine.append(" + ").append((this.owner.attackPercent > 0 ? new StringBuffer().append(this.owner.attackPercent).append("%").toString() : ""));
            Nothing.main.canvas.font.drawString(graphics, attackLine.toString(), 0, lineY, 0);
            lineY = lineY + lineStep;
        }

        // Defense reads the owner's fields for every character, the local player included.
        if(this.owner.defenseFlat > 0 || this.owner.defensePercent > 0) {
            StringBuffer defenseLine = new StringBuffer();
            defenseLine.append(Texts.bonusLabels[1]).append(this.owner.defenseFlat);
            defenseLine.append(" + ").append((this.owner.defensePercent > 0 ? new StringBuffer().append(this.owner.defensePercent).append("%").toString() : ""));
            Nothing.main.canvas.font.drawString(graphics, defenseLine.toString(), 0, lineY, 0);
            lineY += lineStep;
        }

        int scrollOffset = 0;
        // Only text wider than 125 scaled pixels scrolls; scroll is given 100 scaled pixels, and a
        // negative offset counts as 0.
        if(this.progressBar.textWidth > 125 * ScreenMetrics.scale) {
            this.progressBar.scroll(100 * ScreenMetrics.scale);
            if(this.progressBar.offset >= 0) {
                scrollOffset = this.progressBar.offset;
            }
        }

        // Drawing at 0 minus the offset moves the text left as it scrolls.
        Nothing.main.canvas.font.drawString(graphics, this.progressBar.text, 0 - scrollOffset, lineY, 0);
        // When equipment slot 1 is not -1, the note goes one step below the progress line; lineY
        // is not advanced for it.
        if(this.owner.equipment[1] != -1) {
            Nothing.main.canvas.font.drawString(graphics, ProfileScreen.equipmentNote(), 0, lineY + lineStep, 0);
        }
    }
}
