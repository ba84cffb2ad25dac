/*
 * Timed text box built from four corner sprites, filled edges and an icon at its anchor point. The
 * static initializer loads two corner sheets and two icons from an archive, one of each per style,
 * then unloads the archive. show wraps the text, sizes the box and starts the timer. tick counts
 * down and, on the zoomed or overview map, pulls the anchor back on screen. paint draws the box
 * centred above the anchor.
 */
package Nothing;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.Static;

public final class Tooltip {
    /**
     * Remaining ticks; tick returns true once this reaches 0. A duration of 0 expires on the first
     * tick, and a negative one never reaches 0.
     */
    private int ticksLeft;
    private int posX;
    private int posY;
    public int height;
    private int width;
    /**
     * Corner size in pixels; the box is never less than two corners tall.
     */
    private static short borderSize;
    String[] lines;
    private static SpriteSheet[] cornerSprites;
    private static Image[] icons;
    private byte style = 0;

    static {
        Static.regClass(0);
        cinitclone();
    }

    public static void cinitclone() {
        Tooltip.cornerSprites = new SpriteSheet[2];
        Tooltip.icons = new Image[2];
        // The open, load and unload order must hold, because loadImage reads the shared archive
        // instance that unload clears.
        ResourceArchive.open(Texts.tooltipArchive);
        Tooltip.borderSize = 8;
        Tooltip.cornerSprites[0] = SpriteSheet.load("c", Tooltip.borderSize, Tooltip.borderSize);
        Tooltip.cornerSprites[1] = SpriteSheet.load("cB", Tooltip.borderSize, Tooltip.borderSize);
        Tooltip.icons[0] = ResourceArchive.loadImage("ar");
        Tooltip.icons[1] = ResourceArchive.loadImage("ara");
        ResourceArchive.unload();
    }

    public Tooltip() {
        super();
    }

    /**
     * Style must be 0 or 1, since it indexes the two-element static arrays in paint.
     */
    public Tooltip(int duration, String text, byte style) {
        super();
        this.style = style;
        this.show(duration, text);
    }

    public final void setPosition(int x, int y) {
        this.posX = x;
        this.posY = y;
    }

    public final boolean tick() {
        if(this.ticksLeft > 0) {
            --this.ticksLeft;
        }

        if(this.ticksLeft == 0) {
            return true;
        }

        // Keep the tooltip on screen while the map is shown unscaled
        if(Nothing.main.canvas.currentScreen instanceof MapScreen && (MapScreen.zoomed || MapScreen.overview)) {
            // These are unscaled anchor values, e.g. height 30 and posY 20 move posY to 40, so the
            // box top lands at 10.
            if(this.posY - this.height < 0) {
                this.posY = this.height + 10;
            }

            // Horizontal clamps use a fixed 30-pixel margin: x below 30 becomes 32, and x within
            // 30 of the right edge becomes screenWidth - 40.
            if(this.posX - 30 < 0) {
                this.posX = 32;
            }

            if(this.posX + 30 > Nothing.main.canvas.screenWidth) {
                this.posX = Nothing.main.canvas.screenWidth - 40;
            }
        }

        return false;
    }

    public final void show(int duration, String text) {
        this.width = 80 * ScreenMetrics.scale;
        // Text wraps to 25 less than the starting width of 80 scaled pixels.
        this.lines = Nothing.main.canvas.font.wrap(text, this.width - 25);
        // One line height per line plus 4 padding above and below, e.g. 2 lines of 12 give 32; the
        // floor is two corners.
        this.height = ScreenMetrics.lineHeight * this.lines.length + 4 + 4;
        if(this.height < Tooltip.borderSize << 1) {
            this.height = Tooltip.borderSize << 1;
        }

        // A single line shrinks the width to the text width plus 20, and the floor of 30 scaled
        // pixels still applies.
        if(this.lines.length == 1) {
            this.width = Nothing.main.canvas.font.stringWidth(this.lines[0]) + 20;
        }

        if(this.width < 30 * ScreenMetrics.scale) {
            this.width = 30 * ScreenMetrics.scale;
        }

        // Calling show again resets the text, the size and the timer together.
        this.ticksLeft = duration;
    }

    public final void paint(Graphics graphics) {
        int scale = ScreenMetrics.scale;
        // On the zoomed or overview map the anchor is used unscaled; elsewhere posX and posY are
        // multiplied by the screen scale.
        if(Nothing.main.canvas.currentScreen == MapScreen.instance && (MapScreen.zoomed || MapScreen.overview)) {
            scale = 1;
        }

        // The box is centred on x and ends at y, e.g. anchor (50, 60) at scale 2 with width 80 and
        // height 32 gives left 60 and top 88.
        int left = this.posX * scale - this.width / 2;
        int top = this.posY * scale - this.height;
        int boxWidth = this.width;
        int boxHeight = this.height;
        // Style 1 uses a highlighted fill and border
        int fillColor = this.style == 1 ? 16773580 : 16777215;
        int borderColor = this.style == 1 ? 14957056 : 1;
        byte sheetIndex = this.style;
        Graphics target = graphics;
        // Frames 0, 1, 3 and 2 go to the top-left, top-right, bottom-left and bottom-right
        // corners.
        Tooltip.cornerSprites[sheetIndex].drawFrame(0, left, top, 0, target);
        Tooltip.cornerSprites[sheetIndex].drawFrame(1, left + boxWidth - Tooltip.borderSize, top, 0, target);
        Tooltip.cornerSprites[sheetIndex].drawFrame(3, left, top + boxHeight - Tooltip.borderSize, 0, target);
        Tooltip.cornerSprites[sheetIndex].drawFrame(2, left + boxWidth - Tooltip.borderSize, top + boxHeight - Tooltip.borderSize, 0, target);
        // The fill covers the top strip between the corners, a bottom strip one pixel shorter, and
        // the full-width middle band.
        graphics.setColor(fillColor);
        graphics.fillRect(left + Tooltip.borderSize, top, boxWidth - (Tooltip.borderSize << 1), Tooltip.borderSize);
        graphics.fillRect(left + Tooltip.borderSize, top + boxHeight - Tooltip.borderSize, boxWidth - (Tooltip.borderSize << 1), Tooltip.borderSize - 1);
        graphics.fillRect(left, top + Tooltip.borderSize, boxWidth, boxHeight - (Tooltip.borderSize << 1));
        // One-pixel border lines run along the straight edges only; the corners come from the
        // sprites.
        graphics.setColor(borderColor);
        graphics.fillRect(left + Tooltip.borderSize, top, boxWidth - (Tooltip.borderSize << 1), 1);
        graphics.fillRect(left + Tooltip.borderSize, top + boxHeight - 1, boxWidth - (Tooltip.borderSize << 1), 1);
        graphics.fillRect(left, top + Tooltip.borderSize, 1, boxHeight - (Tooltip.borderSize << 1));
        graphics.fillRect(left + boxWidth - 1, top + Tooltip.borderSize, 1, boxHeight - (Tooltip.borderSize << 1));
        // Anchor 17 is Graphics.HCENTER | TOP, so the icon is centred on the anchor, starting one
        // pixel above the box's bottom edge.
        graphics.drawImage(Tooltip.icons[this.style], this.posX * scale, this.posY * scale - 1, 17);
        int lineHeight = ScreenMetrics.lineHeight;
        int i;
        for(i = 0; i < this.lines.length; ++i) {
            // The x term reduces to posX * scale; lines are stacked around the box's vertical
            // middle, e.g. 2 lines of 12 start 12 above it.
            Nothing.main.canvas.font.drawString(graphics, this.lines[i], this.posX * scale - this.width / 2 + this.width / 2, this.posY * scale - this.height / 2 + i * lineHeight - this.lines.length * lineHeight / 2, 2);
        }
    }

    public static void clears() {
        // The sprites and icons stay null until cinitclone runs again.
        Tooltip.borderSize = 0;
        Tooltip.cornerSprites = null;
        Tooltip.icons = null;
    }
}
