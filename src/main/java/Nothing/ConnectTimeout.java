/*
 * A watchdog thread body. It sleeps for the timeout, then cancels the owner session's connect if
 * that connect is still running, closes the session and reports the failure through the listener.
 */
package Nothing;

/**
 * Ends a connect that has not been made after TIMEOUT milliseconds and runs the listener's error
 * command.
 */
final class ConnectTimeout implements Runnable {
    private static final long TIMEOUT = 10000L;
    private final ConnectTask task;

    ConnectTimeout(ConnectTask task) {
        this.task = task;
    }

    public final void run() {
        try {
            Thread.sleep(TIMEOUT);
        } catch (InterruptedException e) {
            // An interrupt during the sleep ends the watchdog silently, with no cancel.
            return;
        }
        Session session = task.owner;
        // cancelled is static and is set before the close, so a watchdog that finds it already set
        // does nothing, and the error command runs at most once per cancel.
        if (session.connecting && !Session.cancelled) {
            Session.cancelled = true;
            session.close();
            if (session.listener != null) {
                session.listener.onError.execute();
            }
        }
    }
}
