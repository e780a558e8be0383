package app.dispatch7;

import android.os.Build;

import text.font.ThreadUtil;

import media.MediaSupportProvider;

import com.dallevex.mtp.hyns.ServiceHandler;
import com.dallevex.mtp.hyns.SimpleCache;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collection;

import app.shared2.SharedResources;

// Holds a single value whose meaning depends on the type tag.
public final class MultiTypeHolder implements SimpleCache {
    /**
     * Fixed at construction. The methods cast value directly, so calling one on a holder of another
     * type throws ClassCastException.
     */
    public final int type;
    /**
     * Left null by the (int, boolean) constructor, and must be assigned before any typed method
     * runs.
     */
    public Object value;

    public MultiTypeHolder(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    @Override
    public Object get(Object obj) {
        Class cls = (Class) obj;
        // Returns null for a class never registered.
        return (ServiceHandler) ((ConcurrentHashMap) this.value).get(cls);
    }

    @Override
    public void put(Object obj, Object obj2) {
        Class cls = (Class) obj;
        ServiceHandler serviceHandler = (ServiceHandler) obj2;
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.value;
        boolean z = true;
        boolean z2 = false;
        if (serviceHandler != null) {
            // Only non-null handlers are logged.
            SharedResources.configStore.log("NetService", "NSProtocol: key:%s, value:%s", cls.toString(), serviceHandler.getClass().toString());
        }
        boolean debugFlag = com.dallevex.mtp.hyns.a_2.b;
        // The flag is rechecked against the app's debuggable bit (ApplicationInfo flag 2). It is
        // cleared when that bit is off or the lookup throws, so later calls skip the check.
        if (debugFlag) {
            try {
                if ((2 & SharedResources.rateLimiter.getContext().getApplicationInfo().flags) == 0) {
                    z = false;
                }
                com.dallevex.mtp.hyns.a_2.b = z;
                z2 = z;
            } catch (Exception unused) {
                com.dallevex.mtp.hyns.a_2.b = false;
            }
        } else {
            z2 = debugFlag;
        }
        // Registering the same class twice throws only while the debug flag holds. Otherwise the
        // later handler replaces the earlier one.
        if (z2 && concurrentHashMap.containsKey(cls)) {
            throw new RuntimeException("Can not multi inject the same NSProtocol.");
        }
        concurrentHashMap.put(cls, serviceHandler);
    }

    @Override
    public Collection values() {
        return ((ConcurrentHashMap) this.value).values();
    }

    public MultiTypeHolder(int i, boolean z) {
        this.type = i;
    }

    /**
     * Tags not listed get a ThreadUtil on API 28 and above, or a MediaSupportProvider below that.
     */
    public MultiTypeHolder(int i) {
        this.type = i;
        switch (i) {
            default:
                this.value = Build.VERSION.SDK_INT >= 28 ? new ThreadUtil() : new MediaSupportProvider();
                return;
        }
    }
}
