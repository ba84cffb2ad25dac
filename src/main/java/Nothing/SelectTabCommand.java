/*
 * Asks the server for the tab with the stored index.
 */
package Nothing;

public final class SelectTabCommand
    implements Command
{

    SelectTabCommand(int i)
    {
        tabIndex = i;
    }

    public final void execute()
    {
        Service.getInstance().requestTab(tabIndex);
    }

    private final int tabIndex;
}
