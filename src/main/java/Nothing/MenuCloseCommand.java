/*
 * Closes the menu it was built with when run.
 */
package Nothing;

public final class MenuCloseCommand
    implements Command
{

    MenuCloseCommand(Menu menu)
    {
        this.menu = menu;
    }

    public final void execute()
    {
        menu.close();
    }

    private Menu menu;
}
