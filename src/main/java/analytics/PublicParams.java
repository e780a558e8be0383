/*
 * Keeps two static string maps of parameters attached to analytics reports, routing each put by
 * whether its key is in Reporter's common key list.
 */
package analytics;

import java.util.HashMap;

import app.core.AppContext;
import app.log.Logger2;

import app.monitor.AppUtils;

public abstract class PublicParams {
    public static void refreshNetworkAvailable() {
        logging.Logger2 networkLogger = AppUtils.logger;
        boolean networkAvailable = AppUtils.isNetworkAvailable(AppContext.getContext());
        String msg = "refreshNetworkAvailable---刷新网络是否可用: " + networkAvailable;
        logger.log(4, msg);
        putParam("network_available", String.valueOf(networkAvailable));
    }

    /**
     * Key matching here is exact and case-sensitive, so network_available, which is not in the
     * list, lands in extraParams; values are stored as their toString() text.
     */
    public static void putParam(String key, Object value) {
        if (Reporter.commonKeys.contains(key)) {
            publicParams.put(key, value.toString());
        } else {
            extraParams.put(key, value.toString());
        }
    }

    public static final HashMap publicParams = new HashMap();
    public static final HashMap extraParams = new HashMap();
    public static final Logger2 logger = new Logger2("NimbusPublicParamsLog");
}
