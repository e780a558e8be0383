package com.obsator.cleanarch.presentation;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.banner5.BannerStore;

/**
 * Singleton key under which a BannerStore (the banner source) is passed through CreationExtras to a view model
 * factory.
 */
@StabilityInferred(parameters = 1)
public final class IdGetBannerUserCase implements CreationExtras.Key<BannerStore> {
    public static final IdGetBannerUserCase INSTANCE = new IdGetBannerUserCase();

    /**
     * Private so the single INSTANCE stays the only key object for lookups.
     */
    private IdGetBannerUserCase() {
    }
}
