package app.game;

import app.game.main.Game;
import Nothing.GameService;
import Nothing.main.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import javax.microedition.lcdui.Display;

/**
 * TextInputListener listens for commands from a
 * text input form.
 */
public final class TextInputListener implements CommandListener {
	
	/** OK command. */
	private final Command okCommand;
	
	/** The input text field. */
	private final TextField textField;

	/**
	 * Constructs a TextInputListener with the given command
	 * and text field.
	 * 
	 * @param okCmd {@link Command} OK
	 * @param text {@link TextField} Input text field
	 */
	TextInputListener(Command okCmd, TextField text) {
		okCommand = okCmd;
		textField = text;
	}

	/**
	 * Sends the message and returns the display to the canvas.
	 * 
	 * @param cmd {@link Command}
	 * @param displayable {@link Displayable}
	 */
	public final void commandAction(Command cmd, Displayable displayable) {
		if (cmd == okCommand) {
			// OK with empty text returns early, so the input form stays on screen.
			if ((textField.getString().equals(""))) {
				return;
			}
			// The entered text is sent with code 2.
			GameService.getInstance().send((byte) 2, textField.getString());
		}
		
		Game.canvas.setFullScreenMode(true);
		Display.getDisplay(GameMidlet.instance).setCurrent(Game.canvas);
	}
}
