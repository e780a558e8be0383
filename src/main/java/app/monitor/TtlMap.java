package app.monitor;

import java.util.HashMap;

/** TTLs in seconds per host name (deviceid.TddiagConfigManager's DNS cache, mode 6). */
public final class TtlMap extends HashMap<String, Integer> {
}
