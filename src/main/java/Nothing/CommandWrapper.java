/*
 * Defers to the wrapped command, so the command can be passed where another Command instance is
 * needed.
 */
package Nothing;

public final class CommandWrapper
    implements Command
{

    CommandWrapper(Command command)
    {
        target = command;
    }

    public final void execute()
    {
        target.execute();
    }

    private final Command target;
}
