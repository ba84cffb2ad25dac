/*
 * Does nothing; used where a Command is needed but no action should run.
 */
package Nothing;

public final class NoOpCommand
    implements Command
{

    NoOpCommand()
    {
    }

    public final void execute()
    {
    }
}
