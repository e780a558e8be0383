package com.unity3d.ads.core.data.datasource;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/**
 * Single Function0 that picks one of two static calls by selector, so one class serves both call
 * sites.
 */
public final class DispatchInvoker implements Function0 {
    public final int selector;
    public final Object target;
    public final Object argument;

    public DispatchInvoker(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Selector 0 unregisters the volume observer and any other value forwards revenue. The
        // casts throw ClassCastException if target or argument don't fit the chosen branch.
        switch (this.selector) {
            case 0:
                return AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1.unregisterObserver(
                        (AndroidDynamicDeviceInfoDataSource) this.target,
                        (AndroidDynamicDeviceInfoDataSource$volumeSettingsChange$1$contentObserver$1) this.argument
                );
            default:
                return MaxAdRevenueListener.forwardRevenue(
                        (MaxAdRevenueListener) this.target,
                        (Bundle) this.argument
                );
        }
    }
}
