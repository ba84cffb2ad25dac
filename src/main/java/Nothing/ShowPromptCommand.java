/*
 * Shows the prompt text as a message.
 */
package Nothing;

import Nothing.main.GameCanvas;

public final class ShowPromptCommand
    implements Command
{

    ShowPromptCommand()
    {
    }

    public final void execute()
    {
        GameCanvas.showMessage(Texts.promptText);
    }
}
