/*
 * Static handlers that answer calls coming from scripts. Each reads its arguments by position
 * through ResultCallback.argAt. It then returns a value, or acts on an AdSession, its channel, or
 * process-wide singletons such as SdkContext, CacheHolder and LoaderHolder. Several handlers read
 * shared state while holding the lock of the object that owns it, then use the value after
 * releasing the lock. isSessionValid keeps a sticky flag on SessionGuard: after one mismatch or
 * failure, every later call returns false for as long as the SDK reports it is started.
 */
package ads.bridge;

import android.app.Activity;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import session.SessionToken;

public final class JsBridgeHandlers extends ResultCallback {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    /**
     * The first argument names the target and the rest of the list is forwarded unchanged. The
     * loader is read under the holder's lock, and nothing is dispatched when none is set.
     */
    public static void dispatchToLoader(ArrayList arrayList) {
        String str = (String) ResultCallback.argAt(arrayList, 0, String.class);
        List tail = ResultCallback.tail(1, arrayList);
        LoaderHolder loaderHolder = LoaderHolder.getInstance();
        AdLoader adLoader;
        synchronized (loaderHolder) {
            adLoader = loaderHolder.loader;
        }
        if (adLoader != null) {
            adLoader.dispatch(str, tail);
        }
    }

    public static void sendEvent(AdSession adSession, ArrayList arrayList) {
        adSession.sendEvent((String) ResultCallback.argAt(arrayList, 0, String.class), (JSONObject) ResultCallback.argAt(arrayList, 1, JSONObject.class));
    }

    /**
     * Binds the callback spec to this script context and session and adds it to the channel
     * registry's observers; when the first argument resolves to null, nothing is registered.
     */
    public static void addObserver(AdSession adSession, ScriptContext scriptContext, ArrayList arrayList) {
        CallbackSpec callbackSpec = (CallbackSpec) ResultCallback.argAt(arrayList, 0, CallbackSpec.class);
        if (callbackSpec != null) {
            ObserverBinding observerBinding = new ObserverBinding(callbackSpec, scriptContext, adSession);
            adSession.channel.registry.observers.add(observerBinding);
        }
    }

    /**
     * Returns true without any check before the SDK is started. After that, the stored token must
     * equal, by value(), the token the TokenStore source currently reports.
     */
    public static boolean isSessionValid() {
        if (!SdkContext.getInstance().isStarted()) {
            return true;
        }
        SessionGuard guard = SessionGuard.instance;
        // An earlier invalidation, or a missing stored token, fails at once without consulting the
        // source.
        if (guard.invalidated || guard.token == null) {
            return false;
        }
        try {
            SessionToken token = guard.token;
            TokenSource source = TokenStore.instance.source;
            SessionToken current;
            // With no source, current stays null and the comparison below yields false.
            if (source == null) {
                current = null;
            } else {
                current = source.current();
            }
            boolean equals;
            if (token != null && current != null) {
                equals = current.value().equals(token.value());
            } else {
                equals = false;
            }
            // A mismatch latches the guard as invalid, so later calls stop at the check above.
            if (!equals) {
                guard.invalidated = true;
            }
            return equals;
        } catch (Exception e) {
            String tag = SessionGuard.TAG;
            SdkLog.error(tag, tag, StringFog.decrypt("", ""), e, null, false);
            guard.invalidated = true;
            return false;
        }
    }

    /**
     * Wall-clock milliseconds since the epoch, taken from a Calendar for the default time zone.
     */
    public static long getCurrentTimeMillis() {
        String tag = Clock.TAG;
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Returns the membership value only when the flag under enabledKey is true and a membership is
     * set; otherwise returns null.
     */
    public static String getFallbackUrl() {
        SdkSettings sdkSettings = SdkContext.getInstance();
        JSONObject config;
        synchronized (sdkSettings) {
            config = (JSONObject) sdkSettings.a;
        }
        // optBoolean yields false when the key is absent, so a missing flag means null.
        if (config.optBoolean(sdkSettings.enabledKey)) {
            Membership membership = sdkSettings.membership;
            if (membership != null) {
                return membership.value;
            }
        }
        return null;
    }

    /**
     * The screen info reference is taken under the cache holder's lock, but its ttl is read after
     * the lock is released.
     */
    public static long getCacheTtl() {
        CacheHolder cacheHolder = CacheHolder.getInstance();
        ScreenInfo screenInfo;
        synchronized (cacheHolder) {
            screenInfo = cacheHolder.info;
        }
        return screenInfo.ttl;
    }

    public static JSONObject getDeviceInfo() {
        CacheHolder cacheHolder = CacheHolder.getInstance();
        ScreenInfo screenInfo;
        synchronized (cacheHolder) {
            screenInfo = cacheHolder.info;
        }
        int width = screenInfo.width;
        int height = screenInfo.height;
        // Note the argument order: ttl sits between width and height.
        return JsonUtils.buildJson(width, screenInfo.ttl, height, screenInfo.density);
    }

    public static JSONObject getConfigJson() {
        JSONObject jSONObject;
        androidx.appcompat.app.d0 jsonHolder = SdkContext.getInstance().jsonHolder;
        synchronized (jsonHolder) {
            jSONObject = (JSONObject) jsonHolder.a;
        }
        return jSONObject;
    }

    public static Activity getTopActivity() {
        return ActivityTracker.getInstance().getCurrent();
    }

    public static double getScaleFactor() {
        SdkSettings sdkSettings = SdkContext.getInstance();
        JSONObject config;
        synchronized (sdkSettings) {
            config = (JSONObject) sdkSettings.a;
        }
        // Falls back to 1.0 when the key is absent or its value is not a number.
        return config.optDouble(sdkSettings.scaleFactorKey, 1.0);
    }

    public static String getUserId(AdSession adSession) {
        return adSession.channel.info.getUserId();
    }

    public static String getAppId(AdSession adSession) {
        return adSession.channel.info.getAppId();
    }

    public static JSONObject getExperimentConfig() {
        androidx.appcompat.app.d0 settings = SdkContext.getInstance();
        JSONObject config;
        synchronized (settings) {
            config = (JSONObject) settings.a;
        }
        // The JSON object is taken under the settings lock and handed to JsonUtils.copy with
        // false.
        return JsonUtils.copy(config, false);
    }

    public static RequestBuilder newRequestBuilder() {
        return new RequestBuilder();
    }

    public static Context getAppContext(AdSession adSession) {
        return adSession.channel.context;
    }

    public static EventTracker newEventTracker() {
        return new EventTracker();
    }

    public static void logWarning(ArrayList arrayList) {
        String tag = StringFog.decrypt("", "");
        // Logs the first argument as the message under a fixed tag.
        SdkLog.log(tag, tag, (String) ResultCallback.argAt(arrayList, 0, String.class), true);
    }

    public static String getAdTypeName(ArrayList arrayList) {
        // Converts the integer argument through ISAdQualityAdType.fromInt and lower-cases the
        // constant's name. Locale.ROOT keeps the result the same under every device locale; for
        // example, it avoids the Turkish dotless i.
        return ISAdQualityAdType.fromInt(((Integer) ResultCallback.argAt(arrayList, 0, Integer.class)).intValue()).name().toLowerCase(Locale.ROOT);
    }

    public static String getAdUnitId(AdSession adSession) {
        return adSession.channel.placement.adUnitId;
    }

    public static BatteryMonitor newBatteryMonitor() {
        return new BatteryMonitor(14);
    }

    public static Channel getChannel(AdSession adSession) {
        return adSession.channel;
    }

    public static DataProvider newDataProvider() {
        return new DataProvider();
    }

    public JsBridgeHandlers(int i) {
        super(i);
    }
}
