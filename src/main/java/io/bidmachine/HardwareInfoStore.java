/*
 * Stores and reads hardware info strings in the BidMachine preferences, keyed per device model.
 * Both methods build the same key: the caller's key with manufacturer and model appended, under
 * the prefix hw_info_. A value stored on one manufacturer and model is therefore not found under
 * another.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import builders.BuilderAppender;

import io.bidmachine.util.SharedPreferenceUtilsKt;

public final class HardwareInfoStore {

    /**
     * Manufacturer and model are joined with no separator.
     */
    public static final String deviceModelKey = Build.MANUFACTURER + Build.MODEL;

    @Nullable
    public static String getHardwareInfo(@NonNull Context context, String key) {
        String hardwareKey = BuilderAppender.of(key).append(deviceModelKey).toString();
        SharedPreferences preferences = BidMachinePrefs.getPreferences(context);
        return SharedPreferenceUtilsKt.optStringOrNull(
                preferences, "hw_info_" + hardwareKey, null);
    }

    public static void putHardwareInfo(@NonNull Context context, String key, String value) {
        String hardwareKey = BuilderAppender.of(key).append(deviceModelKey).toString();
        SharedPreferences preferences = BidMachinePrefs.getPreferences(context);
        SharedPreferenceUtilsKt.putStringOrRemove(
                preferences, "hw_info_" + hardwareKey, value);
    }
}
