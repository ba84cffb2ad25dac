/*
 * Resets the given GameScreen when run.
 */
package Nothing;

public final class ResetCommand
    implements Command
{

    ResetCommand(GameScreen screen)
    {
        this.screen = screen;
    }

    public final void execute()
    {
        screen.reset();
    }

    private GameScreen screen;
}
