/*
 * Handles the account screen's call action: it dials the support phone if one is known, and
 * otherwise asks the server for it with request 5.
 */
package Nothing;

import Nothing.main.GameCanvas;
import Nothing.main.GameMidlet;

public final class CallCommand
    implements Command
{

    CallCommand(AccountScreen accountScreen)
    {
        screen = accountScreen;
    }

    public final void execute()
    {
        // A non-empty supportPhone is opened as a tel: URL and nothing is sent.
        if(!screen.supportPhone.equals(""))
        {
            GameMidlet.openUrl("tel:" + screen.supportPhone);
        } else
        {
            // Before login, a waiting dialog replaces the menu; after login, only the current
            // dialog is cleared.
            if(!LoginState.getInstance().loggedIn)
            {
                GameCanvas.showWaiting(Texts.pleaseWait);
                GameCanvas.closeMenu();
            } else
            {
                GameCanvas.clearDialog();
            }
            Service.getInstance().sendRequest((byte)5, null);
        }
    }

    private AccountScreen screen;
}
