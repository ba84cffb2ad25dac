/*
 * Runs the chosen entry of the menu it was built with.
 */
package Nothing;

public final class MenuSelectCommand
    implements Command
{

    MenuSelectCommand(Menu menu)
    {
        this.menu = menu;
    }

    public final void execute()
    {
        // The menu is closed before the entry's command runs, so a command that opens another menu
        // is not closed at once.
        menu.close();
        ((MenuItem)menu.items.elementAt(menu.selectedIndex)).command.execute();
    }

    private Menu menu;
}
