/*
 * Carries a single error Command, set once in the constructor and never changed.
 */
package Nothing;

/**
 * What the session runs when it cannot connect.
 */
public final class SessionListener {
    public final Command onError;

    public SessionListener(Command onError) {
        this.onError = onError;
    }
}
