/*
 * The reading loop of a Session. Each message is a command byte, an unsigned-short length and that
 * many payload bytes. The loop records the arrival time in lastActivity and passes the message to
 * the Controller on this same thread.
 */
package Nothing;

/**
 * Reads the server's messages and hands each to the Controller, until the connection ends.
 */
final class Receiver implements Runnable {
    private final Session session;

    Receiver(Session session) {
        this.session = session;
    }

    public final void run() {
        try {
            while (session.started) {
                byte command = session.input.readByte();
                // Lengths run from 0 to 65535, and readFully blocks until the whole payload has
                // arrived.
                byte[] payload = new byte[session.input.readUnsignedShort()];
                session.input.readFully(payload);
                session.lastActivity = System.currentTimeMillis();
                Controller.getInstance().onMessage(new Message(command, payload));
            }
        } catch (Exception e) {
            // Any failure ends the loop. The session is closed here only if started is still set,
            // so a close made elsewhere is not repeated.
            if (session.started) {
                session.close();
            }
        }
    }
}
