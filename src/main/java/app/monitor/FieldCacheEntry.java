package app.monitor;

import java.lang.reflect.Field;

/**
 * ReflectUtil's cache entry for one declared field: the class and field name looked up, the field
 * once found (made accessible), and whether the lookup has been tried (a failed one stays null).
 */
public final class FieldCacheEntry {
    public final String fieldName;
    public final Class clazz;
    public Field field;
    public boolean fetched;

    public FieldCacheEntry(String fieldName, Class clazz) {
        this.fieldName = fieldName;
        this.clazz = clazz;
    }
}
