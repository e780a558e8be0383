/*
 * Holds a fixed set of HTTPS report host origins and a default URL, both filled once when the
 * class loads.
 */
package app.monitor;

import java.util.HashSet;

public abstract class ReportEndpoints {
    /**
     * A raw HashSet of origin strings with no path or trailing slash; the field is final, but the
     * set's contents can still be changed.
     */
    public static final HashSet hosts;
    public static String defaultUrl;

    static {
        HashSet<String> hashSet = new HashSet<>();
        hosts = hashSet;
        hashSet.add("https://vellevel.qq.com");
        hashSet.add("https://t.vellevel.qq.com");
        hashSet.add("https://pre.vellevel.qq.com");
        hashSet.add("https://pro.bugly.qq.com");
        hashSet.add("https://t.pro.bugly.qq.com");
        hashSet.add("https://android.bugly.tencent.com");
        hashSet.add("https://t.android.bugly.tencent.com");
        hashSet.add("https://cloud.bugly.qq.com");
        hashSet.add("https://buglycloud.test.ias.qq.com");
        hashSet.add("https://buglypro.iot-tencent.com");
        hashSet.add("https://buglycloud.sgp.tencent.com");
        hashSet.add("https://buglycloudsgp.test.ias.qq.com");
        // The default URL is also one of the origins in the set.
        defaultUrl = "https://pro.bugly.qq.com";
    }
}
