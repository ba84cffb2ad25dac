// Stand-in for the multi-instance wrapper's lib.Connector: hands on to the MIDP Connector.
package lib;

import java.io.IOException;

import javax.microedition.io.Connection;

public final class Connector {
    public static Connection open(String name) throws IOException {
        return javax.microedition.io.Connector.open(name);
    }
}
