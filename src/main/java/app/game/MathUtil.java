/*
 * Shared integer helpers, drawing from one Random.
 */
package app.game;

import java.util.Random;

public final class MathUtil {
    private static final Random generator = new Random();

    public static int abs(int value) {
        return value < 0 ? -value : value;
    }

    /**
     * A random number from 0 to bound - 1.
     */
    public static int random(int bound) {
        // bound must be positive, since nextInt throws otherwise.
        return generator.nextInt(bound);
    }
}
