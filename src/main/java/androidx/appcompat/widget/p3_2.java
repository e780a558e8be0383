package androidx.appcompat.widget;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.fragment.app.o_2;
import app.analytics.AnalyticsEvent;
import app.analytics.ExpCallbacks;
import app.holder.CallbackWrapper;
import app.monitor5.TaskExecutor;
import app.task.ExpTask;
import app.util4.ObjectWrapper;
import callback.ResponseCallback;
import codec.ByteBufferWriter;
import endpoint.ErrorReporter;
import codec.CosUploader;
import gate.TimeGate;
import request.RequestPacket;

/**
 * Kind 0: a request of the JCE (Tars) "unipacket" protocol (version 3): h is its envelope
 * (request.RequestPacket, where the caller names servant and function), m puts a named argument,
 * j encodes the whole packet (a 4-byte length, then the envelope whose buffer holds the arguments
 * as a map of name to encoded value).
 * Kind 5: a request to the app's API (the client channel): b_3 is its command path, c its body, f
 * its start hook (an o_2 kind 13 holding a () -> Unit), l names the answer's type and the success
 * callback, h is the failure callback (app.holder.CallbackWrapper); n sends it through the request
 * pipeline (app.task.ExpTask) on the task executor. The flag is the request's auto-retry.
 * Other kinds are built elsewhere; add their members here.
 */
public final class p3_2 {
    private static final AtomicInteger requestIds = new AtomicInteger();

    // Theme-colour kind (the tint tables of app.monitor5.MessagingClient): the state sets a tint list
    // is built from, and theme colour look-ups handed on to the served appcompat ThemeUtils.
    public static final int[] b = {-android.R.attr.state_enabled};
    public static final int[] d = {android.R.attr.state_pressed};
    public static final int[] e = {android.R.attr.state_checked};
    public static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    public static final int[] EMPTY_STATE_SET = new int[0];

    /** The theme colour of attr as it shows when disabled. */
    public static int b(android.content.Context context, int attr) {
        return ThemeUtils.getDisabledThemeAttrColor(context, attr);
    }

    /** The theme colour of attr. */
    public static int c(android.content.Context context, int attr) {
        return ThemeUtils.getThemeAttrColor(context, attr);
    }

    /** The theme colour state list of attr, null when the theme has none. */
    public static android.content.res.ColorStateList d(android.content.Context context, int attr) {
        return ThemeUtils.getThemeAttrColorStateList(context, attr);
    }

    public final int kind;
    public Object h;
    private final HashMap<String, byte[]> arguments = new HashMap<>();

    public String b_3;
    public Object c;
    public Object f;
    public final boolean autoRetry;
    private Class<?> responseType;
    private Object successCallback;

    public p3_2(int kind) {
        this(kind, false);
    }

    public p3_2(int kind, boolean autoRetry) {
        this.kind = kind;
        this.autoRetry = autoRetry;
        if (kind == 0) {
            RequestPacket packet = new RequestPacket();
            packet.version = 3;
            packet.requestId = requestIds.incrementAndGet();
            this.h = packet;
        }
    }

    /** Puts the argument name, encoded under tag 0 (a structure, a string or a number). */
    public final void m(String name, Object value) {
        ByteBufferWriter writer = new ByteBufferWriter();
        if (value instanceof CosUploader) {
            writer.writeStruct((CosUploader) value, 0);
        } else if (value instanceof String) {
            writer.writeString(0, (String) value);
        } else if (value instanceof Number) {
            writer.writeLong(((Number) value).longValue(), 0);
        } else {
            throw new IllegalArgumentException("unsupported argument " + name + ": " + value);
        }
        arguments.put(name, writer.toByteArray());
    }

    /** Kind 5: the type the answer is read as, and who gets it. */
    public final void l(Class<?> responseType, Object successCallback) {
        this.responseType = responseType;
        this.successCallback = successCallback;
    }

    /** Kind 5: sends the request; the callbacks hear of its end. */
    public final void n() {
        // The app's default client channel (set at start, ObsaTorApp.initClientChannel) names the API host.
        AnalyticsEvent event = new AnalyticsEvent(ErrorReporter.getDefaultChannel(), null, null, null, b_3, null,
                null, null, c, null, responseType, 0, null, null, null, AnalyticsEvent.sequence.incrementAndGet(),
                autoRetry);
        Object startHook = f instanceof o_2 ? ((o_2) f).c : f;
        ObjectWrapper failureListener = h instanceof CallbackWrapper ? new ObjectWrapper(((CallbackWrapper) h).callback) : null;
        ExpCallbacks callbacks = new ExpCallbacks(event, new TimeGate(startHook), (ResponseCallback) successCallback,
                failureListener, null);
        TaskExecutor.execute(new ExpTask(callbacks, event));
    }

    /** The encoded packet. */
    public final byte[] j() {
        RequestPacket packet = (RequestPacket) this.h;
        ByteBufferWriter argumentWriter = new ByteBufferWriter();
        argumentWriter.writeMap(0, arguments);
        packet.buffer = argumentWriter.toByteArray();
        ByteBufferWriter writer = new ByteBufferWriter();
        packet.writeTo(writer);
        byte[] body = writer.toByteArray();
        return ByteBuffer.allocate(body.length + 4).putInt(body.length + 4).put(body).array();
    }
}
