/*
 * Lazily created singleton that encodes client requests to the server. Each send method calls
 * begin with a one-byte opcode, writes its fields through the put helpers or the inherited message
 * stream, and calls flush last. Some methods also show a waiting text or close the menu, either
 * before or after the message is built.
 */
package Nothing;

import java.io.IOException;

import unnamed.Static;

public final class ServerPacketSender extends PacketWriter {
    /**
     * Created by the first getInstance and dropped by clears; the next getInstance then makes a
     * new one.
     */
    private static ServerPacketSender instance;

    static {
        Static.regClass(25);
        cinitclone();
    }

    public static ServerPacketSender getInstance() {
        if(ServerPacketSender.instance == null) {
            ServerPacketSender.instance = new ServerPacketSender();
        }

        return ServerPacketSender.instance;
    }

    public final void sendSelect(short code) {
        this.begin(((byte)54));
        this.putShort(code);
        this.flush();
        // Select, refresh and close each show the waiting text after flushing; the other sends
        // leave the screen as it is.
        Nothing.main.GameCanvas.showWaiting(Texts.waitingText);
    }

    public final void sendRefresh() {
        this.begin(((byte)55));
        this.flush();
        Nothing.main.GameCanvas.showWaiting(Texts.waitingText);
    }

    public final void sendClose() {
        this.begin(((byte)56));
        this.flush();
        Nothing.main.GameCanvas.showWaiting(Texts.waitingText);
    }

    public final void sendPing() {
        this.begin(((byte)60));
        this.flush();
    }

    public final void sendIndex(int index) {
        this.begin(((byte)61));
        this.putInt(index);
        this.flush();
    }

    /**
     * Layout: short code, byte amount, byte mode. SendOtherPacketCommand passes mode 1 and
     * SendPacketCommand passes mode 2.
     */
    public final void sendPlacement(short code, byte amount, int mode) {
        this.begin(((byte)62));
        // An IOException is ignored and flush still runs.
        try {
            this.message.out.writeShort(code);
            this.message.out.writeByte(amount);
            this.message.out.writeByte(mode);
        }
        catch(IOException e) {
        }

        this.flush();
        // Closes the menu after sending, whereas sendItemAt closes it before begin.
        Nothing.main.GameCanvas.closeMenu();
    }

    public final void sendDelete(short code) {
        this.begin(((byte)63));
        this.putShort(code);
        this.flush();
    }

    /**
     * Layout: int id, then from and to written with writeByte.
     */
    public final void sendTransfer(int id, int from, int to) {
        this.begin(((byte)64));
        try {
            this.message.out.writeInt(id);
            this.message.out.writeByte(from);
            this.message.out.writeByte(to);
        }
        catch(IOException e) {
        }

        this.flush();
    }

    /**
     * Layout: int id, byte slot, short value.
     */
    public final void sendUpgrade(int id, int slot, int value) {
        this.begin(((byte)65));
        try {
            this.message.out.writeInt(id);
            this.message.out.writeByte(slot);
            this.message.out.writeShort(value);
        }
        catch(IOException e) {
        }

        this.flush();
    }

    /**
     * Layout: int id then byte amount. sendBuy, sendSell, sendDrop and sendCraft write the same
     * pair under opcodes 70, 74, 72 and 75.
     */
    public final void sendAmount(int id, int amount) {
        this.begin(((byte)66));
        try {
            this.message.out.writeInt(id);
            this.message.out.writeByte(amount);
        }
        catch(IOException e) {
        }

        this.flush();
    }

    public final void sendBuy(int id, int amount) {
        this.begin(((byte)70));
        // From here on the catches take any Exception, not only IOException, before flush.
        try {
            this.message.out.writeInt(id);
            this.message.out.writeByte(amount);
        }
        catch(Exception e) {
        }

        this.flush();
    }

    /**
     * Opcode 69 carries only the int id.
     */
    public final void sendUse(int id) {
        this.begin(((byte)69));
        this.putInt(id);
        this.flush();
    }

    public final void sendSell(int id, int amount) {
        this.begin(((byte)74));
        try {
            this.message.out.writeInt(id);
            this.message.out.writeByte(amount);
        }
        catch(Exception e) {
        }

        this.flush();
    }

    /**
     * Same int-then-byte layout, but the caller supplies the byte already narrowed.
     */
    public final void sendSlotByte(int id, byte value) {
        this.begin(((byte)73));
        try {
            this.message.out.writeInt(id);
            this.message.out.writeByte(value);
        }
        catch(Exception e) {
        }

        this.flush();
    }

    /**
     * Writes the slot's index as one byte, not an int id, followed by the amount.
     */
    public final void sendItemAt(InventorySlot slot, int amount) {
        Nothing.main.GameCanvas.closeMenu();
        this.begin(((byte)71));
        try {
            this.message.out.writeByte(slot.index);
            this.message.out.writeByte(amount);
        }
        catch(Exception e) {
        }

        this.flush();
    }

    public final void sendDrop(int id, int amount) {
        this.begin(((byte)72));
        try {
            this.message.out.writeInt(id);
            this.message.out.writeByte(amount);
        }
        catch(Exception e) {
        }

        this.flush();
    }

    public final void sendCraft(int id, int amount) {
        this.begin(((byte)75));
        try {
            this.message.out.writeInt(id);
            this.message.out.writeByte(amount);
        }
        catch(Exception e) {
        }

        this.flush();
    }

    public static void cinitclone() {
    }

    /**
     * Forgets the singleton so the next getInstance builds a fresh one.
     */
    public static void clears() {
        ServerPacketSender.instance = null;
    }
}
