package app.game;

import app.game.main.Game;

import javax.microedition.lcdui.Graphics;

// Scroll Bar
public final class ScrollBar {
	static { Static.regClass(87); cinitclone(); }

    private static ScrollBar instance;
    private int range;
    private int barHeight;
    private int thumbSize;
    private int thumbOffset;
    private int dragStart;
    private int dragEnd;
    private boolean hidden = false;
    
    public static ScrollBar getInstance() {
        if (instance == null) {
			instance = new ScrollBar();
            return instance;
        }
        return instance;
    }
    
    /**
     * Set scroll range.
     * @param range {@link int} Total scroll range
     * @param viewport {@link int} Size of visible viewport
     */
    public final void setRange(int range, int viewport) {
        // A range smaller than the viewport only hides the bar; range, barHeight and thumbSize
        // keep their previous values.
        if (range < viewport) {
            hidden = true;
        } else {
            hidden = false;
            this.range = range;
            barHeight = viewport;
            // Thumb length scales with the visible share, e.g. viewport 100 and range 400 give
            // 100*100/400 = 25. Integer division can reach 0 for large ranges, so it is clamped to
            // 1.
            thumbSize = (viewport * viewport) / range;
            if (thumbSize <= 0) {
                thumbSize = 1;
            }
        }
    }

    /**
     * Set scroll bar thumb position.
     * @param startY {@link int} Drag start Y
     * @param endY {@link int} Drag end Y
     */
    public final void setPosition(int startY, int endY) {
        dragStart = startY;
        dragEnd = endY;
        // The thumb moves only on a drag of more than 5 pixels, a held key or a pressed pointer.
        // draw uses the same test.
        if (!hidden && (MathUtil.abs(endY - startY) > 5 || Game.input.keyState != 0 || Game.input.pointerDown)) {
            // thumbOffset is kept times 100 and draw divides it back, e.g. startY 200, range 400,
            // barHeight 100 gives pos 50, offset 5000, y 50.
            int pos = ((startY * 100) / (range * 100 / 100));
            thumbOffset = pos * (barHeight * 100 / 100);
        }
    }

    /**
     * Paint the scroll bar.
     * @param g {@link Graphics}
     * @param x {@link int} X position
     */
    public final void draw(Graphics g, int x) {
        if (!hidden && (MathUtil.abs(dragEnd - dragStart) > 5 || Game.input.keyState != 0 || Game.input.pointerDown)) {
            g.setColor(6201499);
            // The clip is one pixel wider than the 4-pixel thumb column on each side and spans the
            // full bar height.
            g.setClip(x - 1, -1, 6, barHeight + 2);
            int y = thumbOffset / 100;
            g.fillRect(x, y, 4, thumbSize);
        }
    }

	public static void cinitclone() {}

	public static void clears() { instance = null; }
}
