/*
 * Two shared soft-key strings that can be reassigned, since they are not final.
 */
package app.game;

/**
 * The labels of the pages' soft keys.
 */
public final class Labels {
    public static String cancel = "Đóng";
    public static String confirm = "Đồng ý";
}
