/*
 * The one-method contract for code that takes a Message through handlePacket.
 */
package Nothing;

public interface MessageHandler {
    void handlePacket(Message message);
}
