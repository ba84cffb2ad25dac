/*
 * Shows one of four fixed hint texts as a canvas message, picked by its index.
 */
package unnamed;

import Nothing.main.GameCanvas;

/**
 * The game's hints, shown by number.
 */
public final class Hints {
    private static Hints instance;
    private static final String[] texts = {"Chọn một người chơi bằng phím 4 và 6.", "Phím giữa để chat.",
            "Menu có các công cụ tự động.", "Dưới cấp 20, hãy làm nhiệm vụ hộ tống để lên cấp."};

    public static Hints getInstance() {
        if (instance == null) {
            instance = new Hints();
        }
        return instance;
    }

    public final void show(short id) {
        // The id indexes the array directly, so 0 to 3 are the valid values and any other id
        // throws ArrayIndexOutOfBoundsException.
        GameCanvas.showMessage(texts[id]);
    }
}
