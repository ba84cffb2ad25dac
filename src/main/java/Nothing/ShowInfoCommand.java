/*
 * Shows the info message, then clears the ResourceManager cache.
 */
package Nothing;

import Nothing.main.GameCanvas;

public final class ShowInfoCommand
    implements Command
{

    ShowInfoCommand()
    {
    }

    public final void execute()
    {
        GameCanvas.showMessage(Texts.infoTitle + Texts.infoText);
        ResourceManager.clearCache();
    }
}
