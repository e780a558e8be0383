package text.font;

import androidx.compose.foundation.lazy.layout.z;

import hf0.CoroutineBuilders;
import kotlinx.coroutines.SupervisorKt;

import bridge.OmidAttestationBridge;

import kotlin.coroutines.EmptyCoroutineContext;

import app.dispatch7.MultiTypeHolder;

import kotlin.ranges.RangesKt;

import app.monitor5.ObjectHolder;

import kotlinx.coroutines.Dispatchers;

import app.store.DnsService;

/**
 * Resolves typefaces through a cache shared across resolvers. The font weight adjustment is
 * applied before the lookup.
 */
public final class AndroidFontResolver implements FontResolver {

    public final DnsService dnsService;

    public final AndroidFontResolveInterceptor interceptor;

    public final ObjectHolder typefaceCache;

    public final FontResolverLock lock;

    public final MultiTypeHolder factoryHolder;

    public AndroidFontResolver(DnsService dnsService, AndroidFontResolveInterceptor androidFontResolveInterceptor) {
        ObjectHolder cache = FontCaches.typefaceCache;
        Object defaultStrategy = FontResolverLock.defaultStrategy;
        ObjectHolder typefaceCache = FontCaches.typefaceCache;
        FontResolverLock lock = new FontResolverLock();
        CoroutineBuilders.create(FontResolverLock.defaultStrategy.plus(Dispatchers.getDefault()).plus(EmptyCoroutineContext.INSTANCE).plus(SupervisorKt.SupervisorJob(null)));
        MultiTypeHolder factoryHolder = new MultiTypeHolder(4);
        this.dnsService = dnsService;
        this.interceptor = androidFontResolveInterceptor;
        this.typefaceCache = cache;
        this.lock = lock;
        this.factoryHolder = factoryHolder;
        new z(this, 6);
    }

    public final TypefaceResult resolveTypeface(TypefaceRequest typefaceRequest) {
        ObjectHolder objectHolder = this.typefaceCache;
        // Both cache accesses lock on the holder's first element, so reads and writes from
        // different resolvers serialize.
        synchronized ((OmidAttestationBridge) objectHolder.first) {
            TypefaceResult typefaceResult = (TypefaceResult) ((com.google.android.gms.internal.ads.f0) objectHolder.second).c(typefaceRequest);
            if (typefaceResult != null) {
                // Only cacheable results are served from the cache; stale ones are evicted.
                if (typefaceResult.cacheable) {
                    return typefaceResult;
                }
                ((com.google.android.gms.internal.ads.f0) objectHolder.second).e(typefaceRequest);
            }
        }
        // The typeface is built outside the lock, so a slow load doesn't block other lookups. Two
        // threads may both build the same typeface.
        TypefaceResult typefaceResultE;
        try {
            this.lock.getClass();
            FontFamily fontFamily = typefaceRequest.fontFamily;
            TypefaceFactory typefaceFactory = (TypefaceFactory) this.factoryHolder.value;
            int fontStyle = typefaceRequest.fontStyle;
            FontWeight fontWeight = typefaceRequest.fontWeight;
            // Only the default family (or null) and SansSerif are handled. Any other family ends
            // in "Could not load font".
            if (fontFamily == null || (fontFamily instanceof DefaultFontFamily)) {
                typefaceResultE = new TypefaceResult(typefaceFactory.createDefaultTypeface(fontWeight, fontStyle));
            } else if (fontFamily instanceof SansSerifFontFamily) {
                typefaceResultE = new TypefaceResult(typefaceFactory.createTypefaceFromFamily((SansSerifFontFamily) fontFamily, fontWeight, fontStyle));
            } else {
                typefaceResultE = null;
            }
            if (typefaceResultE == null) {
                throw new IllegalStateException("Could not load font");
            }
        } catch (Exception e10) {
            // Factory failures and unsupported families both surface as IllegalStateException with
            // the same message.
            throw new IllegalStateException("Could not load font", e10);
        }
        synchronized ((OmidAttestationBridge) objectHolder.first) {
            // The result is stored only if no entry appeared while it was built, so the first
            // stored result wins.
            if (((com.google.android.gms.internal.ads.f0) objectHolder.second).c(typefaceRequest) == null && typefaceResultE.cacheable) {
                ((com.google.android.gms.internal.ads.f0) objectHolder.second).d(typefaceRequest, typefaceResultE);
            }
        }
        return typefaceResultE;
    }

    public final TypefaceResult resolve(FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis) {
        AndroidFontResolveInterceptor androidFontResolveInterceptor = this.interceptor;
        androidFontResolveInterceptor.getClass();
        int adjustment = androidFontResolveInterceptor.fontWeightAdjustment;
        FontWeight adjustedWeight;
        // A value of 0 or Integer.MAX_VALUE leaves the weight unchanged. Otherwise, for example,
        // 400 + 300 = 700, and 900 + 300 clamps to 1000.
        if (adjustment != 0 && adjustment != Integer.MAX_VALUE) {
            int weight = RangesKt.coerceIn(fontWeight.getValue() + adjustment, 1, 1000);
            adjustedWeight = new FontWeight(weight);
        } else {
            adjustedWeight = fontWeight;
        }
        this.dnsService.getClass();
        return resolveTypeface(new TypefaceRequest(fontFamily, adjustedWeight, fontStyle, fontSynthesis, null));
    }
}
