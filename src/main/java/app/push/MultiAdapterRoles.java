// Roles of MultiAdapter that nothing builds or calls, set aside unchanged (out of the build).
package app.push;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.s0_2;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.dallevex.lorvavel.jce.WSMsgAckRsp;

import app.monitor.TaggedValue;
import rn.ToolsPage;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each method reads target as a different type, so an instance serves only the role matching what
 * its constructor stored there, and a mismatched call fails with a ClassCastException.
 */
public final class MultiAdapterRoles implements BaseRecord, app.push.ResponseCallback, qd.BreadcrumbProvider, rd.AnalyticsEventListener, jn.ValueConsumer, jn.ValueFunction, m8.DataEncoder, qb.TaskContinuation, AccessibilityViewCommand, v8.ImageHeaderParser, vc.FloatRangeTransform {
    public static MultiAdapter instance;
    public Object target;

    public MultiAdapterRoles(Object source) {
        this.target = source;
    }

    /**
     * Bundle values go in through JSONObject.put, so a value that JSONObject cannot hold makes put
     * throw JSONException to the caller.
     */
    public static String toEventJson(String eventName, Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject params = new JSONObject();
        for (String key : bundle.keySet()) {
            params.put(key, bundle.get(key));
        }
        json.put("name", eventName);
        json.put("parameters", params);
        return json.toString();
    }

    public final void logDebug(String method, Object... args) {
        TaggedValue component = (TaggedValue) this.target;
        if (component != null) {
            // A null or empty format becomes "[No Message]", and with no args the text is logged
            // as is, so a literal '%' without args never reaches String.format.
            String merged = (method == null || method.length() == 0) ? "[No Message]" : args.length == 0 ? method : String.format(method, Arrays.copyOf(args, args.length));
            ((app.log.Logger2) component.value).log(3, ne.StringUtils.concat("[", f6.WindowExtensionsLoader.tagOf("NSDT"), "] ", merged));
        }
    }

    public final void logWarn(String tag, String message) {
        TaggedValue component = (TaggedValue) this.target;
        if (component != null) {
            ((app.log.Logger2) component.value).log(5, ne.StringUtils.concat("[", f6.WindowExtensionsLoader.tagOf(tag), "] ", message));
        }
    }

    @Override
    public final Object apply(Object obj) {
        // The single value is wrapped in a one-element array because the combiner takes an array
        // of inputs.
        Object value = ((ToolsPage) this.target).combiner.apply(new Object[]{obj});
        // A null from the combiner is turned into an immediate error here rather than passed
        // downstream.
        ln.RxChecks.requireNonNull("The combiner returned a null value", value);
        return value;
    }

    @Override
    public final void accept(Object obj) {
        gn.Observer2 sink = (gn.Observer2) this.target;
        sink.onNext(obj);
    }

    @Override
    public final void registerHandler(sd.BreadcrumbSink handler) {
        // Replacing target means later recordAnalyticsEvent calls go to this sink, and until then
        // they are dropped because target is null.
        this.target = handler;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public final boolean encode(Object obj, File file, m8.EncoderOptions options) {
        OutputStream os = null;
        boolean succeeded = false;
        p8.BufferPool bufferPool = (p8.BufferPool) this.target;
        // The 64 KiB buffer is borrowed from the pool and given back in the finally block on every
        // path, including failure.
        byte[] buffer = (byte[]) bufferPool.get(byte[].class, 65536);
        try {
            os = new FileOutputStream(file);
            while (true) {
                int read = ((InputStream) obj).read(buffer);
                if (read == -1) {
                    break;
                }
                os.write(buffer, 0, read);
            }
            // Closing inside the try lets a failed flush on close count as a failure; the second
            // close in finally only covers the early-exit paths.
            os.close();
            succeeded = true;
        } catch (IOException e2) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e2);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
            bufferPool.put(buffer);
        }
        return succeeded;
    }

    @Override
    public final int readUint16() throws v8.EndOfStreamException {
        // The high byte is read first, so bytes 0x12, 0x34 give 0x1234 = 4660 whatever the
        // buffer's byte order.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public final void logNetworkError(String tag, Exception exception) {
        TaggedValue component = (TaggedValue) this.target;
        if (component != null) {
            ((app.log.Logger2) component.value).log(3, com.tencent.beacon.pack.d_2.r("[", f6.WindowExtensionsLoader.tagOf("Network"), "] ", tag, " ").append(exception.toString()).toString());
        }
    }

    @Override
    public final short readUnsignedByte() throws v8.EndOfStreamException {
        ByteBuffer buffer = (ByteBuffer) this.target;
        // Running out of bytes throws instead of returning -1, so callers can tell end of stream
        // from a 0xFF byte.
        if (buffer.remaining() < 1) {
            throw new v8.EndOfStreamException();
        }
        // Masking with 255 keeps the value in 0..255; a raw byte of -1 becomes 255.
        return (short) (buffer.get() & 255);
    }

    @Override
    public final vc.FloatRange transform(vc.FloatRange wrapped) {
        // Relative ranges are returned unchanged; only absolute ones are shifted by minus the
        // drawable's l() value.
        if (wrapped instanceof vc.RelativeFloatRange) {
            return wrapped;
        }
        MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) this.target;
        Paint paint = MaterialShapeDrawable.G;
        return new vc.AdjustedFloatRange(-shapeDrawable.l(), wrapped);
    }

    @Override
    public final int read(int i, byte[] bArr) {
        ByteBuffer buffer = (ByteBuffer) this.target;
        // At most i bytes are read, fewer if the buffer has less left, and -1 is returned only
        // when nothing can be read.
        int min = Math.min(i, buffer.remaining());
        if (min == 0) {
            return -1;
        }
        buffer.get(bArr, 0, min);
        return min;
    }

    @Override
    public final void recordAnalyticsEvent(String eventName, Bundle bundle) {
        sd.BreadcrumbSink composite = (sd.BreadcrumbSink) this.target;
        if (composite != null) {
            try {
                // The "$A$:" prefix marks the breadcrumb as an analytics event ahead of its JSON
                // body.
                String serialized = "$A$:" + toEventJson(eventName, bundle);
                sd.CrashCore core = composite.core;
                // The breadcrumb time is relative to the core's start time, not wall-clock time.
                long relativeTime = System.currentTimeMillis() - core.startTime;
                sd.CrashHandlerCore handler = core.handler;
                // Writing is handed to the crash handler's worker, so this call returns before the
                // breadcrumb is stored.
                handler.worker.submit(new sd.LogBreadcrumbTask(handler, relativeTime, serialized));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    public final void logDebugTag(String tag, String message) {
        TaggedValue component = (TaggedValue) this.target;
        if (component != null) {
            ((app.log.Logger2) component.value).log(3, ne.StringUtils.concat("[", f6.WindowExtensionsLoader.tagOf(tag), "] ", message));
        }
    }

    public final void logDebugFormatted(String tag, String message, Object... args) {
        TaggedValue component = (TaggedValue) this.target;
        if (component != null) {
            // Unlike logDebug, a null message here throws a NullPointerException at length().
            String merged = message.length() == 0 ? "[No Message]" : args.length == 0 ? message : String.format(message, Arrays.copyOf(args, args.length));
            ((app.log.Logger2) component.value).log(3, ne.StringUtils.concat("[", f6.WindowExtensionsLoader.tagOf(tag), "] ", merged));
        }
    }

    public final void logError(Serializable tag, String message, Throwable throwable) {
        TaggedValue component = (TaggedValue) this.target;
        if (component != null) {
            ((app.log.Logger2) component.value).errorWithStack(ne.StringUtils.concat("[", f6.WindowExtensionsLoader.tagOf(tag), "] ", message), throwable);
        }
    }

    @Override
    public final Object then(qb.Task task) {
        try {
            Callable callable = (Callable) this.target;
            return callable.call();
        } catch (Throwable th) {
            // Any checked exception from the callable is rethrown as is, without a wrapper,
            // through the erased generic cast below.
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public final void logErrorThrowable(Serializable tag, Throwable throwable) {
        TaggedValue component = (TaggedValue) this.target;
        if (component != null) {
            ((app.log.Logger2) component.value).errorWithStack("[" + f6.WindowExtensionsLoader.tagOf(tag) + "]", throwable);
        }
    }

    @Override
    public final void onResponse(byte[] data, androidx.core.view.r_2 response) {
        ((AckPushTask) this.target).owner.ackInProgress = false;
        // A nonzero error type ends the attempt after logging; ackInProgress was already cleared
        // so another ack can start.
        if (response.b_3 != 0) {
            try {
                // xlog calls go through native code, so UnsatisfiedLinkError is caught to keep
                // logging failures from breaking ack handling.
                com.tencent.mars.xlog.Log.e("HyMars", "ackPushMsg failed, errType: %d, code: %d", new Object[]{response.b_3, response.c});
                return;
            } catch (UnsatisfiedLinkError e) {
                return;
            }
        }
        WSMsgAckRsp sWSMsgAckRsp = new WSMsgAckRsp();
        // iRet is set to 0 before parsing so a response without that field reads as 0.
        sWSMsgAckRsp.iRet = 0;
        WSMsgAckRsp rsp = (WSMsgAckRsp) u9.JceParser.parse(data, sWSMsgAckRsp);
        if (rsp == null) {
            try {
                com.tencent.mars.xlog.Log.e("HyMars", "ackPushMsg failed, WSMsgAckRsp is empty");
            } catch (UnsatisfiedLinkError e2) {
            }
        } else {
            try {
                com.tencent.mars.xlog.Log.i("HyMars", "ackPushMsg success, iRet: %d", new Object[]{Integer.valueOf(rsp.iRet)});
            } catch (UnsatisfiedLinkError e3) {
            }
        }
    }

    public final void logPlain(String message) {
        TaggedValue component = (TaggedValue) this.target;
        if (component != null) {
            ((app.log.Logger2) component.value).error(message);
        }
    }

    @Override
    public final boolean perform(View view, j4.CommandArgs args) {
        SwipeDismissBehavior dismissBehavior = (SwipeDismissBehavior) this.target;
        // When w(view) rejects the view the command reports not handled and the view is left
        // untouched.
        if (!dismissBehavior.w(view)) {
            return false;
        }
        boolean isRtl = view.getLayoutDirection() == 1;
        int direction = dismissBehavior.e;
        // The view moves by one full width to the left or right depending on the swipe direction
        // setting and layout direction, so it ends off-screen.
        int distance = (direction == 0 && isRtl) || (direction == 1 && !isRtl) ? -view.getWidth() : view.getWidth();
        WeakHashMap weakHashMap = s0_2.a;
        view.offsetLeftAndRight(distance);
        view.setAlpha(0.0f);
        if (dismissBehavior.getListener() != null) {
            dismissBehavior.getListener().onDismiss(view);
        }
        return true;
    }

    public final void logPlainTag(String tag, String message) {
        TaggedValue component = (TaggedValue) this.target;
        if (component != null) {
            ((app.log.Logger2) component.value).error("[" + f6.WindowExtensionsLoader.tagOf(tag) + "] " + message);
        }
    }

    public final void logPlainFormatted(String tag, String message, Object... args) {
        TaggedValue component = (TaggedValue) this.target;
        if (component != null) {
            String merged = message.length() == 0 ? "[No Message]" : args.length == 0 ? message : String.format(message, Arrays.copyOf(args, args.length));
            ((app.log.Logger2) component.value).error("[" + f6.WindowExtensionsLoader.tagOf(tag) + "] " + merged);
        }
    }

    public final void logInfoTag(String tag, String message) {
        TaggedValue component = (TaggedValue) this.target;
        if (component != null) {
            ((app.log.Logger2) component.value).log(4, ne.StringUtils.concat("[", f6.WindowExtensionsLoader.tagOf(tag), "] ", message));
        }
    }

    @Override
    public final long skip(long j) {
        ByteBuffer buffer = (ByteBuffer) this.target;
        // The skip is capped at what remains, so the int cast cannot overflow and the position
        // never goes past the limit.
        int min = (int) Math.min(buffer.remaining(), j);
        ((Buffer) buffer).position(buffer.position() + min);
        return min;
    }

    public final void logInfoFormatted(String tag, String message, Object... args) {
        TaggedValue component = (TaggedValue) this.target;
        if (component != null) {
            String merged = message.length() == 0 ? "[No Message]" : args.length == 0 ? message : String.format(message, Arrays.copyOf(args, args.length));
            ((app.log.Logger2) component.value).log(4, ne.StringUtils.concat("[", f6.WindowExtensionsLoader.tagOf(tag), "] ", merged));
        }
    }

    public final boolean hasTarget() {
        return ((TaggedValue) this.target) != null;
    }

    public final q8.ReusableBuffer acquireBuffer() {
        synchronized ((ArrayDeque) this.target) {
            q8.ReusableBuffer pooled = (q8.ReusableBuffer) ((ArrayDeque) this.target).poll();
            return pooled == null ? new q8.ReusableBuffer() : pooled;
        }
    }

    public final void releaseBuffer(q8.ReusableBuffer buffer) {
        synchronized ((ArrayDeque) this.target) {
            // At most 10 buffers are kept in the pool; extra released buffers are dropped for
            // collection.
            if (((ArrayDeque) this.target).size() < 10) {
                ((ArrayDeque) this.target).offer(buffer);
            }
        }
    }

    public final void notifyRequestError(IOException exception) {
        app.hook.RequestHandle transport = (app.hook.RequestHandle) this.target;
        // With no listener set the error result is built but never delivered.
        app.hook.RequestHandle listener = (app.hook.RequestHandle) transport.listener;
        app.request.RequestInfo request = (app.request.RequestInfo) transport.request;
        String message = exception.getMessage();
        // A null exception message becomes "unknown error." so the result text is never "null".
        String description = message != null ? message : "unknown error.";
        yp.Metadata findings = yp.Metadata.DEFAULT;
        yp.Metadata metadata = f6.WindowExtensionsLoader.newMetadata();
        app.request.ErrorResult errorResult = new app.request.ErrorResult(request, null, 1, "Network request error. ".concat(description), metadata);
        if (listener != null) {
            listener.complete(errorResult);
        }
    }

    public final zd.Settings parseSettings(JSONObject payload) throws JSONException {
        int version = payload.getInt("settings_version");
        // Only settings version 3 has its own transform; any other version is logged and parsed
        // with the fallback transform.
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
        }
        zd.SettingsTransform transform = version != 3 ? new app.hook.HookDispatcher(29) : new je.SettingsV3Transform(29);
        return transform.parse((vc.IntValue) this.target, payload);
    }

    public final void syncBarrier() {
        // The empty synchronized block only waits for any current holder of the target's lock to
        // release it.
        synchronized (this.target) {
        }
    }

    public MultiAdapterRoles(int kind) {
        // Kind 11 makes a concurrent map, 15 leaves target null, 17 a plain lock object, and any
        // other kind the buffer deque.
        switch (kind) {
            case 11:
                this.target = new ConcurrentHashMap();
                new tl.LookupDatabaseHelper(app.hook.ContextHolder.context, "LookupResult.db", null, 1);
                break;
            case 15:
                this.target = null;
                break;
            case 17:
                this.target = new Object();
                new Handler(Looper.getMainLooper(), new elriria.TimerCallback(this, 1));
                break;
            default:
                this.target = new ArrayDeque();
                break;
        }
    }

    public MultiAdapterRoles(String endpoint) {
        Intrinsics.checkNotNullParameter(endpoint, "url");
        this.target = endpoint;
    }

    public MultiAdapterRoles(ByteBuffer buffer) {
        this.target = buffer;
        // Big-endian order is forced on the shared buffer so multi-byte reads match the stream's
        // network order.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public MultiAdapterRoles() {
    }

}
