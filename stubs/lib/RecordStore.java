// Stand-in for the multi-instance wrapper's lib.RecordStore: opens a MIDP record store.
package lib;

import javax.microedition.rms.RecordStoreException;

public final class RecordStore {
    public static javax.microedition.rms.RecordStore bpenRecordStore(String name, boolean create)
            throws RecordStoreException {
        return javax.microedition.rms.RecordStore.openRecordStore(name, create);
    }
}
