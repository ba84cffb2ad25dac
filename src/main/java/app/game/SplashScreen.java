package app.game;

import app.game.main.Game;
import Nothing.main.GameMidlet;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The splash screen.
 */
public final class SplashScreen extends Screen {
	static { Static.regClass(89); cinitclone(); }

	public static SplashScreen instance;
	
	/** The tick counter. */
	public int tick;
	
	/** The logo image. */
	public static Image logoImage;
	
	public static boolean loaded;
	
	/**
	 * Gets the splash screen.
	 * 
	 * @return SplashScreen
	 */
	public static SplashScreen getInstance() {
		if (instance == null) {
			instance = new SplashScreen();
			return instance;
		}
		return instance;
	}
	
	/**
	 * Constructs a new SplashScreen.
	 */
	public SplashScreen() {
		tick = 0;
	}

	/**
	 * Enters the splash screen and resets the canvas.
	 * 
	 * @return void
	 */
	public final void enter() {
		// Pending popups and canvas state are dropped before the splash starts.
		Game.popups.removeAllElements();
		Game.popupIndex = 0;
		Game.canvas.reset();
		
		MenuScreen.resetRequired = true;

		try {
			// If loading fails, the trace is printed and entering continues with logoImage
			// unchanged.
			logoImage = Image.createImage("" + Resources.getPath() + "/on/logo.on");
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		super.enter();
	}
	
	/**
	 * Update the splash screen.
	 * 
	 * @return void
	 */
	public final void update() {
		// The background loads on the first update. The update that sees tick 22 copies the screen
		// size to TileMap and then enters the menu.
		if (tick > 21) {
			TileMap.viewWidth = GameMidlet.screen.width;
			TileMap.viewHeight = GameMidlet.screen.height;
			MenuScreen.getInstance().enter();
		} else if (tick == 0) {
			Game.background.load();
		}
		tick++;
	}
	
	/**
	 * Paint the background and, after the first ticks, the logo.
	 * 
	 * @param g Current graphics
	 * @return void
	 */
	public final void paint(Graphics g) {
		Game.background.paint(g);
		
		// The logo is drawn only from tick 2 on, centred on the screen.
		if (tick > 1) {
			g.drawImage(logoImage, Game.centerX, Game.height / 2, Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	public static void cinitclone() {}

	public static void clears() { instance = null;
		logoImage=null; loaded=false;
	}
}
