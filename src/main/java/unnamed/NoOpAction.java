/*
 * Task whose execute method does nothing.
 */
package unnamed;

public final class NoOpAction implements Task {
    NoOpAction() {
    }

    public final void execute() {
    }
}
