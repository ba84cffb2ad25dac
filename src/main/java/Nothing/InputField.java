/*
 * Text box drawn with the shared bitmap font. The owner sets and reads the text, and calls paint
 * each frame with a position, a width and a focus flag, using the returned height to place the
 * next widget. A password field draws one star per character, while the stored text keeps the real
 * characters.
 */
package Nothing;

import javax.microedition.lcdui.Graphics;

import Nothing.main.GameCanvas;

/**
 * A labelled text box on a canvas screen. Its text is typed in a MIDP input; a password shows
 * as stars.
 */
public final class InputField {
    private final String label;
    private final boolean password;
    private String text = "";

    public InputField(String label, boolean password) {
        this.label = label;
        this.password = password;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    /**
     * Paints the label and, under it, the box; returns the height used.
     */
    public final int paint(Graphics g, int x, int y, int width, boolean focused) {
        BitmapFont font = GameCanvas.font;
        font.drawString(g, label, x, y, 0);
        // The box sits 2 pixels below the label and is 6 pixels taller than a line of text.
        int boxTop = y + font.getHeight() + 2;
        int boxHeight = font.getHeight() + 6;
        g.setColor(0xffffff);
        g.fillRect(x, boxTop, width, boxHeight);
        g.setColor(focused ? 0xe05a00 : 0x555555);
        // The border is drawn one pixel inside so it matches the fill; focus changes only its
        // colour.
        g.drawRect(x, boxTop, width - 1, boxHeight - 1);
        String shown = text;
        if (password) {
            StringBuffer stars = new StringBuffer();
            for (int i = 0; i < text.length(); ++i) {
                stars.append('*');
            }
            shown = stars.toString();
        }
        font.drawString(g, shown, x + 4, boxTop + 3, 0);
        // The height returned covers the label, the gap and the box: with a 10-pixel font, 10+2+16
        // = 28.
        return boxTop + boxHeight - y;
    }
}
