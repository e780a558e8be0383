package params;

import java.util.LinkedHashMap;

/** The common (top-level) fields of one report, in the order they were put. */
public final class CommonParams extends LinkedHashMap<Object, Object> {
}
