/*
 * Creates the single DeviceIdStore with an empty item list and opens the hydeviceid_j shared
 * preferences file, both when the class is first loaded.
 */
package app.deviceid;

import android.content.SharedPreferences;

import java.util.ArrayList;

import app.context.AppContextProvider;

public final class DeviceIdStore {
    public static final DeviceIdStore INSTANCE;
    public static final SharedPreferences prefs;
    public ArrayList items;

    static {
        DeviceIdStore store = new DeviceIdStore();
        store.items = new ArrayList<>();
        INSTANCE = store;
        // Mode 0 is MODE_PRIVATE; because this runs in the static initializer, AppContextProvider
        // must already return a context when DeviceIdStore is first touched.
        prefs = AppContextProvider.getContext().getSharedPreferences("hydeviceid_j", 0);
    }

}
