/*
 * Caches one composable content lambda per item key, together with the index and content type it
 * was made for, and answers content-type lookups from that cache before asking the item provider.
 * a reuses a cached entry while its index and content type still match and otherwise stores a new
 * one; b reads the cached content type or calls the provider that field b returns at call time.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.collection.MutableScatterMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import a0.e_2;
import kotlin.jvm.internal.Intrinsics;

public final class c0_2 {
    public final SaveableStateHolder a;
    public final kotlin.jvm.functions.Function0 b;
    public final MutableScatterMap c;

    public c0_2(SaveableStateHolder saveableStateHolder, kotlin.jvm.functions.Function0 itemProvider) {
        this.a = saveableStateHolder;
        this.b = itemProvider;
        this.c = new MutableScatterMap();
    }

    /**
     * The lambda is built lazily under a fixed composable key and kept on the entry, so repeated
     * calls for an unchanged item return the same instance; if the key moves from index 3 to 5, a
     * new entry replaces the old one.
     */
    public final kotlin.jvm.functions.Function2 a(int index, Object key, Object contentType) {
        MutableScatterMap cache = this.c;
        b0_2 cached = (b0_2) cache.d(key);
        if (cached != null && cached.c == index && Intrinsics.areEqual(cached.b, contentType)) {
            ComposableLambdaImpl content = cached.d;
            if (content == null) {
                c0_2 owner = cached.e;
                e_2 body = new e_2(1, owner, cached);
                content = new ComposableLambdaImpl(818252804, true, body);
                cached.d = content;
            }
            return content;
        }
        b0_2 created = new b0_2(this, index, key, contentType);
        cache.m(key, created);
        ComposableLambdaImpl content = created.d;
        if (content == null) {
            e_2 body = new e_2(1, this, created);
            return created.d = new ComposableLambdaImpl(818252804, true, body);
        }
        return content;
    }

    /**
     * A null key gives null, a cached entry's content type wins, and otherwise the provider is
     * asked, where index -1 means the key is unknown and also gives null.
     */
    public final Object b(Object key) {
        if (key == null) {
            return null;
        }
        b0_2 cached = (b0_2) this.c.d(key);
        if (cached != null) {
            return cached.b;
        }
        LazyLayoutItemProvider provider = (LazyLayoutItemProvider) this.b.invoke();
        int index = provider.getIndex(key);
        if (index != -1) {
            return provider.getContentType(index);
        }
        return null;
    }
}
