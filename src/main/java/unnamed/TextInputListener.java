/*
 * Listens for commands on a text input screen. OK sends the field's text to GameService with code
 * 2. Any command other than OK, and an OK that follows a send, turns full-screen mode back on and
 * makes the game canvas current.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import javax.microedition.lcdui.Display;

import main.Game;
import Nothing.GameService;
import Nothing.main.GameMidlet;

public final class TextInputListener implements CommandListener {
    private final Command okCommand;
    private final TextField inputField;

    TextInputListener(final Command okCommand, final TextField inputField) {
        this.okCommand = okCommand;
        this.inputField = inputField;
    }

    public final void commandAction(final Command command, final Displayable displayable) {
        if (command == this.okCommand) {
            // An OK with an empty field returns early, so the input screen stays shown and nothing
            // is sent.
            if (this.inputField.getString().equals("")) {
                return;
            }
            GameService.getInstance().send((byte) 2, this.inputField.getString());
        }
        Game.canvas.setFullScreenMode(true);
        Display.getDisplay(GameMidlet.instance).setCurrent(Game.canvas);
    }
}
