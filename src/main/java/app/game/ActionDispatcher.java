/*
 * A single shared writer that sends one request: header byte 111 followed by the mode byte,
 * flushed at once.
 */
package app.game;

import Nothing.PacketWriter;

/**
 * Opens what a page's mode names: asks the server for it.
 */
public final class ActionDispatcher extends PacketWriter {
    private static ActionDispatcher instance;

    public static ActionDispatcher getInstance() {
        if (instance == null) {
            instance = new ActionDispatcher();
        }
        return instance;
    }

    public final void dispatch(byte mode) {
        begin((byte) 111);
        putByte(mode);
        flush();
    }
}
