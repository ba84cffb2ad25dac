/*
 * Loads a packed resource file fully into memory and serves named entries from it. The constructor
 * reads the header and XOR-decodes the names and data with the key, then closes the stream, so
 * later lookups use only the byte array. open replaces the shared instance that loadImage reads,
 * and unload closes and drops it. Callers therefore open, load what they need, and unload, in that
 * order. Lookups scan the names in order and return null when none matches.
 */
package Nothing;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

import unnamed.Static;

public final class ResourceArchive {
    /**
     * Shared archive read by loadImage; null until open and again after unload or clears.
     */
    static ResourceArchive instance;
    private String[] names;
    /**
     * Each entry's offset into data is the sum of the lengths of the entries before it.
     */
    private int[] offsets;
    private int[] lengths;
    private byte[] data;

    private int count;
    /**
     * Header bytes consumed: 1 for the entry count, plus name length + 3 per entry.
     */
    private int position;

    private String path;
    private byte[] key;
    private int keyLength;
    private DataInputStream stream;

    static {
        Static.regClass(62);
        cinitclone();
    }

    /**
     * Sets only the key and reads no file, so count stays 0 and every lookup returns null.
     */
    public ResourceArchive() {
        super();
        // XOR key for archive entries (placeholder value)
        this.key = new byte[]{80, 76, 65, 67, 69, 72, 79, 76, 68, 69, 82};
        this.keyLength = this.key.length;
    }

    public static void unload() {
        // open must have run first, as instance is used without a null check.
        ResourceArchive.instance.closeStream();
        ResourceArchive.instance = null;
        System.gc();
    }

    public ResourceArchive(String path) {
        super();
        // XOR key for archive entries (placeholder value)
        this.key = new byte[]{80, 76, 65, 67, 69, 72, 79, 76, 68, 69, 82};
        this.keyLength = this.key.length;
        this.path = path;
        this.position = 0;
        this.stream = new DataInputStream(this.getClass().getResourceAsStream(this.path));
        int offset = 0;
        int totalLength = 0;
        try {
            // Header: entry count, then per entry a name length, the XOR-ed name and the data length
            this.count = this.stream.readUnsignedByte();
            ++this.position;
            this.names = new String[this.count];
            this.offsets = new int[this.count];
            this.lengths = new int[this.count];
            int i;
            for(i = 0; i < this.count; ++i) {
                // One signed length byte, then that many encoded name bytes.
                byte nameLength = this.stream.readByte();
                byte[] nameBytes = new byte[nameLength];
                this.stream.readFully(nameBytes);
                this.applyKey(nameBytes);
                this.names[i] = new String(nameBytes);
                this.offsets[i] = offset;
                // Stored as an unsigned short, so one entry holds at most 65535 bytes.
                this.lengths[i] = this.stream.readUnsignedShort();
                offset += this.lengths[i];
                totalLength += this.lengths[i];
                // e.g. a 5-byte name adds 1 length byte + 5 + 2 data-length bytes = 8.
                this.position += nameLength + 3;
            }

            // Payloads follow the header back to back and are read in one piece, e.g. lengths 100
            // and 40 give offsets 0 and 100 and a 140-byte buffer.
            this.data = new byte[totalLength];
            this.stream.readFully(this.data);
            // The key index restarts at 0 for the data, so the key cycles over the whole joined
            // block, not over each entry separately.
            this.applyKey(this.data);
        }
        catch(IOException e) {
            // A read failure is only printed; the stream is still closed below.
            e.printStackTrace();
        }

        this.closeStream();
    }

    public static Image loadImage(String path) {
        // The .png suffix is appended, so callers pass the bare name, e.g. "ar" finds "ar.png".
        return ResourceArchive.instance.findImage(path + ".png");
    }

    public static void open(String path) {
        // Replaces the shared instance. The path is prefixed with Resources.getPath().
        ResourceArchive.instance = new ResourceArchive(Resources.getPath() + path);
    }

    private void applyKey(byte[] dat) {
        int i = 0;
        int length = dat.length;
        while(i < length) {
            // XOR with the key byte at i mod key length, so applying it twice restores the input.
            dat[i] = ((byte)(dat[i] ^ this.key[i % this.keyLength]));
            ++i;
        }
    }

    private void closeStream() {
        try {
            // Covers the no-argument constructor, which never opens a stream.
            if(this.stream == null) {
                return;
            }

            this.stream.close();
        }
        catch(IOException e) {
        }
    }

    private Image findImage(String name) {
        int i;
        for(i = 0; i < this.count; ++i) {
            // compareTo is 0 only for equal strings, so this is an exact match, and the first
            // matching name wins.
            if(this.names[i].compareTo(name) == 0) {
                // The image is decoded from this entry's slice of the shared data buffer.
                return Image.createImage(this.data, this.offsets[i], this.lengths[i]);
            }
        }

        return null;
    }

    public final byte[] readBytes(String name) {
        int i;
        for(i = 0; i < this.count; ++i) {
            if(this.names[i].compareTo(name) == 0) {
                // Returns a new array, so callers may change it without altering the archive's
                // data.
                byte[] bytes = new byte[this.lengths[i]];
                System.arraycopy(this.data, this.offsets[i], bytes, 0, this.lengths[i]);
                return bytes;
            }
        }

        return null;
    }

    public static void cinitclone() {
    }

    public static void clears() {
        // Drops the shared instance without calling closeStream, unlike unload.
        ResourceArchive.instance = null;
    }
}
