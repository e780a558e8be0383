package text.font;

import com.google.android.gms.internal.ads.f0;

import collection.ArrayConstants;
import androidx.collection.SimpleArrayMap;

import app.monitor5.ObjectHolder;

public abstract class FontCaches {

    /**
     * Every AndroidFontResolver takes this one holder, so all resolvers share a single typeface
     * cache.
     */
    public static final ObjectHolder typefaceCache = new ObjectHolder(4);

    static {
        new f0(16);
        long[] longs = ArrayConstants.longs;
        new SimpleArrayMap<>();
    }
}
