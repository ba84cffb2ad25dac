package Nothing;

import java.io.IOException;

import Nothing.main.GameCanvas;

/**
 * Takes each message from the server: the login's answers here, the game's codes to the
 * registered game handler.
 */
public final class Controller {
    private static Controller instance;
    public MessageHandler gameHandler;

    public static Controller getInstance() {
        if (instance == null) {
            instance = new Controller();
        }
        return instance;
    }

    /**
     * A message that cannot be read is printed and dropped.
     */
    public final void onMessage(Message message) {
        try {
            handle(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void handle(Message message) throws IOException {
        switch (message.command) {
            case -30:
                // The login was accepted.
                LoginState.getInstance().loggedIn = true;
                GameScreen.getInstance().enter();
                break;
            case 5:
                // The support phone that request 5 asked for; the call goes out now.
                AccountScreen screen = AccountScreen.getInstance();
                screen.supportPhone = message.reader.readUTF();
                GameCanvas.hideWaitDialog();
                new CallCommand(screen).execute();
                break;
            default:
                if (gameHandler != null) {
                    gameHandler.handlePacket(message);
                }
        }
    }
}
