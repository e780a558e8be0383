package app.monitor;

/**
 * One cached open id (deviceid.TddiagConfigManager mode 0): key is the id type asked of the
 * provider ("udid", "oaid", "vaid", "aaid"), value the last answer, valid until expireTime (ms).
 */
public final class IdHolder {
    public final Object key;
    public Object value;
    public long expireTime;

    public IdHolder(String key) {
        this.key = key;
    }
}
