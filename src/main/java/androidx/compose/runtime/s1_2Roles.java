// Roles of s1_2 that nothing builds or calls, set aside unchanged (out of the build).
package androidx.compose.runtime;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.seldenia.booster.dto.GameInfoRes;
import com.seldenia.booster.dto.StopAccRes;

import config.ConfigRegistry;
import config.MetricSettings;
import delegates.ActionDelegate;
import http.HttpBody;
import http.HttpResponse;
import ints.IntAppender;
import ints.IntSource;
import json.EscapeTables;
import lists.EmptyItems;
import app.log.TaggedLog;
import app.monitor.AppUtils;
import monitor.AttaPlugin;
import app.monitor.HandlerCallback;
import app.monitor.JsonFeatureParser;
import app.monitor.LooperMonitor;
import app.monitor.QueueEntry;
import monitor.TextBuffer;
import app.booster.network.ApiClient;
import app.booster.network.ResponseCallback;
import app.booster.network.ResponseResult;
import app.booster.network.SessionStore;
import app.booster3.AccelerateRequests;
import app.booster3.BoosterReporter;
import resources.Recyclable;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

/**
 * The roles of s1_2 that nothing builds or calls: the looper monitor (mode 2, c()), the main-thread handler
 * (3), the sampling plugin (default; only Defaults.DEFAULT_POLICY, which nothing reads), the int appender, the
 * recomposer error info, the JSON escaper, the resource recycler and the insets listener, with their
 * constructors and the interfaces they implement (public class s1_2 implements RecomposerErrorInfo, ResponseCallback, IntAppender, com.google.android.material.internal.g0_2 {).
 * Kept in s1_2: the booster request callbacks (kinds 4 and 5, AccelerateRequests).
 */
public final class s1_2Roles {
    /**
     * Lazily created by c() in mode 2 and shared from then on.
     */
    public static volatile s1_2 e;

    /**
     * Lock object that guards creation of e.
     */
    public static final Object f_3 = new Object();

    private int b_3;

    private boolean c;

    private Object d;

    public s1_2Roles(int i) {
        this.b_3 = i;
        switch (i) {
            case 2:
                // Mode 2 starts every counter and timestamp at zero. It preallocates 100 queue
                // entries and watches the main looper.
                Looper mainLooper = Looper.getMainLooper();
                LooperMonitor looperMonitor = new LooperMonitor();
                looperMonitor.startTime = 0L;
                looperMonitor.endTime = 0L;
                looperMonitor.lastName = "";
                looperMonitor.totalWallTime = 0L;
                looperMonitor.totalThreadTime = 0L;
                looperMonitor.threadTime = 0L;
                looperMonitor.threadEndTime = 0L;
                looperMonitor.sampleCount = 0;
                looperMonitor.enabled = new AtomicBoolean();
                looperMonitor.pending = new ArrayList<>();
                looperMonitor.tag = "";
                looperMonitor.buffer = new QueueEntry[100];
                looperMonitor.current = new QueueEntry();
                looperMonitor.index = 0;
                looperMonitor.looper = mainLooper;
                this.d = looperMonitor;
                this.c = false;
                return;
            case 3:
                Looper mainLooper2 = Looper.getMainLooper();
                // Mode 3 posts work to the main thread; o sends messages here, and they are
                // handled by HandlerCallback(1).
                this.d = new Handler(mainLooper2, new HandlerCallback(1));
                return;
            default:
                // For sampling, c false means the remote rates have not been copied yet, so e
                // tries to load them.
                this.c = false;
                this.d = new AttaPlugin();
                return;
        }
    }

    /**
     * The second null check inside the lock keeps two threads that both saw null from creating two
     * instances.
     */
    public static s1_2 c() {
        Object obj;
        if (e == null) {
            obj = f_3;
            synchronized (obj) {
                if (e == null) {
                    e = new s1_2(2);
                }
            }
        }
        return e;
    }

    public void append(IntSource source, int i) {
        StringBuilder sb = (StringBuilder) this.d;
        if (this.c) {
            this.c = false;
        } else {
            sb.append(", ");
        }
        sb.append(i);
    }

    /**
     * Returns true with the probability configured for this key, falling back to "default". If
     * neither is set the rate is 0 and the result is always false. A rate of 0.25 gives true for
     * about one call in four, and 1.0 always gives true.
     */
    public boolean e(String str) {
        AttaPlugin attaPlugin = (AttaPlugin) this.d;
        // Load the remote sampling rates once, when the app info is available
        if (AppUtils.isAppInfoReady() && !this.c) {
            MetricSettings.INSTANCE.getClass();
            JsonFeatureParser configForKey = ConfigRegistry.INSTANCE.lookup("atta");
            // If the config is not an AttaPlugin, c stays false and the load is tried again on the
            // next call.
            if (configForKey instanceof AttaPlugin) {
                AttaPlugin attaPlugin2 = (AttaPlugin) configForKey;
                ConcurrentHashMap rates = attaPlugin.sampleRates;
                rates.clear();
                rates.putAll(attaPlugin2.sampleRates);
                this.c = true;
            }
        }
        double random = Math.random();
        ConcurrentHashMap concurrentHashMap = attaPlugin.sampleRates;
        Float f = (Float) concurrentHashMap.get("default");
        float floatValue = f != null ? f.floatValue() : 0.0f;
        // An empty or null key uses the default rate; a key without its own entry also falls back
        // to it.
        if (!TextUtils.isEmpty(str)) {
            Float f2 = (Float) concurrentHashMap.get(str);
            if (f2 != null) {
                floatValue = f2.floatValue();
            }
        }
        return random < ((double) floatValue);
    }

    public void f() {
        // Resets c. In the sampling role this forces the rates to be reloaded; in the append role
        // the next value gets a separator.
        this.c = false;
    }

    /**
     * The byte is widened to long, so the value is unchanged; -5 is written as "-5".
     */
    public void g(byte b) {
        ((TextBuffer) this.d).write(String.valueOf((long) b));
    }

    public Throwable getCause() {
        // This is only meaningful for instances built with the Throwable constructor, where d
        // holds the cause.
        return (Throwable) this.d;
    }

    public boolean getRecoverable() {
        return this.c;
    }

    public void h(char ch) {
        TextBuffer buffer = (TextBuffer) this.d;
        // Capacity is ensured before chars is read, because the buffer array may be replaced.
        buffer.ensureCapacity(buffer.size, 1);
        char[] cArr = (char[]) buffer.chars;
        int i = buffer.size;
        buffer.size = i + 1;
        cArr[i] = ch;
    }

    public void i(int i) {
        ((TextBuffer) this.d).write(String.valueOf((long) i));
    }

    public void j(long j) {
        ((TextBuffer) this.d).write(String.valueOf(j));
    }

    public void k(String v) {
        Intrinsics.checkNotNullParameter(v, "v");
        ((TextBuffer) this.d).write(v);
    }

    public androidx.core.view.a2_2 l(View view, androidx.core.view.a2_2 windowInsets,
            com.google.android.material.internal.h0_2 relativePadding) {
        // Two inset sets are read: the first gives top, left and right, and the second supplies
        // only the bottom gesture inset.
        androidx.core.graphics.c_2 systemInsets = windowInsets.a.g(519);
        androidx.core.graphics.c_2 gestureInsets = windowInsets.a.g(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.d;
        int top = systemInsets.b_3;
        int right = systemInsets.c;
        int left = systemInsets.a;
        // The top inset is stored on the behavior even when no padding or margin option is
        // enabled.
        bottomSheetBehavior.y = top;
        boolean isRtl = com.google.android.material.internal.d0_2.k(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean paddingBottomSystemWindowInsets = bottomSheetBehavior.q;
        if (paddingBottomSystemWindowInsets) {
            // Bottom padding is the value stored into x plus the initial relative bottom padding;
            // for example, 48 and 16 give 64.
            paddingBottom = (bottomSheetBehavior.x = windowInsets.a()) + relativePadding.d;
        }
        if (bottomSheetBehavior.r) {
            // In RTL the start and end relative paddings swap sides. The left side then takes the
            // end padding plus the left inset.
            paddingLeft = (isRtl ? relativePadding.c : relativePadding.a) + left;
        }
        if (bottomSheetBehavior.s) {
            paddingRight = (isRtl ? relativePadding.a : relativePadding.c) + right;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean changed = false;
        // Margins are only written when they differ, and setLayoutParams is called at most once,
        // so unchanged insets cause no layout request.
        if (bottomSheetBehavior.u && marginLayoutParams.leftMargin != left) {
            marginLayoutParams.leftMargin = left;
            changed = true;
        }
        if (bottomSheetBehavior.v && marginLayoutParams.rightMargin != right) {
            marginLayoutParams.rightMargin = right;
            changed = true;
        }
        if (bottomSheetBehavior.w && marginLayoutParams.topMargin != systemInsets.b_3) {
            marginLayoutParams.topMargin = systemInsets.b_3;
            changed = true;
        }
        if (changed) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding is kept as it is; only left, right and bottom are replaced.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean gestureInsetBottomIgnored = this.c;
        if (gestureInsetBottomIgnored) {
            bottomSheetBehavior.o = gestureInsets.d;
        }
        // X runs only when bottom padding or the gesture inset may have changed.
        if (paddingBottomSystemWindowInsets || gestureInsetBottomIgnored) {
            bottomSheetBehavior.X();
        }
        // The same insets object is returned, so children still receive them.
        return windowInsets;
    }

    public void m(short s) {
        ((TextBuffer) this.d).write(String.valueOf((long) s));
    }

    /**
     * Writes value as a double-quoted JSON string. Length plus 2 is reserved for the two quotes;
     * escapes reserve more as they are found.
     */
    public void n(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TextBuffer buffer = (TextBuffer) this.d;
        int needed = value.length() + 2;
        buffer.ensureCapacity(buffer.size, needed);
        char[] chars = (char[]) buffer.chars;
        int start = buffer.size;
        int first = start + 1;
        chars[start] = '"';
        int length = value.length();
        value.getChars(0, length, chars, first);
        int end = length + first;
        // Copy as is; from the first character that needs escaping on, write the rest escaped
        for (int pos = first; pos < end; pos++) {
            char copied = chars[pos];
            byte[] markers = EscapeTables.markers;
            // A zero marker or a character beyond the table is copied unchanged. Marker 1 takes
            // its text from replacements, and any other marker becomes a backslash followed by the
            // marker character.
            if (copied < markers.length && markers[copied] != 0) {
                int valueLength = value.length();
                for (int index = pos - first; index < valueLength; index++) {
                    // Capacity is checked per character because an escape can add output. The
                    // array is re-read after each check.
                    buffer.ensureCapacity(pos, 2);
                    char charAt = value.charAt(index);
                    byte[] markers2 = EscapeTables.markers;
                    int next;
                    if (charAt < markers2.length) {
                        byte marker = markers2[charAt];
                        if (marker != 0) {
                            if (marker == 1) {
                                String replacement = EscapeTables.replacements[charAt];
                                Intrinsics.checkNotNull(replacement);
                                buffer.ensureCapacity(pos, replacement.length());
                                char[] out = (char[]) buffer.chars;
                                replacement.getChars(0, replacement.length(), out, pos);
                                pos = buffer.size = replacement.length() + pos;
                                continue;
                            }
                            char[] out = (char[]) buffer.chars;
                            out[pos] = '\\';
                            out[pos + 1] = (char) marker;
                            pos += 2;
                            buffer.size = pos;
                            continue;
                        }
                        char[] out = (char[]) buffer.chars;
                        next = pos + 1;
                        out[pos] = (char) charAt;
                    } else {
                        char[] out = (char[]) buffer.chars;
                        next = pos + 1;
                        out[pos] = (char) charAt;
                    }
                    pos = next;
                }
                buffer.ensureCapacity(pos, 1);
                ((char[]) buffer.chars)[pos] = '"';
                buffer.size = pos + 1;
                return;
            }
        }
        // Fast path: for start 10 and "ab", first is 11, end is 13, the closing quote lands at 13,
        // and size becomes 14.
        chars[end] = '"';
        buffer.size = end + 1;
    }

    /**
     * A nested call made while a recycle is running, or a load from an alternate cache key, is
     * posted as message 1 to the handler instead of recycling inline. Because the method is
     * synchronized, c can only be seen true during a call from the same thread.
     */
    public synchronized void o(Recyclable resource, boolean isLoadingFromAlternateCacheKey) {
        boolean isRecycling = this.c;
        if (isRecycling || isLoadingFromAlternateCacheKey) {
            ((Handler) this.d).obtainMessage(1, resource).sendToTarget();
        } else {
            this.c = true;
            resource.recycle();
            this.c = false;
        }
    }

    /**
     * c starts true: the first appended value gets no separator, and a response callback may try
     * one re-auth.
     */
    public s1_2Roles(Object obj, int i) {
        this.b_3 = i;
        this.d = obj;
        this.c = true;
    }

    /**
     * Error-info role: d is the cause and c reports whether the error is recoverable.
     */
    public s1_2Roles(Throwable cause, boolean recoverable) {
        this.b_3 = 0;
        this.c = recoverable;
        this.d = cause;
    }

    /**
     * These do nothing in every role.
     */
    public void p() {
    }

    public void q() {
    }

}
