/*
 * Closes the party panel when run.
 */
package Nothing;

public final class CancelCommand
    implements Command
{

    CancelCommand()
    {
    }

    public final void execute()
    {
        Party.getInstance().setOpen(false);
    }
}
