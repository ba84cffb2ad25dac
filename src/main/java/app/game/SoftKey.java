package app.game;

public class SoftKey extends unnamed.Animation {
    public SoftKey(String label, int action) {
        super(label, action);
    }
}
