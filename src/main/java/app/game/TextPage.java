/*
 * Shows a centred, scrollable panel of markup text and images, with a cancel soft key and an
 * optional confirm key. setContent must run before update and paint: it splits the markup into
 * positioned TextLine rows and ImageItem entries, shrinks the panel to fit and fixes maxScroll.
 * update turns pointer drags, flicks and up/down keys into the static scroll fields. In those
 * fields scrollOffset is the wanted position and scrollTarget the drawn one, eased toward it.
 * paint draws the frame, clips to the body and shifts the content up by scrollTarget. The scroll
 * fields and lineHeight are static, so every TextPage shares them, and clears zeroes them all.
 */
package app.game;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import Nothing.BitmapFont;
import app.game.main.MainCanvas;

public final class TextPage extends Widget {

    /**
     * Shared page from getInstance; onEvent case 0 and clears set it to null, so the next
     * getInstance call builds a fresh page.
     */
    public static TextPage instance;

    /**
     * Rows built by addTextLine, with y already in content coordinates; emptied at the start of
     * setContent and on close.
     */
    private Vector textLines = new Vector();
    private Vector imageItems = new Vector();
    public Hashtable images;
    public String title = "";
    public String markup = "";
    private int lineX = 5;
    /**
     * y of the last row placed; setContent starts it at -10 and each row adds lineHeight before
     * use, so at the end it gives the content height used for sizing and maxScroll.
     */
    private int cursorY = 5;
    private int originX;
    private int contentInset;
    private int originY;
    private int panelWidth;
    private int panelHeight;

    /**
     * Widest wrapped row seen while parsing, floored at 140*scale afterwards and used to narrow
     * the panel.
     */
    private int referenceWidth;
    private int titleWidth = 30;
    public byte mode;
    /**
     * Wanted scroll position, set by drags, keys and velocity; scrollTarget is the position
     * actually painted and is eased toward this one each frame.
     */
    private static int scrollOffset;
    private static int scrollTarget;
    /**
     * Sixteenths left over from the easing step, kept in 0..15 and carried into the next frame so
     * that small gaps still close.
     */
    private static int scrollRemainder;
    private static int scrollStep;
    /**
     * Largest in-range scroll position, never below 0; positions beyond it or below 0 are only
     * reached as rubber-band overscroll.
     */
    private static int maxScroll;
    /**
     * Halved toward zero on each update.
     */
    private static int easeOffset;
    /**
     * Row pitch for all pages; stays 0 after clears until a constructor sets it again.
     */
    private static int lineHeight;

    private long lastTick;
    private int dragStartScroll = 0;
    private int velocity = 0;
    private boolean dragging = false;
    private int flickStartPointer;
    /**
     * Frame count and pointer y are sampled every third tick while dragging; release compares
     * against them to detect a flick.
     */
    private int frameCounter;
    private int flickStartFrame;

    /**
     * Called from the static initializer; the constructor later replaces this 14 with
     * Dimens.fontHeight.
     */
    public static void cinitclone() {
        lineHeight = 14;
    }

    public static TextPage getInstance() {

        if (instance == null) {
            return instance = new TextPage();
        } else {
            return instance;
        }
    }

    public final void onEvent(int eventID, int param) {

        switch (eventID) {

            // Drops all rows, images and the dialog, then the shared instance.
            case 0: {
                this.textLines.removeAllElements();
                this.imageItems.removeAllElements();
                this.images.clear();
                MainCanvas.activeDialog = null;
                MainCanvas.closeDialog();
                instance = null;
                break;
            }
            case 1: {
                // Passes on the mode that setContent stored.
                ActionDispatcher.getInstance().dispatch(this.mode);
                break;
            }
        }
    }
    public TextPage() {

        super();
        // Sizes the panel from the screen before any content exists; setContent may only shrink it
        // afterwards.
        layout();
        this.leftCommand = new SoftKey(Labels.cancel, 0);
        lineHeight = Dimens.fontHeight;
    }

    public final void layout() {

        // Leaves 10 px on each side and 10 px above and below, with the soft-key bar excluded from
        // the height.
        panelWidth = MainCanvas.width - 20;
        panelHeight = MainCanvas.height - MainCanvas.softKeyHeight - 20;
    }

    // Text after "Ę" up to the line end is prefixed with "Ę" so it is drawn with the item font.
    private void parseMarkup(String text) {

        int markerIndex;
        String rest = text;
        // Text before each marker is added unprefixed; after a marked row ends at its newline, the
        // loop carries on with what follows, so several marked rows can appear.
        while ((markerIndex = rest.indexOf("Ę")) != -1) {
            this.addTextLines(rest.substring(0, markerIndex), "");
            String tail = rest.substring(markerIndex + 1);
            int lineEnd = tail.indexOf("\n");
            if (lineEnd == -1) {
                this.addTextLines(tail, "Ę");
                return;
            }

            this.addTextLines(tail.substring(0, lineEnd), "Ę");
            rest = tail.substring(lineEnd + 1);
        }

        this.addTextLines(rest, "");
    }

    // "ę" followed by one digit sets the alignment of the text up to the line end.
    private void addTextLines(String text, String prefix) {
        // Each pass handles one "ę" marker; empty text adds no row.
        while (true) {
            if (!text.equals("")) {
                int markerIndex;
                if ((markerIndex = text.indexOf("ę")) != -1) {
                    String head;
                    String tail;
                    if (!(head = text.substring(0, markerIndex)).equals("")) {
                        this.addTextLine(head, prefix, 0);
                    }

                    // The single character after "ę" must be a decimal digit, or Integer.parseInt
                    // throws NumberFormatException; paint shifts rows with value 1 or 2.
                    int alignment = Integer.parseInt(text.substring(markerIndex + 1, markerIndex + 2));
                    if ((markerIndex = (tail = text.substring(markerIndex + 2, text.length())).indexOf("\n")) == -1) {
                        this.addTextLine(tail, prefix, alignment);
                        return;
                    }

                    this.addTextLine(tail.substring(0, markerIndex), prefix, alignment);
                    text = tail.substring(markerIndex + 1);
                    continue;
                }

                this.addTextLine(text, prefix, 0);
            }

            return;
        }
    }

    private void addTextLine(String line, String prefix, int alignment) {
        BitmapFont lineFont = null;

        // Lines containing "tem" are measured and wrapped with itemFont, all others with textFont.
        if (line.indexOf("tem") != -1) {
            lineFont = MainCanvas.itemFont;
        } else {
            lineFont = MainCanvas.textFont;
        }

        // Wraps to the panel width less 30 px and 8*scale, so every wrapped row fits inside the
        // clipped body.
        String[] wrapped = lineFont.wrap(line, this.panelWidth - 30 - 8 * Dimens.scale);

        for(int idx = 0; idx < wrapped.length; ++idx) {
            int lineWidth = 0;
            if (line.indexOf("tem") != -1) {
                lineWidth = MainCanvas.itemFont.stringWidth(wrapped[idx]);
            } else {
                lineWidth = MainCanvas.textFont.stringWidth(wrapped[idx]);
            }

            if (lineWidth > this.referenceWidth) {
                this.referenceWidth = lineWidth;
            }

            TextLine textLine;
            // The pre-increment places the first row one lineHeight below the previous cursorY;
            // each wrapped piece keeps the prefix, so a "Ę" line stays in the item font after
            // wrapping.
            textLine = new TextLine(lineX, cursorY += lineHeight, prefix + wrapped[idx]);
            textLine.align = alignment;
            this.textLines.addElement(textLine);
        }

    }

    /**
     * Rebuilds every row and image from the markup, then resizes the panel and resets scrolling;
     * the images table must hold each image id named in the markup.
     */
    public final void setContent(Hashtable images, String title, String markup, byte mode) {
        this.frameCounter = 0;

        rightItem = null;

        // A mode of -1 leaves no confirm key, so case 1 of onEvent has no key to trigger it.
        if (mode != -1) {
            rightItem = new SoftKey(Labels.confirm, 1);
        }

        this.mode = mode;
        this.referenceWidth = 0;
        // The title tab is its text width plus 20*scale, at least 50+20*scale; at scale 1 a 20 px
        // title gives 40, raised to 70.
        this.titleWidth = MainCanvas.textFont.stringWidth(title) + 20 * Dimens.scale;
        if (this.titleWidth < 50 + 20 * Dimens.scale) {
            this.titleWidth = 50 + 20 * Dimens.scale;
        }

        this.images = images;
        this.title = title;
        this.markup = markup;
        this.textLines.removeAllElements();
        this.imageItems.removeAllElements();

        int imageSection = 0;
        this.lineX = 0;
        this.cursorY = -10;

        // Sections separated by "µ" alternate between text and "id,anchor,sameRow" image entries.
        int sectionEnd;
        while ((sectionEnd = markup.indexOf("µ")) != -1) {
            String section = markup.substring(0, sectionEnd);
            markup = markup.substring(sectionEnd + 1, markup.length());
            // An image entry is "id,anchor,sameRow"; a missing comma makes substring throw.
            if (imageSection != 0) {
                int comma = section.indexOf(",");
                String imageId = section.substring(0, comma);
                String options = section.substring(comma + 1, section.length());
                int secondComma = options.indexOf(",");
                int anchor = Integer.parseInt(options.substring(0, secondComma));
                boolean sameRow = Integer.parseInt(options.substring(secondComma + 1, options.length())) != 0;
                Image image = (Image) this.images.get(imageId);
                int column = 0;
                // Anchor picks the x column: centre-top draws at half the body width, right-top at
                // its full width, and anything else at 0.
                if (anchor == (Graphics.TOP | Graphics.HCENTER)) {
                    column = 1;
                } else if (anchor == (Graphics.TOP | Graphics.RIGHT)) {
                    column = 2;
                }

                ImageItem item = new ImageItem(Integer.parseInt(imageId),
                        column, this.cursorY + lineHeight + 5, anchor);
                item.height = image.getHeight();
                // Aligns bottoms with the previous image: a previous image 20 high at y 100 next
                // to a new one 30 high moves to 110, and the new one gets 110+20-30 = 100, so both
                // end at 130.
                if (sameRow) {
                    ImageItem previous = (ImageItem) this.imageItems.elementAt(this.imageItems.size() - 1);
                    int previousHeight = ((Image) this.images.get(String.valueOf(previous.id))).getHeight();
                    if (image.getHeight() > previousHeight) {
                        previous.y += image.getHeight() - previousHeight;
                    }

                    item.y = previous.y + previousHeight - image.getHeight();
                }

                // Sets the cursor 10 above the image bottom, so the next text row starts at image
                // bottom plus lineHeight minus 10.
                this.cursorY = item.y + image.getHeight() - 10;
                this.imageItems.addElement(item);
                // Clears the image entry so the paragraph loop below adds no text for it.
                section = "";
            }

            // Flips between text and image sections, starting with text.
            if (imageSection != 0) {
                imageSection = 0;
            } else {
                imageSection = 1;
            }

            while (true) {
                int paragraphEnd;
                // A paragraph that is a hex colour is parsed with a leading "¶", so its row starts
                // with it, and paint treats such a row as a separator coloured by that hex. The
                // half-line pull-up tightens the gap after the separator.
                if ((paragraphEnd = section.indexOf("¶")) != -1) {
                    String paragraph = section.substring(0, paragraphEnd);
                    section = section.substring(paragraphEnd + 1, section.length());

                    try {
                        Integer.parseInt(paragraph, 16);
                        this.parseMarkup("¶" + paragraph);
                        this.cursorY -= lineHeight / 2;
                    } catch (Exception e) {
                        // A paragraph that is no hex colour is parsed as text, without the "¶".
                        this.parseMarkup(paragraph);
                    }
                    continue;
                }

                // The text left after the last "¶" loses its final character before parsing.
                if (!section.equals("")) {
                    this.parseMarkup(section.substring(0, section.length() - 1));
                }

                // When no "µ" remains but "¶" does, the trailing markup is taken into this loop so
                // its paragraphs get the same handling; markup then becomes empty, so the final
                // parseMarkup adds nothing.
                if (markup.indexOf("µ") != -1 || markup.indexOf("¶") == -1) {
                    break;
                }

                section = markup;
                markup = "";
            }
        }

        this.parseMarkup(markup);
        this.contentInset = 9 * Dimens.scale;
        if (this.referenceWidth < 140 * Dimens.scale) {
            this.referenceWidth = 140 * Dimens.scale;
        }

        // A content width of at least 120 that is narrower than the panel body shrinks the panel
        // to that width plus 20*scale.
        if (this.referenceWidth >= 120 && this.referenceWidth < this.panelWidth - 30) {
            this.panelWidth = this.referenceWidth + 20 * Dimens.scale;
            this.contentInset = 10 * Dimens.scale;
        }

        // Shrinks the panel to the content: with lineHeight 14 and cursorY 100 the content needs
        // 138, so a 300 px panel becomes 158.
        if (this.cursorY + 10 + (lineHeight << 1) < this.panelHeight - 30) {
            this.panelHeight = this.cursorY + 10 + (lineHeight << 1) + 20;
        }

        // The height floor is 80*scale plus the soft-key bar, whatever the content.
        if (this.panelHeight < 80 * Dimens.scale + MainCanvas.softKeyHeight) {
            this.panelHeight = 80 * Dimens.scale + MainCanvas.softKeyHeight;
        }

        // maxScroll is the content height minus the visible span; with cursorY 400, a 200 px
        // panel, a 20 px header, a 5 px margin and 14 px lines it is 400-(200-20-10-28) = 258.
        maxScroll = this.cursorY - (this.panelHeight - FrameStyle.headerHeight
                - 2 * Dimens.margin
                - (lineHeight << 1));
        if (maxScroll < 0) {
            maxScroll = 0;
        }

        scrollOffset = 0;
        scrollTarget = 0;
        // Centres the panel horizontally and within the screen area above the soft-key bar.
        this.originX = (MainCanvas.width - this.panelWidth) / 2;
        this.originY = (MainCanvas.height - MainCanvas.softKeyHeight - this.panelHeight) / 2;
        this.lastTick = System.currentTimeMillis();
    }

    public final void update() {
        if (System.currentTimeMillis() - this.lastTick >= 1000L) {
            this.lastTick = System.currentTimeMillis();
        }

        ++this.frameCounter;
        boolean keyScrolled = false;
        if (easeOffset != 0) {
            // The snap below is needed because at -1 the halving step adds 1>>1 = 0 and would
            // never reach zero.
            easeOffset += -easeOffset >> 1;
        }

        if (easeOffset == -1) {
            easeOffset = 0;
        }

        int dragDistance;
        int flickFrames;
        // A press inside the panel starts a drag from the displayed position and stops any flick.
        if (MainCanvas.pointerPressed && MainCanvas.isPointerIn(this.originX,
                this.originY,
                this.panelWidth,
                this.panelHeight) && !this.dragging) {
            this.dragStartScroll = scrollTarget;
            this.dragging = true;
            this.velocity = 0;
        }

        if (this.dragging) {
            dragDistance = MainCanvas.getDragDistance();
            if (MainCanvas.pointerDragged) {
                if (MainCanvas.tick % 3 == 0) {
                    flickStartPointer = MainCanvas.pointerY;
                    flickStartFrame = this.frameCounter;
                }

                scrollOffset = this.dragStartScroll + dragDistance;
                this.velocity = 0;
                // Outside the range only half the drag distance applies, giving a rubber-band
                // feel.
                if (scrollOffset < 0 || scrollOffset > maxScroll) {
                    scrollOffset = this.dragStartScroll + dragDistance / 2;
                }

                // The display follows the finger directly, with no easing.
                scrollTarget = scrollOffset;
            }

            if (MainCanvas.pointerReleased) {
                this.dragging = false;
                flickFrames = this.frameCounter - flickStartFrame;
                int flickDistance;
                // A flick needs more than 40 px of travel within 10 frames of the last sample,
                // from an in-range position: 60 px over 3 frames gives velocity 60/3*10 = 200.
                if (MathUtil.abs(flickDistance = flickStartPointer - MainCanvas.pointerY) > 40
                        && flickFrames < 10
                        && scrollOffset > 0
                        && scrollOffset < maxScroll) {
                    this.velocity = flickDistance / flickFrames * 10;
                }

                flickStartFrame = -1;
                // A drag under 10 px keeps the full distance instead of the halved overscroll.
                if (Math.abs(dragDistance) < 10) {
                    scrollOffset = this.dragStartScroll + dragDistance;
                }
            }
        }

        // Up and down keys step 14 px and, unlike drags, are clamped to 0..maxScroll.
        if (MainCanvas.keys[2]) {
            scrollOffset -= 14;
            keyScrolled = true;
        } else if (MainCanvas.keys[8]) {
            keyScrolled = true;
            scrollOffset += 14;
        }

        if (keyScrolled) {
            if (scrollOffset < 0) {
                scrollOffset = 0;
            }

            if (scrollOffset > maxScroll) {
                scrollOffset = maxScroll;
            }
        }

        // Velocity moves scrollTarget by a tenth of itself each frame and loses a tenth: 200 moves
        // 20 px, then 180 moves 18, until it drops below 10.
        if (this.velocity != 0) {
            // In overscroll the velocity brakes by a quarter and moves at a twentieth.
            if (scrollTarget < 0 || scrollTarget > maxScroll) {
                this.velocity -= this.velocity / 4;
                scrollTarget += this.velocity / 20;
                if (MathUtil.abs(this.velocity / 10) <= 1) {
                    this.velocity = 0;
                }
            }

            if (scrollTarget < 0) {
                // Overscroll is capped at half the panel height beyond either edge, where the
                // flick stops and the wanted position snaps to that edge.
                if (scrollTarget < -this.panelHeight / 2) {
                    scrollTarget = -this.panelHeight / 2;
                    scrollOffset = 0;
                    this.velocity = 0;
                }
            } else if (scrollTarget > maxScroll) {
                if (scrollTarget > maxScroll + this.panelHeight / 2) {
                    scrollTarget = maxScroll + this.panelHeight / 2;
                    scrollOffset = maxScroll;
                    this.velocity = 0;
                }
            } else {
                scrollTarget += this.velocity / 10;
            }

            scrollOffset = scrollTarget;
            this.velocity -= this.velocity / 10;
            if (this.velocity / 10 == 0) {
                this.velocity = 0;
            }
        } else if (scrollTarget < 0) {
            scrollOffset = 0;
        } else if (scrollTarget > maxScroll) {
            scrollOffset = maxScroll;
        }

        if (scrollTarget != scrollOffset) {
            // Moves a quarter of the gap per frame in sixteenths: gap 10 gives 40, so scrollTarget
            // gains 2 and 8 carries over; gap 8 plus that 8 gives 40 again.
            scrollStep = scrollOffset - scrollTarget << 2;
            scrollRemainder += scrollStep;
            scrollTarget += scrollRemainder >> 4;

            scrollRemainder &= 15;
        }

        super.update();
    }
    public final void paint(Graphics graphics) {
        int color, labelWidth;
        MainCanvas.background.paint(graphics);
        MainCanvas.framePainter.drawFrame(
                graphics,
                this.originX,
                this.originY,
                this.panelHeight,
                this.panelWidth,
                0,
                0,
                FrameStyle.getInstance().background,
                this.titleWidth, FrameStyle.headerHeight, 1, 1, FrameStyle.getInstance()
                        .borderColor, FrameStyle.getInstance().titleColor,
                this.title);
        // Clips to the body below the header, 4 px inside the frame sides, so scrolled rows never
        // cover the frame.
        graphics.setClip(this.originX + 4, this.originY + FrameStyle.headerHeight + 4 * Dimens.scale,
                this.panelWidth - 8,
                this.panelHeight
                        - FrameStyle.headerHeight
                        - 8 * Dimens.scale);
        graphics.translate(this.originX + this.contentInset, this.originY
                + FrameStyle.headerHeight);
        // Content is laid out in scroll space, so shifting by -scrollTarget scrolls everything at
        // once.
        graphics.translate(0, -scrollTarget);
        graphics.setColor(0);

        int i;
        TextLine line;
        int lineLeft;
        for (i = 0; i < this.textLines.size(); ++i) {
            // Only rows whose y lies between 10 px above the view and a panel height below it are
            // drawn.
            if ((line = (TextLine) this.textLines.elementAt(i)).y > scrollTarget - 10 && line.y < scrollTarget + this.panelHeight) {
                // "¶" followed by a hex colour is drawn as a separator line
                if (line.text.length() > 2 && line.text.substring(0, 1).equals("¶")) {
                    // A "¶" row needs at least two colour digits and spans the screen width less
                    // twice its x.
                    color = Integer.parseInt(line.text.substring(1, line.text.length()), 16);
                    FrameStyle.drawLine(line.x, line.y, MainCanvas.width - (line.x << 1), 1, color, graphics);
                } else {
                    lineLeft = line.x;
                    // Alignment 2 shifts the row to the middle of the body and 1 to its right
                    // edge; the value is also passed to drawString.
                    if (line.align == 2) {
                        lineLeft += (this.panelWidth - 30) / 2 + 4;
                    } else if (line.align == 1) {
                        lineLeft += this.panelWidth - 30 + 10;
                    }

                    if (line.text.length() > 2 && line.text.substring(0, 1).equals("Ę")) {
                        MainCanvas.itemFont.drawString(graphics, line.text.substring(1, line.text.length()), lineLeft, line.y, line.align);
                    } else if (line.text.length() > 1 && line.text.substring(0, 1).equals("0")) {
                        graphics.setColor(8654855);
                        labelWidth = MainCanvas.labelFont.stringWidth(line.text.substring(1)) + 20;
                        graphics.fillRect(lineLeft - labelWidth / 2, line.y + Dimens.rowHeight / 2 - Dimens.labelHeight / 2 - 1, labelWidth, MainCanvas.labelFont.getHeight());
                        MainCanvas.labelFont.drawString(graphics, line.text.substring(1), lineLeft, line.y + Dimens.rowHeight / 2 - Dimens.fontHeight / 2, line.align);
                    } else {
                        MainCanvas.textFont.drawString(graphics, line.text, lineLeft, line.y, line.align);
                    }
                }
            }
        }

        ImageItem item;
        for (i = 0; i < this.imageItems.size(); ++i) {
            // Images are drawn when any part overlaps the view; x is column times half the body
            // width, matched by the stored anchor.
            if ((item = (ImageItem) this.imageItems.elementAt(i)).y + item.height > scrollTarget && item.y < scrollTarget + this.panelHeight) {
                graphics.drawImage((Image) this.images.get(String.valueOf(item.id)),
                        item.column * ((this.panelWidth - (this.contentInset << 1)) / 2),
                        item.y,
                        item.anchor);
            }
        }

        super.paint(graphics);
    }
    /**
     * Zeroes all shared state, lineHeight included, so a new page must be constructed before text
     * can be laid out again.
     */
    public static void clears() {
        instance = null;
        scrollOffset = 0;
        scrollTarget = 0;
        scrollRemainder = 0;
        scrollStep = 0;
        maxScroll = 0;
        easeOffset = 0;
        lineHeight = 0;
    }

    static {
        // Registers the class under id 16, then sets the default lineHeight.
        Static.regClass(16);
        cinitclone();
    }
}
