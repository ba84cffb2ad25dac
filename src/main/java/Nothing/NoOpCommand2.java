package Nothing;

public final class NoOpCommand2 implements Command {
    NoOpCommand2() {
        super();
    }

    /**
     * The body is empty, so selecting an entry with this command has no effect.
     */
    public final void execute() {
    }
}
