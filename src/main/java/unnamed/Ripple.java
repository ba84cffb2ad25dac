/*
 * Holds state for three rings around an origin point; the constructor gives each ring a random
 * speed and direction, a staggered starting offset and a size of 6.
 */
package unnamed;

import app.game.MathUtil;

public final class Ripple {
    int originX;
    int originY;
    int[] phases;
    int[] offsets;
    byte[] speeds;
    byte[] directions;
    byte[] sizes;

    public Ripple(final int originX, final int originY) {
        this.originX = originX;
        this.originY = originY;
        this.phases = new int[3];
        this.offsets = new int[3];
        this.speeds = new byte[3];
        this.directions = new byte[3];
        this.sizes = new byte[3];
        for (int i = 0; i < 3; ++i) {
            this.speeds[i] = (byte) MathUtil.random(8);
            // Ring i starts at -20*i, giving 0, -20 and -40.
            this.offsets[i] = -i * 20;
            // The direction is +1 when random(2) returns 0, otherwise -1.
            this.directions[i] = (byte) ((MathUtil.random(2) == 0) ? 1 : -1);
            this.sizes[i] = 6;
        }
    }
}
