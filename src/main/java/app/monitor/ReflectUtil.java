/*
 * Reads private fields by reflection. It caches each Field lookup per simple class name and field
 * name, so each lookup is done once, whether it succeeds or not.
 */
package app.monitor;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.HashMap;

import logging.Logger2;
import util.StringUtils;

public abstract class ReflectUtil {

    public static final HashMap fieldCache = new HashMap(5);

    public static Object getInstancePrivateField(Looper loop, String fieldName) {
        try {
            Field field;
            // A null looper or a failed read yields null, and errors are logged rather than
            // thrown.
            if (loop == null) {
                field = null;
            } else {
                field = getDeclaredField(fieldName, loop.getClass());
            }
            if (field != null) {
                return field.get(loop);
            }
        } catch (Throwable t) {
            Logger2.INSTANCE.exception("VelleVel_util_ReflectUtil", "getInstancePrivateField", t);
        }
        return null;
    }

    public static Field getDeclaredField(String name, Class cls) {
        FieldCacheEntry cacheEntry;

        String simpleName = cls.getSimpleName();
        String key = StringUtils.concat(simpleName, "#", name);

        HashMap cacheMap = fieldCache;
        // Only the map access is synchronized. The entry is created on the first request and
        // shared by all later callers.
        synchronized (cacheMap) {
            FieldCacheEntry entry = (FieldCacheEntry) cacheMap.get(key);
            if (entry == null) {
                entry = new FieldCacheEntry(name, cls);
                cacheMap.put(key, entry);
            }
            cacheEntry = entry;
        }
        String fieldNameStr = cacheEntry.fieldName;
        Field field = cacheEntry.field;
        // Lookups are attempted once; a failed lookup is remembered as fetched.
        if (field == null && !cacheEntry.fetched) {
            try {
                Class clazz = cacheEntry.clazz;
                String fieldName = fieldNameStr;
                // getDeclaredField searches only the class itself, not its superclasses, so an
                // inherited field is not found and null is returned.
                field = clazz.getDeclaredField(fieldName);
                cacheEntry.field = field;
                field.setAccessible(true);
            } catch (Throwable t) {
                Throwable throwable = t;
                Logger2 logger = Logger2.INSTANCE;
                String tag = "VelleVel_util_ReflectUtil";
                String msg = throwable.getMessage();
                logger.e(tag, fieldNameStr, msg);
            }
            cacheEntry.fetched = true;
        }
        return cacheEntry.field;
    }
}
