package com.obsator.cleanarch.presentation;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.viewmodel.CreationExtras;

import banner.BannerRequestParam;

/**
 * Singleton key under which a BannerRequestParam is passed through CreationExtras to a view model
 * factory.
 */
@StabilityInferred(parameters = 1)
public final class IdGetBannerUserCase implements CreationExtras.Key<BannerRequestParam> {
    public static final IdGetBannerUserCase INSTANCE = new IdGetBannerUserCase();

    /**
     * Private so the single INSTANCE stays the only key object for lookups.
     */
    private IdGetBannerUserCase() {
    }
}
