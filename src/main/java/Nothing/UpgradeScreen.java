/*
 * A single static field that is shared by whichever screens set and read it.
 */
package Nothing;

/**
 * What the bag's upgrade works with: the code chosen in an item list.
 */
public final class UpgradeScreen {
    public static short selectedCode;
}
