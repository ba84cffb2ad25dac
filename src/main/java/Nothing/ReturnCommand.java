/*
 * Tells the given GameScreen to go back when run.
 */
package Nothing;

public final class ReturnCommand
    implements Command
{

    ReturnCommand(GameScreen screen)
    {
        this.screen = screen;
    }

    public final void execute()
    {
        screen.goBack();
    }

    private GameScreen screen;
}
