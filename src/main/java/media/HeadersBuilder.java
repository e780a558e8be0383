package media;

import java.util.ArrayList;
import java.util.List;

/**
 * Header lines being gathered for the embedded HTTP client: names and values alternate in names
 * (entry i at 2i and 2i + 1), in the order they were added.
 */
public final class HeadersBuilder {
    public final List<String> names = new ArrayList<>(20);
    /** The builder's form as its maker gave it (Headers2.toMultimap: 3, not locked). */
    public final int kind;
    public final boolean locked;

    public HeadersBuilder() {
        this(0, false);
    }

    public HeadersBuilder(int kind, boolean locked) {
        this.kind = kind;
        this.locked = locked;
    }

    /** Adds a header line; the name must not be empty. */
    public HeadersBuilder add(String name, String value) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        return addLenient(name, value);
    }

    /** Adds a header line as received, without checks (an empty name is kept); the value is trimmed. */
    public HeadersBuilder addLenient(String name, String value) {
        names.add(name);
        names.add(value.trim());
        return this;
    }
}
