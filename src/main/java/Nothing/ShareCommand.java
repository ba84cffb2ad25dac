package Nothing;

import Nothing.main.GameCanvas;

public final class ShareCommand
    implements Command
{

    ShareCommand(AccountScreen accountScreen)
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
        String s = screenState.accountField.getText().toLowerCase();
        String s1 = screenState.passwordField.getText().toLowerCase();
        writer.begin((byte)-30);
        writer.writeString(s);
        writer.writeString(s1);
        writer.flush();
    }

    private AccountScreen screenState;
}
