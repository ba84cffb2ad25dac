package app.game;

/**
 * Passes its label and action straight to the ActionItem constructor.
 */
public class SoftKey extends unnamed.ActionItem {
    public SoftKey(String label, int action) {
        super(label, action);
    }
}
