package com.obsator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.measurement.y3_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.init.MemoryBudget;

/** Glide starts through the app's module: its pools take the app's memory budget. */
@RunWith(RobolectricTestRunner.class)
public class ObsaTorGlideModuleTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void glideTakesTheAppsMemoryBudgetAndMarksItsMemoryClearable() {
        Context context = RuntimeEnvironment.getApplication();
        MemoryBudget budget = y3_2.r(context);

        Glide glide = Glide.get(context);

        assertEquals(budget.bitmapBytes * 1024L * 1024L, glide.getBitmapPool().getMaxSize());
        assertTrue(y3_2.c);
    }
}
