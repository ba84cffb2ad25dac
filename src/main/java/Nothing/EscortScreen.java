/*
 * Extends the game screen with the local player's escort and a frame animation. update advances
 * one image per imageDelay milliseconds while mode is 2, and ends the animation after the last
 * image; paint draws the current image over the game, bottom-centred at imageX, imageY relative to
 * the camera.
 */
package Nothing;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import Nothing.main.GameCanvas;

/**
 * The game screen while the local player escorts: its escort, and the images of a transform
 * shown one after another, imageDelay milliseconds each.
 */
public final class EscortScreen extends GameScreen {
    private static EscortScreen instance;
    public Escort myEscort;
    /**
     * The time of the last frame change, compared against imageDelay in update.
     */
    public long startTime;
    public int frameIndex;
    /**
     * 2 plays the images; update sets it to 0 after the last one.
     */
    public int mode;
    public Image[] images;
    /**
     * Per-image states kept beside images; nothing here reads them.
     */
    public byte[] imageStates;
    public int imageDelay;
    public int imageX;
    public int imageY;
    public MenuItem menuItem;
    public MenuItem backItem;
    public MenuItem closeItem;

    public static EscortScreen getInstance() {
        if (instance == null) {
            instance = new EscortScreen();
        }
        return instance;
    }

    public EscortScreen() {
        // The menu entry runs this screen's own execute; back and close both return through a
        // ReturnCommand to this screen.
        menuItem = new MenuItem(Texts.menuLabel, this);
        backItem = new MenuItem(Texts.backLabel, new ReturnCommand(this));
        closeItem = new MenuItem(Texts.closeLabel, new ReturnCommand(this));
        // The right soft key starts as back.
        rightItem = backItem;
    }

    /**
     * The first escort whose owner has this id.
     */
    public static Escort findEscort(int ownerId) {
        // Walks the inherited escorts list in order; escorts with no owner are skipped, and null
        // means none matched.
        for (int i = 0; i < escorts.size(); ++i) {
            Escort escort = (Escort) escorts.elementAt(i);
            if (escort.owner != null && escort.owner.id == ownerId) {
                return escort;
            }
        }
        return null;
    }

    /**
     * Shows the escort from where the local player stands.
     */
    public final void refresh() {
        if (GameCanvas.currentScreen != this) {
            // enter runs only when this screen is not already current, and the camera is recentred
            // either way.
            enter();
        }
        Camera.follow();
    }

    public final void update() {
        super.update();
        // Example: with imageDelay 200 and 3 images, frames 0, 1, 2 show for about 200 ms each;
        // the third change brings frameIndex to 3 and ends the animation.
        if (mode == 2 && System.currentTimeMillis() - startTime >= imageDelay) {
            startTime = System.currentTimeMillis();
            if (++frameIndex >= images.length) {
                mode = 0;
            }
        }
    }

    public final void paint(Graphics g) {
        super.paint(g);
        // The bound check skips drawing during the update in which frameIndex has just passed the
        // last image.
        if (mode == 2 && frameIndex < images.length) {
            g.drawImage(images[frameIndex], imageX - Camera.x, imageY - Camera.y, Graphics.HCENTER | Graphics.BOTTOM);
        }
    }
}
