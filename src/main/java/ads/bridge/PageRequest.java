package ads.bridge;

import java.util.List;

/**
 * Which objects a field search may step into: those whose class name starts with one of the given
 * names (an empty or missing list lets it step into any object).
 */
public class PageRequest {
    public final List types;

    public PageRequest(List types) {
        this.types = types;
    }

    public boolean accepts(Object value) {
        if (types == null || types.isEmpty()) {
            return true;
        }
        String name = value.getClass().getName();
        for (Object type : types) {
            if (type != null && name.startsWith(String.valueOf(type))) {
                return true;
            }
        }
        return false;
    }
}
