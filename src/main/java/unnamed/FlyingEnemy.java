/*
 * Creature that hovers over the shop grid, draws a growing ring beside itself and sometimes plays
 * a short flash animation. update refreshes the ring and the flash before handing over to
 * Creature.update, and paint draws the creature and then the ring. spawn, respawn and moveNear
 * choose a home point on the 24-pixel grid or near a given point. tryMove turns a grid step into a
 * velocity, and pickTile draws a random free slot from the creature's layer.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FlyingEnemy extends Creature {
    /**
     * Static count that cinitclone sets to 5 during class initialisation and clears sets to 0.
     */
    public static int liveCount;
    private Point effect;
    private byte flashTimer = 0;

    static {
        Static.regClass(41);
        cinitclone();
    }

    public static void cinitclone() {
        liveCount = 5;
    }

    public FlyingEnemy(int typeid, byte dir) {
        super(typeid, dir);
        this.moveType = 0;
        this.layer = 1;
        this.animDelay = 7;
        this.effect = new Point(-10, 0, MathUtil.random(8));
    }

    public final void update() {
        // The ring is re-anchored when its tick reaches 6, or on the first update, where the x of
        // -10 from the constructor marks it as unplaced. The offset is +3 only for size 2 facing 0
        // and is -3 otherwise.
        if (this.effect.tick == 6 || this.effect.x == -10) {
            this.effect.x = this.posX + ((this.size != 2 || this.facing != 0) ? -3 : 3);
            this.effect.y = this.posY + 2;
        }
        Point ICircle = this.effect;
        ICircle.tick++;
        // The ring restarts once tick passes 17 times (3 - size), for example 34 for size 1, and
        // it stays at 0 for as long as a flash runs.
        if (this.effect.tick > 17 * (3 - this.size) || this.flashTimer > 0) {
            this.effect.tick = 0;
        }
        this.frame = Assets.info(this.typeId).frames[this.state][this.animStep];
        // A flash of 8 updates starts when MathUtil.random(100) returns 2, but only while the
        // creature is idle (state 0) and not already flashing.
        if (MathUtil.random(100) == 2 && this.flashTimer <= 0 && this.state == 0) {
            this.flashTimer = (byte) 8;
        }
        if (this.flashTimer > 0) {
            // The frame steps from 2 to 4 as flashTimer falls: 8 gives 2, 5 gives 3 and 2 gives 4.
            this.frame = (byte) ((2 - (this.flashTimer / 3)) + 2);
            this.flashTimer = (byte) (this.flashTimer - 1);
            // The lift is computed from the timer after it has been decremented: 7 gives -6, 4
            // gives -9, 3 gives -8 and 0 gives -5.
            this.offsetY = this.flashTimer;
            if (this.offsetY >= 4) {
                this.offsetY = (byte) (4 - (this.flashTimer % 4));
            }
            this.offsetY = (byte) (this.offsetY + 5);
            this.offsetY = (byte) (-this.offsetY);
        } else {
            this.offsetY = (byte) 0;
        }
        super.update();
    }

    public final void paint(Graphics g) {
        super.paint(g);
        // The ring is drawn only for ticks below 16, as a rounded rectangle tick wide and tick/2
        // tall centred on the effect point, scaled by Screen.scale and coloured by the current
        // theme.
        if (this.effect.tick < 16) {
            g.setColor(Palette.colors[Viewport.theme]);
            g.drawRoundRect((this.effect.x - (this.effect.tick / 2)) * Screen.scale, (this.effect.y - (this.effect.tick / 4)) * Screen.scale, this.effect.tick * Screen.scale, (this.effect.tick / 2) * Screen.scale, this.effect.tick * Screen.scale, this.effect.tick * Screen.scale);
        }
    }

    public final void spawn() {
        this.home = new Point();
        Point iCircle = this.home;
        // The column is a random multiple of 24 from the origin, drawn from Shop.columns - 1
        // choices. The row is 12 pixels plus MathUtil.random(2) times 24. The same point becomes
        // the home, grid and draw position.
        int d = Shop.origin.x + (MathUtil.random(Shop.columns - 1) * 24);
        iCircle.x = d;
        this.gridX = d;
        this.posX = d;
        iCircle = this.home;
        d = (Shop.origin.y + 12) + (MathUtil.random(2) * 24);
        iCircle.y = d;
        this.gridY = d;
        this.posY = d;
        new StringBuffer("777777777777777777777: ").append(this.posX).append("   ").append(this.posY);
    }

    public final void respawn() {
        // Unlike spawn, this moves only the home point, 30 pixels further right and drawn from one
        // fewer column. The grid and draw positions stay where they are.
        this.home = new Point((Shop.origin.x + 30) + (MathUtil.random(Shop.columns - 2) * 24), (Shop.origin.y + 12) + (MathUtil.random(2) * 24));
    }

    public final void moveNear(Point iCircle) {
        // Home is placed inside a 20-pixel square that starts 10 pixels left of and above the
        // given point.
        this.home = new Point((iCircle.x - 10) + MathUtil.random(20), (iCircle.y - 10) + MathUtil.random(20));
    }

    /**
     * Returns true and zeroes velocity when no move is possible: in state -1, in any state other
     * than 0 or 1, or when the target cell is blocked. Otherwise it enters state 1, sets velocity
     * to speed in the sign of each non-zero step and returns false.
     */
    public final boolean tryMove(int dx, int dy) {
        if (this.state == -1) {
            this.velX = 0;
            this.velY = 0;
            return true;
        } else if (this.state == 0 || this.state == 1) {
            this.state = 1;
            if (Viewport.isBlocked(this.gridX + dx, this.gridY + dy)) {
                this.velX = 0;
                this.velY = 0;
                return true;
            }
            if (dx != 0) {
                if (dx > 0) {
                    this.velX = this.speed;
                } else {
                    this.velX = -this.speed;
                }
            }
            if (dy == 0) {
                return false;
            }
            if (dy > 0) {
                this.velY = this.speed;
                return false;
            }
            this.velY = -this.speed;
            return false;
        } else {
            this.velX = 0;
            this.velY = 0;
            return true;
        }
    }

    public final Slot pickTile() {
        // Makes a single random pick from the layer's slots and returns null when that slot is
        // blocked or occupied.
        Slot slot = (Slot) Shop.slots[this.layer].elementAt(MathUtil.random(Shop.slots[this.layer].size()));
        if (Viewport.isBlocked(slot.posX, slot.posY) || slot.occupied != 0) {
            return null;
        }
        return slot;
    }

    public static void clears() {
        liveCount = 0;
    }
}
