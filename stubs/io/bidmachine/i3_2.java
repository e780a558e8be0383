// Stand-in for the BidMachine ad SDK (not served; minified "i3_2": the SDK initializer that reads the consent keys of the default preferences): called members only; no ad is loaded.
package io.bidmachine;

public class i3_2 {
    /** The keys read at start-up (the IAB consent strings). */
    public static final String[] d = {
        "IABTCF_gdprApplies", "IABTCF_TCString", "IABUSPrivacy_String", "IABGPP_HDR_GppString",
        "IABGPP_GppSID", "IABTCF_PurposeConsents", "IABTCF_VendorConsents",
    };

    public final Object a = new u2_2();

    public final java.util.Map<String, Object> values = new java.util.HashMap<>();

    /** Takes [key]'s current value from [preferences]. */
    public void b(android.content.SharedPreferences preferences, String key) {
        values.put(key, preferences.getAll().get(key));
    }
}
