package com.bumptech.glide;

import android.content.Context;

import ads.bridge.MultiBridgeAdapter;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.obsator.ObsaTorGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for the app's one AppGlideModule: Glide looks this
 * class up by name when it starts and hands its options and components to ObsaTorGlideModule.
 * Its request manager factory builds the app's generated request manager (app.init.AppRequestManager).
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final ObsaTorGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new ObsaTorGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new MultiBridgeAdapter();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
