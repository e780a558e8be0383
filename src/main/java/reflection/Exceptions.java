package reflection;

import java.lang.reflect.Field;

/**
 * Reads the status fields of a decoded RPC response by name, whatever its class.
 */
public final class Exceptions {
    private Exceptions() {
    }

    private static Object readField(String name, Object target) {
        if (target == null) {
            return null;
        }
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // Look in the superclass next.
            } catch (IllegalAccessException | RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    /** The response's "code" field, or null when it has none. */
    public static Integer readCode(Object response) {
        Object value = readField("code", response);
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    /** The response's String field named name, or null when it has none. */
    public static String readString(String name, Object response) {
        Object value = readField(name, response);
        return value instanceof String ? (String) value : null;
    }
}
