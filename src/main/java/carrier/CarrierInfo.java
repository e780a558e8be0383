package carrier;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The mobile carrier as the telephony service names it: the network's operator (MCC+MNC) and
 * country, with the SIM's as fallbacks, and the operator's name. Read again on each load.
 */
public final class CarrierInfo {
    public String operatorName = "";
    public String operatorCode = "";
    public String fallbackOperatorCode = "";
    public String countryCode = "";
    public String fallbackCountryCode = "";

    public String getOperatorName() {
        return operatorName;
    }

    public void load(Context context) {
        if (context == null) {
            return;
        }
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony == null) {
                return;
            }
            operatorName = orEmpty(telephony.getNetworkOperatorName());
            operatorCode = orEmpty(telephony.getNetworkOperator());
            fallbackOperatorCode = orEmpty(telephony.getSimOperator());
            countryCode = orEmpty(telephony.getNetworkCountryIso());
            fallbackCountryCode = orEmpty(telephony.getSimCountryIso());
        } catch (Throwable ignored) {
            // no telephony or no permission: the last values stay
        }
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }
}
