// Stand-in for the game server (it computes nothing of the game): it listens on a loopback port,
// prints every message it receives, and sends the messages that its script names, on connect or
// as the answer to a command. Its README lists the commands and the script's form.
package server;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

public final class GameServer implements Runnable {
    private final ServerSocket socket;
    private final Vector rules;
    private final PrintStream log;

    public GameServer(ServerSocket socket, Vector rules, PrintStream log) {
        this.socket = socket;
        this.rules = rules;
        this.log = log;
    }

    /**
     * Reads a script: per line a trigger ("connect" or a command number), "->", then the command
     * to send and its fields (byte:, short:, int:, bool:, utf: with "quotes" for spaces and
     * \n for a line end, hex: for raw bytes). Each rule is { trigger, command, payload }.
     */
    public static Vector readScript(Reader in) throws IOException {
        Vector rules = new Vector();
        BufferedReader lines = new BufferedReader(in);
        for (String line; (line = lines.readLine()) != null;) {
            line = line.trim();
            int arrow = line.indexOf("->");
            if (line.length() == 0 || line.startsWith("#") || arrow < 0) {
                continue;
            }
            Vector words = split(line.substring(arrow + 2));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (int i = 1; i < words.size(); ++i) {
                String word = (String) words.elementAt(i);
                String value = word.substring(word.indexOf(':') + 1);
                if (word.startsWith("byte:")) {
                    out.writeByte(Integer.parseInt(value));
                } else if (word.startsWith("short:")) {
                    out.writeShort(Integer.parseInt(value));
                } else if (word.startsWith("int:")) {
                    out.writeInt(Integer.parseInt(value));
                } else if (word.startsWith("bool:")) {
                    out.writeBoolean(Boolean.valueOf(value).booleanValue());
                } else if (word.startsWith("utf:")) {
                    out.writeUTF(replace(value, "\\n", "\n"));
                } else if (word.startsWith("hex:")) {
                    for (int k = 0; k < value.length(); k += 2) {
                        out.writeByte(Integer.parseInt(value.substring(k, k + 2), 16));
                    }
                } else {
                    throw new IOException("unknown field " + word);
                }
            }
            rules.addElement(new Object[] {line.substring(0, arrow).trim(),
                    Byte.valueOf((byte) Integer.parseInt((String) words.elementAt(0))), bytes.toByteArray()});
        }
        return rules;
    }

    private static String replace(String text, String from, String to) {
        StringBuffer result = new StringBuffer();
        int start = 0;
        for (int at; (at = text.indexOf(from, start)) != -1; start = at + from.length()) {
            result.append(text.substring(start, at)).append(to);
        }
        return result.append(text.substring(start)).toString();
    }

    private static Vector split(String text) {
        Vector words = new Vector();
        StringBuffer word = new StringBuffer();
        boolean quoted = false;
        for (int i = 0; i <= text.length(); ++i) {
            char c = i < text.length() ? text.charAt(i) : ' ';
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ' ' && !quoted) {
                if (word.length() > 0) {
                    words.addElement(word.toString());
                }
                word.setLength(0);
            } else {
                word.append(c);
            }
        }
        return words;
    }

    public void run() {
        try {
            while (true) {
                final Socket client = socket.accept();
                new Thread(new Runnable() {
                    public void run() {
                        serve(client);
                    }
                }).start();
            }
        } catch (IOException e) {
            log.println("closed");
        }
    }

    private void serve(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            DataOutputStream out = new DataOutputStream(client.getOutputStream());
            log.println("connect");
            answer("connect", out);
            while (true) {
                byte command = in.readByte();
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                log.println("recv " + command + " " + describe(payload));
                answer(String.valueOf(command), out);
            }
        } catch (IOException e) {
            log.println("disconnect");
        }
    }

    private void answer(String trigger, DataOutputStream out) throws IOException {
        for (int i = 0; i < rules.size(); ++i) {
            Object[] rule = (Object[]) rules.elementAt(i);
            if (rule[0].equals(trigger)) {
                byte[] payload = (byte[]) rule[2];
                out.writeByte(((Byte) rule[1]).byteValue());
                out.writeShort(payload.length);
                out.write(payload);
                out.flush();
                log.println("sent " + rule[1] + " " + describe(payload));
            }
        }
    }

    /**
     * The payload in hex, then its printable characters.
     */
    static String describe(byte[] payload) {
        StringBuffer hex = new StringBuffer("[");
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < payload.length; ++i) {
            hex.append(Integer.toHexString(payload[i] & 0xff | 0x100).substring(1));
            char c = (char) (payload[i] & 0xff);
            text.append(c >= 32 && c < 127 ? c : '.');
        }
        return hex.append("] ").append(text).toString();
    }

    /**
     * Arguments: the port (19128) and the script (stubs/server/login.script).
     */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        String script = args[1];
        ServerSocket socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("listening on 127.0.0.1:" + port + ", script " + script);
        new GameServer(socket, readScript(new FileReader(script)), System.out).run();
    }
}
