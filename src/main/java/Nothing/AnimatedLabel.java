/*
 * Draws a floating label at a world position: a marker image, an arrow and the label text, with
 * the arrow and text bobbing up and down as tick advances an eight-step frame counter that paint
 * reads.
 */
package Nothing;

import Nothing.main.GameCanvas;

import javax.microedition.lcdui.Graphics;

public final class AnimatedLabel extends GameObject
{

    public AnimatedLabel(String s, int i, int j)
    {
        this.x = i;
        this.y = j;
        label = s;
        // Starts the bob cycle at a random frame from Utils.random(8), so labels created together
        // need not move in step.
        frame = (byte)Utils.random(8);
    }

    public final void tick()
    {
        // Counts 0..7 and wraps back to 0.
        frame++;
        if(frame >= 8)
            frame = 0;
    }

    public final void paint(Graphics g)
    {
        // Preference slot 1 set to 1 hides every label.
        if(Preferences.getInstance().values[1] == 1)
            return;
        Menu.getInstance();
        // Skips drawing when the scaled point lies outside the camera view; the bottom edge gets
        // 10 extra pixels of slack.
        if(x * ScreenConfig.scale < Camera.getInstance().x || x * ScreenConfig.scale > Camera.getInstance().x + GameCanvas.width || y * ScreenConfig.scale < Camera.getInstance().y || y * ScreenConfig.scale > Camera.getInstance().y + GameCanvas.height + 10)
            return;
        g.drawImage(GameData.markerImage, x * ScreenConfig.scale, y * ScreenConfig.scale, 3);
        // frame / 2 gives a 0..3 pixel bob before scaling; for example, frame 7 lifts the arrow to
        // y - 7 instead of y - 10.
        if(SpriteCache.getInstance().arrow != null)
            SpriteCache.getInstance().arrow.drawFrame(0, x * ScreenConfig.scale, (y - 10 + (int)(frame / 2)) * ScreenConfig.scale, 0, 33, g);
        GameCanvas.font.drawString(g, label, x * ScreenConfig.scale, (y - 32 + (int)(frame / 2)) * ScreenConfig.scale, 2);
    }

    private String label;
    private byte frame;
}
