// Stand-in: the ad-quality SDK's reflection helper (not served on Maven Central); only the member its
// callers use, doing its work: reading a network SDK's version string by pattern.
package reflection;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

public class ReflectionHelper {
    /**
     * The first String field of the class (then of its superclasses) whose value on the instance
     * (null: static fields) matches the pattern; null if none does.
     */
    public String findStringField(Class<?> cls, String pattern, Object instance) {
        Pattern compiled = Pattern.compile(pattern);
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getType() != String.class) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    String value = (String) field.get(instance);
                    if (value != null && compiled.matcher(value).matches()) {
                        return value;
                    }
                } catch (Exception ignored) {
                    // An instance field read without an instance, or an inaccessible field: skipped.
                }
            }
        }
        return null;
    }
}
