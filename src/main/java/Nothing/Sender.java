/*
 * The writing loop of a Session. While started is set, it takes the oldest queued message under
 * the queue lock and writes it with Session.send outside that lock. When nothing is ready, or a
 * connect is still in progress, it sleeps 20 ms.
 */
package Nothing;

/**
 * Sends the session's queued messages in order, once the connect has sent its own.
 */
final class Sender implements Runnable {
    private final Session session;

    Sender(Session session) {
        this.session = session;
    }

    public final void run() {
        while (session.started) {
            Message next = null;
            synchronized (session.queue) {
                // Messages wait while connecting is set and leave in the order they were queued.
                if (!session.connecting && !session.queue.isEmpty()) {
                    next = (Message) session.queue.elementAt(0);
                    session.queue.removeElementAt(0);
                }
            }
            try {
                if (next != null) {
                    Session.send(session, next);
                } else {
                    Thread.sleep(20L);
                }
            } catch (Exception e) {
                // Any failure here closes the whole session; that empties the queue and ends this
                // loop.
                session.close();
            }
        }
    }
}
