/*
 * Opens the support FAQ page in the platform browser, passing the midlet's provider as a query
 * parameter.
 */
package Nothing;

import Nothing.main.GameMidlet;

public final class OpenFaqCommand
    implements Command
{

    OpenFaqCommand()
    {
    }

    public final void execute()
    {
        GameMidlet.openUrl("http://wap.vendor.example/faqs.php?provider=" + GameMidlet.provider);
    }
}
