package app.message;

import android.view.ViewGroup;

import java.lang.reflect.Field;

/**
 * Reflection helpers for framework constants that the SDK hides.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** The value of ViewGroup's static field name, or null when it can't be read. */
    public static Object readStaticField(String name) {
        try {
            Field field = ViewGroup.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
