package com.obsator;

import android.content.Context;

import com.bumptech.glide.h;
import com.google.android.gms.internal.ads.qj0;
import com.google.android.gms.internal.measurement.y3_2;

import app.access.AccessPolicy;

import app.decision.AdDecision;

import app.init.MemoryBudget;

import app.glide.BaseGlideModule;

/**
 * Each size below is a budget field in megabytes, converted to bytes with the 1024 × 1024 factor.
 */
public final class ObsaTorGlideModule extends BaseGlideModule {

    @Override
    public final void applyOptions(Context context, h builder) {
        MemoryBudget budget = y3_2.r(context);
        // Budget values are given in megabytes.
        builder.f = new AdDecision(budget.glideBytes * 1024L * 1024L);
        // For example, a bitmapBytes of 32 becomes 32 × 1024 × 1024 = 33,554,432 bytes.
        builder.d = new AccessPolicy(budget.bitmapBytes * 1024L * 1024L);
        builder.e = new qj0(budget.arrayBytes * 1024 * 1024);
        y3_2.c = true;
    }
}
