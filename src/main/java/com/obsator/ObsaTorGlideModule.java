/*
 * Sizes Glide's memory cache, bitmap pool and array pool from the megabyte figures of a
 * MemoryBudget returned by y3_2.r, then sets the static flag y3_2.c once all three are installed.
 */
package com.obsator;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.google.android.gms.internal.measurement.y3_2;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

import com.bumptech.glide.load.engine.cache.LruResourceCache;

import app.init.MemoryBudget;

import app.glide.BaseGlideModule;

public final class ObsaTorGlideModule extends BaseGlideModule {

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        MemoryBudget budget = y3_2.r(context);
        // Budget values are given in megabytes.
        builder.setMemoryCache(new LruResourceCache(budget.glideBytes * 1024L * 1024L));
        builder.setBitmapPool(new LruBitmapPool(budget.bitmapBytes * 1024L * 1024L));
        // This product uses int literals rather than long, e.g. an arrayBytes of 4 gives 4 * 1024
        // * 1024 = 4,194,304 bytes.
        builder.setArrayPool(new LruArrayPool(budget.arrayBytes * 1024 * 1024));
        y3_2.c = true;
    }
}
