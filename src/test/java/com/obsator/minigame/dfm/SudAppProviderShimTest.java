package com.obsator.minigame.dfm;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.net.Uri;

import global.sud.runtime.content.AppProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mini-game runtime's provider runs behind the shim: loaded once, on first use, and every call forwarded. */
@RunWith(RobolectricTestRunner.class)
public class SudAppProviderShimTest {

    @Test
    public void delegateIsAttachedOnceOnFirstCallAndCallsAreForwarded() {
        AppProvider.created = 0;
        SudAppProviderShim shim = Robolectric.setupContentProvider(SudAppProviderShim.class, "com.obsator.sud.provider");
        assertEquals(0, AppProvider.created);

        Uri uri = Uri.parse("content://com.obsator.sud.provider/games/42");
        Cursor cursor = shim.query(uri, null, null, null, null);
        cursor.moveToFirst();
        assertEquals("/games/42", cursor.getString(0));
        assertEquals("vnd.sud/42", shim.getType(uri));
        assertEquals(3, shim.delete(uri, null, null));
        assertEquals(1, AppProvider.created);
    }
}
