package Nothing;

import unnamed.Static;

public final class ScrollLayout {
    public int originX;
    public int originY;
    public int maxScrollX;
    public int areaWidth;
    public int viewWidth;
    private int viewHeight;
    public int cols;
    public int rows;
    public int cellWidth;
    public int cellHeight;
    public int contentX;
    public int contentY;
    public int contentHeight;
    public int marginX;
    public int marginY;
    public int maxScrollY;
    public static int snapX = 0;
    public static int scrollX = 0;
    public static int snapY = 0;
    public static int scrollY = 0;
    public int index;
    public boolean dirty = false;
    public long startTime;
    public long lastTime = 0L;
    public boolean active;
    public int pendingX = 0;
    public int pendingY = 0;
    public int lastX;
    public int lastY;
    public boolean pressed = false;
    public boolean released = false;
    public long touchTime = 0L;

    public final void setup(int contentX, int contentY, int cellWidth, int cellHeight, int areaWidth, int areaHeight, int viewHeight, int viewWidth, int contentHeight) {
        this.contentX = contentX;
        this.contentY = contentY;
        this.rows = areaHeight / cellHeight;
        this.cols = areaWidth / cellWidth;
        this.contentHeight = contentHeight;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.areaWidth = areaWidth;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.index = 0;
        snapX = 0;
        scrollX = 0;
        this.maxScrollX = areaHeight - this.viewWidth;
        if (this.maxScrollX < 0) {
            this.maxScrollX = 0;
        }

        snapY = 0;
        scrollY = 0;
        this.maxScrollY = areaWidth - this.viewHeight;
        if (this.maxScrollY < 0) {
            this.maxScrollY = 0;
        }

        this.dirty = true;
        this.lastTime = 0L;
    }

    public final void scrollToIndex(int index) {
        this.index = index;
        this.updateScroll();
    }

    public final void updateScroll() {
        scrollX = this.index / this.cols * this.cellHeight - this.viewWidth / 2 + this.cellHeight / 2;
        if (scrollX < 0) {
            scrollX = 0;
        }

        if (scrollX > this.maxScrollX) {
            scrollX = this.maxScrollX;
        }

        if (this.index / this.cols > this.rows - 1 || this.index / this.cols == 0) {
            snapX = scrollX;
        }

        scrollY = this.index % this.cols * this.cellWidth - this.viewHeight / 2 + this.cellWidth / 2;
        if (scrollY < 0) {
            scrollY = 0;
        }

        if (scrollY > this.maxScrollY) {
            scrollY = this.maxScrollY;
        }

        if (this.index % this.cols > this.cols - 1 || this.index % this.cols == 0) {
            snapY = scrollY;
        }

    }

    public static void clears() {
        ScrollLayout.snapX  = 0;
        ScrollLayout.scrollX  = 0;
        ScrollLayout.snapY  = 0;
        ScrollLayout.scrollY  = 0;
    }

    static {
        Static.regClass(30);
        ScrollLayout.cinitclone();
    }

    public static void cinitclone() {
    }
}
