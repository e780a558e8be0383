package app.encoding;

import java.util.Collections;
import java.util.Map;

/**
 * One field an encoder writes: its name and its properties, keyed by property type (the proto tag
 * is the {@link app.encoding.proto.ProtoField} property).
 */
public final class EncodedField {
    public final String name;
    public final Map properties;

    public EncodedField(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /** A field with a name and no properties. */
    public static EncodedField named(String name) {
        return new EncodedField(name, Collections.emptyMap());
    }

    /** The property of the given type, or null. */
    public Object getProperty(Class type) {
        return properties.get(type);
    }

    @Override
    public String toString() {
        return "EncodedField{name=" + name + ", properties=" + properties.values() + "}";
    }
}
