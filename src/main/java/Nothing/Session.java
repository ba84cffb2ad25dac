/*
 * Holds the one socket connection and its outgoing queue. enqueue is the way in: the first message
 * that arrives while neither started nor connecting is set starts a ConnectTask thread, and every
 * message is added to queue. The Sender drains the queue once connecting is cleared, and the
 * Receiver reads the replies. The static accessors expose the private connection, output and
 * sender to other classes in the package. close stops both loops by clearing started and drops
 * anything still queued.
 */
package Nothing;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.SocketConnection;

import Nothing.main.GameMidlet;

/**
 * The one connection to the game server. A message flushed while it is closed opens it
 * (ConnectTask); the sender sends the queued messages once the connection is made.
 */
public final class Session {
    private static Session instance;
    /** Set when the connect timed out, so that the failing connect reports nothing more. */
    static boolean cancelled;

    /**
     * connecting holds the Sender back and keeps enqueue from starting a second connect; started
     * keeps the Sender and Receiver loops running.
     */
    boolean connecting;
    boolean started;
    DataInputStream input;
    Thread readerThread;
    /**
     * Time of the last received message, in milliseconds, set by the Receiver.
     */
    long lastActivity;
    public SessionListener listener;
    private SocketConnection connection;
    private DataOutputStream output;
    final Vector queue = new Vector();
    private final Sender sender = new Sender(this);

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    static void setConnection(Session session, SocketConnection connection) {
        session.connection = connection;
    }

    static SocketConnection getConnection(Session session) {
        return session.connection;
    }

    static void setOutput(Session session, DataOutputStream output) {
        session.output = output;
    }

    static Runnable getSender(Session session) {
        return session.sender;
    }

    /**
     * Writes one message: the command, the payload length as an unsigned short, the payload.
     */
    static void send(Session session, Message message) throws IOException {
        byte[] payload = message.getPayload();
        // Locking the session keeps one message's three parts together if send is ever called from
        // more than one thread.
        synchronized (session) {
            session.output.writeByte(message.command);
            // writeShort keeps only the low 16 bits, so a payload must be at most 65535 bytes to
            // be read back whole.
            session.output.writeShort(payload.length);
            session.output.write(payload);
            session.output.flush();
        }
    }

    /**
     * Queues the message for the sender, first opening the connection if it is closed.
     */
    final void enqueue(Message message) {
        // The check and the add share the queue lock with the Sender, so two callers cannot both
        // start a connect.
        synchronized (queue) {
            if (!started && !connecting) {
                connecting = true;
                // The server address is the "server" setting, with a local socket address as the
                // default.
                new Thread(new ConnectTask(this, GameMidlet.setting("server", "socket://127.0.0.1:19128"))).start();
            }
            // Messages queued during the connect wait for the Sender until connecting is cleared.
            queue.addElement(message);
        }
    }

    public final void close() {
        // With started cleared, both loops end, and a Receiver that fails after this does not call
        // close again.
        started = false;
        connecting = false;
        // Queued messages are dropped; they are not sent after a later reconnect.
        queue.removeAllElements();
        try {
            if (output != null) {
                output.close();
            }
            if (input != null) {
                input.close();
            }
            if (connection != null) {
                connection.close();
            }
        } catch (IOException e) {
        }
        output = null;
        input = null;
        connection = null;
    }
}
