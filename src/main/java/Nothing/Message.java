/*
 * One wire message, built in one of two ways. The command-only constructor creates an in-memory
 * buffer to write into through out. The payload constructor wraps received bytes for reading
 * through reader. In each case the other side's stream stays null.
 */
package Nothing;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One message of the wire: a command byte and its payload, read through reader when it came in
 * and written through out when it goes out.
 */
public final class Message {
    public final byte command;
    public DataInputStream reader;
    public DataOutputStream out;
    private ByteArrayOutputStream buffer;

    public Message(byte command) {
        this.command = command;
        this.buffer = new ByteArrayOutputStream();
        this.out = new DataOutputStream(buffer);
    }

    public Message(byte command, byte[] payload) {
        this.command = command;
        this.reader = new DataInputStream(new ByteArrayInputStream(payload));
    }

    /**
     * Only a message built with the command-only constructor has a buffer; a received message has
     * none.
     */
    public final byte[] getPayload() {
        return buffer.toByteArray();
    }
}
