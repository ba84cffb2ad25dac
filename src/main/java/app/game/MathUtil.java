package app.game;

import java.util.Random;

public final class MathUtil {
    private static final Random generator = new Random();

    /**
     * A random number from 0 to bound - 1.
     */
    public static int random(int bound) {
        return generator.nextInt(bound);
    }
}
