/*
 * Starts a scripted GameServer thread for a test and collects its log as whole lines. Tests then
 * poll that log with count or waitForLine. The log is shared by every connection's thread and by
 * the test thread, and lines are only ever appended. start must run before the client connects,
 * since it sets the address the client reads.
 */
package Nothing.main;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Vector;

import server.GameServer;

/**
 * Runs the stand-in server on a free loopback port with a script, points the client at it and
 * keeps the lines it prints.
 */
final class StandIn {
    /**
     * Filled by server threads and read by the test thread, so it is a synchronized Vector; it is
     * never cleared, so indexes stay valid across waits.
     */
    static final Vector lines = new Vector();
    /** The server's rules, which a test may change while it runs. */
    static Vector rules;

    static void start(String script) throws IOException {
        // Port 0 lets the OS pick a free port, with a backlog of 50, bound to loopback only.
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        System.setProperty("server", "socket://127.0.0.1:" + socket.getLocalPort());
        // Autoflush; each byte is kept until '\n' and then turned into one line with the default
        // charset. A '\r' from println's line separator would stay at the end, which prefix checks
        // ignore.
        PrintStream log = new PrintStream(new OutputStream() {
            private final ByteArrayOutputStream line = new ByteArrayOutputStream();

            public void write(int b) {
                if (b == '\n') {
                    lines.addElement(new String(line.toByteArray()));
                    line.reset();
                } else {
                    line.write(b);
                }
            }
        }, true);
        rules = GameServer.readScript(new StringReader(script));
        Thread thread = new Thread(new GameServer(socket, rules, log));
        // A daemon thread, so the accept loop does not keep the JVM alive after the tests.
        thread.setDaemon(true);
        thread.start();
    }

    /** How many lines from index from on start with the prefix. */
    static int count(String prefix, int from) {
        int count = 0;
        for (int i = from; i < lines.size(); ++i) {
            if (((String) lines.elementAt(i)).startsWith(prefix)) {
                ++count;
            }
        }
        return count;
    }

    static int waitForLine(String prefix) throws InterruptedException {
        return waitForLine(prefix, 0);
    }

    /** Waits for a line from index from on that starts with the prefix, and returns its index. */
    static int waitForLine(final String prefix, final int from) throws InterruptedException {
        // A one-element array, so the anonymous Until can hand back the index it found.
        final int[] found = {-1};
        Emulator.waitFor("the stand-in to print " + prefix, new Emulator.Until() {
            boolean done() {
                for (int i = from; i < lines.size(); ++i) {
                    if (((String) lines.elementAt(i)).startsWith(prefix)) {
                        found[0] = i;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }
}
