// Stand-in for the multi-instance wrapper's class register: records which class numbers are loaded.
package unnamed;

import java.util.Vector;

public class Static {
    private static final Vector loaded = new Vector();

    public static void regClass(int id) {
        Integer key = new Integer(id);
        if (!loaded.contains(key)) {
            loaded.addElement(key);
        }
    }
}
