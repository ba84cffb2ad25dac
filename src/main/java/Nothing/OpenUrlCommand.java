/*
 * Sends a request of type 4 with the stored URL, after showing a waiting dialog or clearing the
 * current one.
 */
package Nothing;

import Nothing.main.GameCanvas;

public final class OpenUrlCommand
    implements Command
{

    OpenUrlCommand(String s)
    {
        url = s;
    }

    public final void execute()
    {
        // Before login, a waiting dialog replaces the menu; after login, only the current dialog
        // is cleared.
        if(!LoginState.getInstance().loggedIn)
        {
            GameCanvas.showWaiting(Texts.pleaseWait);
            GameCanvas.closeMenu();
        } else
        {
            GameCanvas.clearDialog();
        }
        Service.getInstance().sendRequest((byte)4, url);
    }

    private final String url;
}
