/*
 * Wraps a MIDP Font and a colour, and draws, measures and wraps text with them.
 */
package Nothing;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A MIDP font with its colour. Alignment 0 is left, 1 right and 2 centred on x; y is the top.
 */
public class BitmapFont {
    private final Font font;
    private final int color;

    public BitmapFont(Font font, int color) {
        this.font = font;
        this.color = color;
    }

    public final void drawString(Graphics g, String text, int x, int y, int align) {
        // Any align other than 1 or 2 falls back to left.
        int anchor = Graphics.LEFT;
        if (align == 1) {
            anchor = Graphics.RIGHT;
        } else if (align == 2) {
            anchor = Graphics.HCENTER;
        }
        g.setFont(font);
        g.setColor(color);
        // The y coordinate is always taken as the top of the text.
        g.drawString(text, x, y, anchor | Graphics.TOP);
    }

    public final int stringWidth(String text) {
        return font.stringWidth(text);
    }

    public final int getHeight() {
        return font.getHeight();
    }

    /**
     * Breaks the text into lines no wider than width, at spaces where it can and at line ends; a
     * line end at the very end starts no line.
     */
    public final String[] wrap(String text, int width) {
        // Example: "aa bb" where only four characters fit. cut shrinks from 4 while the prefix is
        // too wide, "aa b" fits, the last space before index 4 is at 2, so "aa" is added and "bb"
        // continues without the space.
        Vector lines = new Vector();
        int start = 0;
        // A do-loop, so empty text still yields one empty line: end is 0, "" is added, and start 1
        // is not below length 0.
        do {
            int newline = text.indexOf('\n', start);
            int end = newline == -1 ? text.length() : newline;
            String line = text.substring(start, end);
            // A single character wider than width is never split; it stays as a line of its own.
            while (font.stringWidth(line) > width && line.length() > 1) {
                int cut = line.length() - 1;
                while (cut > 1 && font.stringWidth(line.substring(0, cut)) > width) {
                    --cut;
                }
                int space = line.lastIndexOf(' ', cut);
                // A space at index 0 counts as no space, so the line is cut mid-word at cut.
                if (space > 0) {
                    cut = space;
                }
                lines.addElement(line.substring(0, cut));
                line = line.substring(space > 0 ? cut + 1 : cut);
            }
            lines.addElement(line);
            // Skips the '\n'; for "ab\n" start becomes 3, which equals the length, so no empty
            // line follows.
            start = end + 1;
        } while (start < text.length());
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
