/*
 * An escort with two behaviours. attach places it 20 pixels right of its owner, where update holds
 * it while action is 0. execute sets a two-point path and action 1, after which each update moves
 * it up to 2 pixels per axis toward the path's end and shifts its trail. paint draws it as a
 * circle, relative to the camera.
 */
package Nothing;

import javax.microedition.lcdui.Graphics;

import app.game.MathUtil;

/**
 * An escort that walks with a player. Attached, it stands by its owner; started (execute) with
 * action 1, it walks its path to the end point, leaving a trail; stopped, it stays.
 */
public final class Escort implements Command {
    public Player owner;
    public boolean detached;
    public boolean transformed;
    public boolean stopped;
    public int mode;
    public int timer;
    public int dirX;
    public int dirY;
    public int x;
    public int y;
    public int action;
    /**
     * Arrays start empty so update and paint need no null checks; pathLength is 0 until initPath.
     */
    public Point[] path = new Point[0];
    public Point[] trail = new Point[0];
    public int pathLength;

    public final void attach(Player player) {
        owner = player;
        detached = false;
        x = player.x + 20;
        y = player.y;
    }

    /**
     * A path from where it stands to the same point; the caller sets the end.
     */
    public final void initPath() {
        pathLength = 2;
        // The path and the trail get separate Point objects, so moving the trail never moves the
        // path.
        path = new Point[] {new Point(x, y), new Point(x, y)};
        trail = new Point[] {new Point(x, y), new Point(x, y)};
    }

    public final void setAction(int action) {
        this.action = action;
    }

    /**
     * Starts walking, as a walking escort is set up (87): to an end point right of where its
     * owner stands (it stands 20 right of the owner), heading right.
     */
    public final void execute() {
        stopped = false;
        initPath();
        // Example with scale 1: the end is x + 50 plus a random part from MathUtil.random(0x19);
        // each scale step above 1 adds 35. The y coordinate stays at the start, so the walk is
        // horizontal.
        path[pathLength - 1].x = x + 0x32 + (BaseScreen.scale - 1) * 35 + MathUtil.random(0x19);
        dirX = 1;
        dirY = -1;
        setAction(1);
    }

    public final void update() {
        // stopped freezes a walking escort in place; neither branch runs while it is stopped.
        if (action == 1 && !stopped && pathLength > 0) {
            Point end = path[pathLength - 1];
            x += step(end.x - x);
            y += step(end.y - y);
            // The trail shifts left by one, and the newest position goes last.
            for (int i = 0; i < trail.length - 1; ++i) {
                trail[i].x = trail[i + 1].x;
                trail[i].y = trail[i + 1].y;
            }
            trail[trail.length - 1].x = x;
            trail[trail.length - 1].y = y;
        } else if (owner != null && !detached && action == 0) {
            x = owner.x + 20;
            y = owner.y;
        }
    }

    private static int step(int distance) {
        // Clamps to 2 pixels per update: an end 30 pixels away is reached in 15 updates, and a
        // remaining 1 is taken in one step.
        return distance > 2 ? 2 : distance < -2 ? -2 : distance;
    }

    public final void paint(Graphics g) {
        g.setColor(transformed ? 0xd4a017 : 0x8b5a2b);
        g.fillArc(x - Camera.x - 8, y - Camera.y - 16, 16, 16, 0, 360);
    }
}
