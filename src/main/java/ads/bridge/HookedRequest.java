package ads.bridge;

import java.lang.reflect.Field;

/**
 * A field found on an owner object: filters test its declared type (field.getType()) and
 * getResult() reads its current value, e.g. the WebChromeClient a WebView holds.
 */
public final class HookedRequest implements RequestHolder {
    public final Object owner;
    public final Field field;

    public HookedRequest(Object owner, Field field) {
        this.owner = owner;
        this.field = field;
    }

    public Object getResult() {
        try {
            field.setAccessible(true);
            return field.get(owner);
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
