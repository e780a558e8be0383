/*
 * Builds OkHttp Headers from a flat list in which each name is followed by its value. addHeader
 * and setHeader validate both parts through ConfigValue before appending, and setHeader first
 * drops every entry with the same name. build passes the list to Headers.of. getInstance returns
 * one lazily created shared builder.
 */
package app.monitor;

import java.util.ArrayList;

import checks.ConfigValue;
import okhttp3.Headers;
import kotlin.jvm.internal.Intrinsics;

public final class HeadersBuilder {
    public static volatile HeadersBuilder instance;
    public static String text = "";
    public static final Object LOCK = new Object();

    public ArrayList entries;

    /**
     * Leaves entries null; getInstance and the int constructor are the paths that assign it.
     */
    public HeadersBuilder() {
    }

    /**
     * Double-checked creation under LOCK; the field is volatile.
     */
    public static HeadersBuilder getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    HeadersBuilder builder = new HeadersBuilder();
                    builder.entries = new ArrayList<>();
                    instance = builder;
                }
            }
        }
        return instance;
    }

    public void addHeader(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "value");
        ConfigValue.checkName(str);

        ConfigValue.checkValue(str2, str);

        ConfigValue.appendPair(this, str, str2);
    }

    public void setHeader(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "value");
        ConfigValue.checkName(str);

        ConfigValue.checkValue(str2, str);
        removeHeader(str);

        ConfigValue.appendPair(this, str, str2);
    }

    public Headers build() {
        Object[] array = this.entries.toArray(new String[0]);


        return Headers.of((String[]) array);
    }

    public void removeHeader(String str) {
        ArrayList arrayList = this.entries;
        // Stepping by two visits only names. Removing at i twice drops the name and its value, and
        // i -= 2 makes the next pass recheck i, which now holds the following pair. For
        // [A,1,B,2,a,3] and a: A,1 go, i returns to 0, B is kept, then a,3 go.
        for (int i = 0; i < arrayList.size(); i += 2) {
            if (str.equalsIgnoreCase((String) arrayList.get(i))) {
                arrayList.remove(i);
                arrayList.remove(i);
                i -= 2;
            }
        }
    }

    /**
     * Type 3 presizes the list for 20 entries, that is ten pairs.
     */
    public HeadersBuilder(int i) {
        switch (i) {
            case 3:
                entries = new ArrayList<>(20);
                return;
            default:
                entries = new ArrayList<>();
                return;
        }
    }
}
