/*
 * Shared base for the request senders. Each request calls begin to start a new Message, makes one
 * put or write per field in order, then calls flush. flush queues the message on the Session and
 * drops it from the writer. begin must come before any put, because after flush the message field
 * is null until the next begin.
 */
package Nothing;

import java.io.IOException;

/**
 * Builds a message and hands it to the session: begin with the command, write the fields in
 * order, flush.
 */
public class PacketWriter {
    protected Message message;

    public final void begin(byte command) {
        message = new Message(command);
    }

    /**
     * writeUTF puts a two-byte length before the string's bytes, so the reader must use readUTF in
     * the same position.
     */
    public final void writeString(String text) {
        try {
            message.out.writeUTF(text);
        } catch (IOException e) {
        }
    }

    public final void putInt(int value) {
        try {
            message.out.writeInt(value);
        } catch (IOException e) {
        }
    }

    public final void putByte(int value) {
        try {
            message.out.writeByte(value);
        } catch (IOException e) {
        }
    }

    public final void putShort(short value) {
        try {
            message.out.writeShort(value);
        } catch (IOException e) {
        }
    }

    /**
     * The message is handed over whole; clearing the field keeps a later put from writing into a
     * message that is already queued.
     */
    public final void flush() {
        Session.getInstance().enqueue(message);
        message = null;
    }
}
