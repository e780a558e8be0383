// Stand-in for the BidMachine ad SDK (not served; minified "u2_2": the preference-change listener of the SDK initializer): called members only; no ad is loaded.
package io.bidmachine;

public class u2_2 implements android.content.SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public void onSharedPreferenceChanged(android.content.SharedPreferences preferences, String key) {
    }
}
