/*
 * Sends the login request: it clears the dialog and closes the menu, then reads account and
 * password from the AccountScreen it was built with and queues them through the shared Service
 * writer under command -30.
 */
package Nothing;

import Nothing.main.GameCanvas;

public final class LoginCommand
    implements Command
{

    LoginCommand(AccountScreen accountScreen)
    {
        screenState = accountScreen;
    }

    public final void execute()
    {
        GameCanvas.clearDialog();
        GameCanvas.closeMenu();
        // The screen input is applied before the fields are read, so the message carries the
        // current text. Both values are lowercased.
        AccountScreen.applyInput(screenState);
        PacketWriter writer = Service.getInstance();
        String account = screenState.accountField.getText().toLowerCase();
        String password = screenState.passwordField.getText().toLowerCase();
        // The payload is two UTF strings, account first, then password; flush hands the message to
        // the Session.
        writer.begin((byte)-30);
        writer.writeString(account);
        writer.writeString(password);
        writer.flush();
    }

    private AccountScreen screenState;
}
