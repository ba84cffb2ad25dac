/*
 * A framed, scrollable dialog that turns a marked-up content string into wrapped TextLine rows and
 * positioned ImageItem entries, shrinks and centres itself around that content, and scrolls by
 * keys, drag and fling. setContent must run before update and paint, because it fills both
 * vectors, stores the image table and computes the frame geometry and maxScroll. update moves
 * scrollPos, the wanted offset, and eases scrollTarget, the drawn offset, toward it. paint
 * translates by scrollTarget and draws only rows near the visible band. One shared instance comes
 * from getInstance, scroll state lives in static fields reset by clears, and onEvent either
 * discards everything (0) or dispatches pageType (1).
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.game.ActionDispatcher;
import app.game.FrameStyle;
import app.game.ImageItem;
import app.game.Labels;
import app.game.MathUtil;
import app.game.TextLine;
import main.Game;

public final class TextViewScreen extends Screen
{

    /**
     * Resets the singleton and the static scroll state so the next getInstance starts fresh;
     * lineSpacing drops to 0 here and is set again by the constructor.
     */
    public static void clears()
    {
        instance = null;
        scrollPos = 0;
        scrollTarget = 0;
        scrollVelocity = 0;
        scrollDelta = 0;
        maxScroll = 0;
        bounceVelocity = 0;
        lineSpacing = 0;
    }


    /**
     * lineSpacing overwrites the static default of 14 with the font height; the left command
     * carries id 0, which onEvent treats as close.
     */
    public TextViewScreen()
    {
        layout();
        leftCommand = new ActionItem(Labels.cancel, 0);
        lineSpacing = Dimens.fontHeight;
    }

    public final void layout()
    {
        // These are upper bounds taken from the screen, less a 20 pixel margin; setContent narrows
        // width to fit short text and never calls this again.
        width = Game.width - 20;
        height = Game.height - Game.softKeyHeight - 20;
    }

    private void addParagraphs(String s)
    {
        int i;
        String s2;
        int j;
        for(; (i = s.indexOf("\u0118")) != -1; s = s2.substring(j + 1))
        {
            addSegments(s.substring(0, i), "");
            if((j = (s2 = s.substring(i + 1)).indexOf("\n")) == -1)
            {
                addSegments(s2, "\u0118");
                return;
            }
            addSegments(s2.substring(0, j), "\u0118");
        }

        addSegments(s, "");
    }

    private void addSegments(String s, String s2)
    {
        while(!s.equals(""))
        {
            int i = s.indexOf("\u0119");
            if(i == -1)
            {
                addWrappedLines(s, s2, 0);
                return;
            }
            String s3 = s.substring(0, i);
            if(!s3.equals(""))
                addWrappedLines(s3, s2, 0);
            // the digit after the marker selects the alignment of the following line
            int j = Integer.parseInt(s.substring(i + 1, i + 2));
            String s4 = s.substring(i + 2, s.length());
            int k;
            if((k = s4.indexOf("\n")) == -1)
            {
                addWrappedLines(s4, s2, j);
                return;
            }
            addWrappedLines(s4.substring(0, k), s2, j);
            s = s4.substring(k + 1);
        }
    }

    /**
     * Wraps to the text column width and adds one TextLine per wrapped line. textY is
     * pre-incremented, so each row sits lineSpacing below the previous one. The prefix s2 is
     * attached after measuring, so it never counts toward maxLineWidth.
     */
    private void addWrappedLines(String s, String s2, int i)
    {
        boolean flag = false;
        String as[];
        // The font is chosen by whether the raw text contains "tem", and the same font is then
        // used to measure each wrapped line.
        if(s.indexOf("tem") != -1)
        {
            flag = true;
            as = Game.itemFont.wrap(s, width - 30 - 8 * Dimens.scale);
        } else
        {
            as = Game.textFont.wrap(s, width - 30 - 8 * Dimens.scale);
        }
        for(int k = 0; k < as.length; k++)
        {
            int l;
            if(flag)
                l = Game.itemFont.stringWidth(as[k]);
            else
                l = Game.textFont.stringWidth(as[k]);
            if(l > maxLineWidth)
                maxLineWidth = l;
            TextLine textitem;
            (textitem = new TextLine(textLeft, (textY += lineSpacing), s2 + as[k])).align = i;
            textItems.addElement(textitem);
        }

    }

    /**
     * hashtable maps decimal id strings to images; a mode of -1 shows no confirm command, and any
     * other value is stored in pageType for onEvent 1.
     */
    public final void setContent(Hashtable hashtable, String title, String s2, byte mode)
    {
        frameCount = 0;
        rightItem = null;
        if(mode != -1)
            rightItem = new ActionItem(Labels.confirm, 1);
        pageType = mode;
        maxLineWidth = 0;
        // The title tab is the title width plus 20*scale, but never narrower than 50+20*scale.
        titleWidth = Game.textFont.stringWidth(title) + 20 * Dimens.scale;
        if(titleWidth < 50 + 20 * Dimens.scale)
            titleWidth = 50 + 20 * Dimens.scale;
        images = hashtable;
        this.title = title;
        content = s2;
        textItems.removeAllElements();
        imageItems.removeAllElements();
        int i;
        boolean flag = false;
        textLeft = 0;
        // Starting at -10 places the first row at lineSpacing-10, since addWrappedLines increments
        // before use.
        textY = -10;
        // sections separated by \u00b5 alternate between text and "key,anchor,sameRow" image entries
        while((i = s2.indexOf("\u00b5")) != -1)
        {
            String s3 = s2.substring(0, i);
            s2 = s2.substring(i + 1, s2.length());
            if(flag)
            {
                // The image entry is "key,anchor,sameRow"; the key must parse as an integer,
                // because it also becomes the ImageItem id used to look the image up again in
                // paint.
                int j = s3.indexOf(",");
                String s4 = s3.substring(0, j);
                String s7 = s3.substring(j + 1, s3.length());
                int k = s7.indexOf(",");
                int l = Integer.parseInt(s7.substring(0, k));
                int j1 = Integer.parseInt(s7.substring(k + 1, s7.length()));
                Image image = (Image)images.get(s4);
                // The column becomes 0 for left, 1 for HCENTER and 2 for RIGHT; paint multiplies
                // it by half the content width.
                int i2 = 0;
                if(l == (Graphics.TOP | Graphics.HCENTER))
                    i2 = 1;
                else
                if(l == (Graphics.TOP | Graphics.RIGHT))
                    i2 = 2;
                ImageItem imageitem = new ImageItem(Integer.parseInt(s4), i2, textY + lineSpacing + 5, l);
                imageitem.height = image.getHeight();
                // A non-zero sameRow bottom-aligns this image with the previous one and pushes the
                // previous one down when this one is taller. Example: previous height 20 at y 100
                // and new height 30 gives previous.y 110 and new y 100, so both bottoms sit at
                // 130.
                if(j1 != 0)
                {
                    ImageItem previous = (ImageItem)imageItems.elementAt(imageItems.size() - 1);
                    int previousHeight = ((Image)images.get(String.valueOf(previous.id))).getHeight();
                    if(image.getHeight() > previousHeight)
                        previous.y += image.getHeight() - previousHeight;
                    imageitem.y = previous.y + previousHeight - image.getHeight();
                }
                // Text resumes under the image, so the next row lands at bottom-10+lineSpacing.
                textY = (imageitem.y + image.getHeight()) - 10;
                imageItems.addElement(imageitem);
                // Clearing s3 keeps the image spec from also being added as text.
                s3 = "";
            }
            flag = !flag;
            while(true)
            {
                int i1;
                if((i1 = s3.indexOf("\u00b6")) != -1)
                {
                    String s5 = s3.substring(0, i1);
                    s3 = s3.substring(i1 + 1, s3.length());
                    try
                    {
                        // only a hex colour becomes a separator line; other text falls to the catch
                        Integer.parseInt(s5, 16);
                        addParagraphs("\u00b6" + s5);
                        // A separator row takes only half a line of vertical space.
                        textY -= lineSpacing / 2;
                        continue;
                    }
                    catch(Exception exception)
                    {
                        addParagraphs(s5);
                        continue;
                    }
                }
                // The final character of the leftover text is dropped before it is added.
                if(!s3.equals(""))
                    addParagraphs(s3.substring(0, s3.length() - 1));
                if(s2.indexOf("\u00b5") != -1 || s2.indexOf("\u00b6") == -1)
                    break;
                s3 = s2;
                s2 = "";
            }
        }

        addParagraphs(s2);
        contentInset = 9 * Dimens.scale;
        // Width shrinks to the widest row (at least 140*scale) plus 20*scale only if that row is
        // at least 120 and narrower than width-30.
        if(maxLineWidth < 140 * Dimens.scale)
            maxLineWidth = 140 * Dimens.scale;
        if(maxLineWidth >= 120 && maxLineWidth < width - 30)
        {
            width = maxLineWidth + 20 * Dimens.scale;
            contentInset = 10 * Dimens.scale;
        }
        // Content height is textY+10 plus two line spacings; the frame shrinks to that plus 20,
        // with a floor of 80*scale+softKeyHeight.
        if(textY + 10 + (lineSpacing << 1) < height - 30)
            height = textY + 10 + (lineSpacing << 1) + 20;
        if(height < 80 * Dimens.scale + Game.softKeyHeight)
            height = 80 * Dimens.scale + Game.softKeyHeight;
        // maxScroll is how far the text runs past the visible band. Example: textY 300, height
        // 200, header 30, margin 5, spacing 14 gives a band of 132 and a maxScroll of 168.
        maxScroll = textY - (height - FrameStyle.headerHeight - 2 * Dimens.margin - (lineSpacing << 1));
        if(maxScroll < 0)
            maxScroll = 0;
        scrollPos = 0;
        scrollTarget = 0;
        // Centres the frame in the area above the soft keys.
        left = (Game.width - width) / 2;
        top = (Game.height - Game.softKeyHeight - height) / 2;
        lastUpdateTime = System.currentTimeMillis();
    }

    public final void update()
    {
        if(System.currentTimeMillis() - lastUpdateTime >= 1000L)
            lastUpdateTime = System.currentTimeMillis();
        frameCount++;
        boolean flag = false;
        // The value halves toward zero each frame: 8, 4, 2, 1, 0.
        if(bounceVelocity != 0)
            bounceVelocity += -bounceVelocity >> 1;
        // Negative values stall at -1, because -(-1)>>1 is 0, so -1 is forced to 0.
        if(bounceVelocity == -1)
            bounceVelocity = 0;
        // A press inside the frame starts a drag anchored at the current drawn offset.
        if(Game.pointerPressed && Game.isPointerIn(left, top, width, height) && !dragging)
        {
            dragStartTarget = scrollTarget;
            dragging = true;
            flingSpeed = 0;
        }
        if(dragging)
        {
            int i = Game.getDragDistance();
            if(Game.pointerDragged)
            {
                // The pointer is sampled every third tick; the release uses the gap since the last
                // sample to judge a fling.
                if(Game.tick % 3 == 0)
                {
                    touchPos = Game.pointerY;
                    touchFrame = frameCount;
                }
                scrollPos = dragStartTarget + i;
                flingSpeed = 0;
                // Past either end, the drag follows at half distance as a rubber band.
                if(scrollPos < 0 || scrollPos > maxScroll)
                    scrollPos = dragStartTarget + i / 2;
                scrollTarget = scrollPos;
            }
            if(Game.pointerReleased)
            {
                dragging = false;
                int j = frameCount - touchFrame;
                int k;
                // A fling needs more than 40 pixels within 1 to 9 frames while inside the range.
                // Example: 60 pixels over 3 frames gives a flingSpeed of 200.
                if(MathUtil.abs(k = touchPos - Game.pointerY) > 40 && j > 0 && j < 10 && scrollPos > 0 && scrollPos < maxScroll)
                    flingSpeed = (k / j) * 10;
                touchFrame = -1;
                // Moves under 10 pixels are treated as a tap, and the position snaps to the drag
                // result.
                if(Math.abs(i) < 10)
                    scrollPos = dragStartTarget + i;
            }
        }
        // Keys 2 and 8 step 14 pixels, clamped to 0..maxScroll.
        if(Game.keys[2])
        {
            scrollPos -= 14;
            flag = true;
        } else
        if(Game.keys[8])
        {
            flag = true;
            scrollPos += 14;
        }
        if(flag)
        {
            if(scrollPos < 0)
                scrollPos = 0;
            if(scrollPos > maxScroll)
                scrollPos = maxScroll;
        }
        // flingSpeed is in tenths of a pixel per frame: 200 moves 20 and decays to 180. Out of
        // range it loses a quarter each frame, and overscroll is capped at half the height, where
        // scrollPos snaps to the end so the easing pulls back.
        if(flingSpeed != 0)
        {
            if(scrollTarget < 0 || scrollTarget > maxScroll)
            {
                flingSpeed -= flingSpeed / 4;
                scrollTarget += flingSpeed / 20;
                if(MathUtil.abs(flingSpeed / 10) <= 1)
                    flingSpeed = 0;
            }
            if(scrollTarget < 0)
            {
                if(scrollTarget < -height / 2)
                {
                    scrollTarget = -height / 2;
                    scrollPos = 0;
                    flingSpeed = 0;
                }
            } else
            if(scrollTarget > maxScroll)
            {
                if(scrollTarget > maxScroll + height / 2)
                {
                    scrollTarget = maxScroll + height / 2;
                    scrollPos = maxScroll;
                    flingSpeed = 0;
                }
            } else
            {
                scrollTarget = scrollTarget + flingSpeed / 10;
            }
            scrollPos = scrollTarget;
            flingSpeed -= flingSpeed / 10;
            if(flingSpeed / 10 == 0)
                flingSpeed = 0;
        } else
        if(scrollTarget < 0)
            scrollPos = 0;
        else
        if(scrollTarget > maxScroll)
            scrollPos = maxScroll;
        // Easing adds four times the gap to an accumulator, advances the target by the
        // accumulator's sixteenths and keeps the low four bits as a remainder. Example: a gap of
        // 100 gives 400, so the target moves 25, a quarter of the gap each frame.
        if(scrollTarget != scrollPos)
        {
            scrollDelta = scrollPos - scrollTarget << 2;
            scrollVelocity += scrollDelta;
            scrollTarget += scrollVelocity >> 4;
            scrollVelocity &= 0xf;
        }
        super.update();
    }

    public final void paint(Graphics g)
    {
        Game.background.paint(g);
        Game.framePainter.drawFrame(g, left, top, height, width, 0, 0, FrameStyle.getInstance().background, titleWidth, FrameStyle.headerHeight, 1, 1, FrameStyle.getInstance().borderColor, FrameStyle.getInstance().titleColor, title);
        // Clips to the frame interior below the header, then translates so rows and images draw in
        // content coordinates offset by scrollTarget.
        g.setClip(left + 4, top + FrameStyle.headerHeight + 4 * Dimens.scale, width - 8, height - FrameStyle.headerHeight - 8 * Dimens.scale);
        g.translate(left + contentInset, top + FrameStyle.headerHeight);
        g.translate(0, -scrollTarget);
        g.setColor(0);
        int i = 0;
        for(int j = textItems.size(); i < j; i++)
        {
            TextLine textitem;
            // Only rows from 10 above the band to one frame height below it are drawn.
            if(( textitem = (TextLine)textItems.elementAt(i)).y > scrollTarget - 10 && textitem.y < scrollTarget + height )
                if(textitem.text.length() > 2 && textitem.text.substring(0, 1).equals("\u00b6"))
                {
                    // a line holding a hex colour draws a separator bar
                    int i1 = Integer.parseInt(textitem.text.substring(1, textitem.text.length()), 16);
                    FrameStyle.drawLine(textitem.x, textitem.y, Game.width - (textitem.x << 1), 1, i1, g);
                } else
                {
                    int k = textitem.x;
                    // Alignment 2 moves the anchor to the middle of the text column, and alignment
                    // 1 moves it to the right edge.
                    if(textitem.align == 2)
                        k += (width - 30) / 2 + 4;
                    else
                    if(textitem.align == 1)
                        k += width - 30 + 10;
                    if(textitem.text.length() > 2 && textitem.text.substring(0, 1).equals("\u0118"))
                    {
                        Game.itemFont.drawString(g, textitem.text.substring(1, textitem.text.length()), k, textitem.y, textitem.align);
                        continue;
                    }
                    // A row starting with "0" is drawn as a label on a filled bar 20 pixels wider
                    // than the text, centred on the anchor.
                    if(textitem.text.length() > 1 && textitem.text.substring(0, 1).equals("0"))
                    {
                        g.setColor(8654855);
                        int j1 = Game.labelFont.stringWidth(textitem.text.substring(1)) + 20;
                        g.fillRect(k - j1 / 2, textitem.y + Dimens.rowHeight / 2 - Dimens.labelHeight / 2 - 1, j1, Game.labelFont.getHeight());
                        Game.labelFont.drawString(g, textitem.text.substring(1), k, textitem.y + Dimens.rowHeight / 2 - Dimens.fontHeight / 2, textitem.align);
                    } else
                    {
                        Game.textFont.drawString(g, textitem.text, k, textitem.y, textitem.align);
                    }
                }
        }

        int l = 0;
        for(int k1 = imageItems.size(); l < k1; l++)
        {
            ImageItem imageitem;
            // The image x is its column times half the content width, with its stored anchor.
            if(( imageitem = (ImageItem)imageItems.elementAt(l)).y + imageitem.height > scrollTarget  && imageitem.y < scrollTarget + height)
                g.drawImage((Image)images.get(String.valueOf(imageitem.id)), imageitem.column * ((width - contentInset * 2) / 2), imageitem.y, imageitem.anchor);
        }

        super.paint(g);
    }

    /**
     * Creates the shared instance on first use.
     */
    public static TextViewScreen getInstance()
    {
        if(instance == null)
        {
            instance = new TextViewScreen();
            return instance;
        } else
        {
            return instance;
        }
    }

    /**
     * Event 0 comes from the cancel command. It clears the caller's image table, which is the same
     * object stored by setContent, and drops the instance, so the next getInstance rebuilds it.
     * Event 1 dispatches pageType and leaves the screen open.
     */
    public final void onEvent(int i, int j)
    {
        switch(i)
        {
        case 0:
            textItems.removeAllElements();
            imageItems.removeAllElements();
            images.clear();
            Game.activeDialog = null;

            Game.closeDialog();
            instance = null;
            return;

        case 1:
            ActionDispatcher.getInstance().dispatch(pageType);
            break;
        }
    }

    /**
     * Keyed by the decimal string of each ImageItem id.
     */
    public Hashtable images;
    public String title = "";
    public String content = "";
    private int left;
    private int contentInset;
    private int top;
    private int width;
    private int height;
    private int textLeft = 5;
    private int textY = 5;
    private int titleWidth = 30;
    public byte pageType;
    private Vector textItems = new Vector();
    private Vector imageItems = new Vector();
    private int maxLineWidth = 0;
    private int dragStartTarget = 0;
    /**
     * scrollPos is the offset the input wants, and scrollTarget is the offset actually drawn; both
     * are static, so they are shared across instances.
     */
    private static int scrollPos;
    private static int scrollTarget;
    private static int scrollVelocity;
    private static int scrollDelta;
    private static int maxScroll;
    private boolean dragging = false;
    private int touchPos;
    private int touchFrame;
    /**
     * Measured in tenths of a pixel per frame; 0 means no fling is in progress.
     */
    private int flingSpeed;
    private static int bounceVelocity;
    private static int lineSpacing;
    private int frameCount;
    private static TextViewScreen instance=null;
    private long lastUpdateTime;
    /**
     * Sets the default lineSpacing of 14 before any constructor replaces it.
     */
    static 
    {
        Static.regClass(16);
        cinitclone();
    }

    public static void cinitclone()
    {
        lineSpacing = 14;
    }
    
}
