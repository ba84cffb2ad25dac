/*
 * Command whose execute does nothing at all.
 */
package Nothing;

public final class IdleCommand implements Command {
    IdleCommand() {
        super();
    }

    public final void execute() {
    }
}
