package monitor;

/**
 * One key and value of a network request's monitor data, such as "success", "ip", "channel" or
 * the detection's "net_fine" result.
 */
public class HeaderPair {
    public final String key;
    public final String value;

    public HeaderPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
