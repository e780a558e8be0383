// Roles of SharedUtils that nothing builds or calls, set aside unchanged (out of the build).
package defaults;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.compose.foundation.lazy.layout.b1_2;
import androidx.transition.R;
import androidx.transition.Visibility;
import androidx.transition.i0_2;
import androidx.transition.j0_2;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.material.datepicker.f0_2;
import com.google.android.material.shape.MaterialShapeDrawable;

import fc.ElevationOverlay;

import i4.ValueFactory;

import i9.BufferUtils;

import java.util.concurrent.ConcurrentHashMap;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.monitor3.LooperMonitor;

import m8.HeaderParser;

import md.Component;
import md.ComponentBuilder;
import md.Dependency;

import ml.LogHelper;

import ne.StringUtils;

import oq.FileSystem;
import oq.Path;

import app.work2.PoolThreadFactory;

import p8.ByteArrayPool;

import logging.Logger2;

import re.StringPair;

import rl.NameScope;

import ud.ConfigValue;

import v8.MarkableInputStream;

import app.shape.ArcEdgeTreatment;
import app.shape.BoundedList;
import app.shape.ShapeState;

import w1.Bounds;

import zl.Codec;
import kotlin.jvm.internal.Intrinsics;

public abstract class SharedUtilsRoles {
    public static int screenWidth;
    public static int screenHeight;

    public static boolean isFromSource(MotionEvent event, int source) {
        if ((event.getSource() & source) == source) {
            return true;
        }
        return false;
    }


    public static boolean isEmpty(Object[] array) {
        if (array == null || array.length == 0) {
            return true;
        }
        return false;
    }

    public static void updateElevation(ViewGroup viewGroup) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            applyParentElevation(viewGroup, (MaterialShapeDrawable) background);
        }
    }

    public static Object[] findMatch(BufferedReader bufferedReader, Pattern... patterns) throws IOException {
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
                return null;
            }
            for (Pattern pattern : patterns) {
                if (pattern.matcher(readLine).matches()) {
                    return new Object[]{pattern, readLine};
                }
            }
        }
    }

    public static final ExecutorService newThreadPool(boolean flag) {
        PoolThreadFactory factory = new PoolThreadFactory(flag);
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(Math.max(2, Math.min(availableProcessors - 1, 4)), factory);
        Intrinsics.checkNotNullExpressionValue(newFixedThreadPool, "newFixedThreadPool(\n    \u2026)),\n        factory\n    )");
        return newFixedThreadPool;
    }

    public static final int adjustOffset(int available, int position, int total, boolean reverse) {
        if (position >= total) {
            if (reverse) {
                return 0;
            }
            return total - position;
        }
        if (reverse ? total - position > available : position <= available) {
            if (!reverse) {
                return available - position;
            }
        } else {
            if (reverse ? position > available : total - position <= available) {
                if (!reverse) {
                    return 0;
                }
                return total - position;
            }
            if (reverse) {
                return available - position;
            }
        }
        return available;
    }

    public static final boolean contains(Bounds bounds, float x, float y) {
        float left = bounds.left;
        if (x <= bounds.right && left <= x) {
            float top = bounds.top;
            if (y <= bounds.bottom && top <= y) {
                return true;
            }
        }
        return false;
    }

    public static void setElevation(ViewGroup viewGroup, float elevation) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).s(elevation);
        }
    }

    public static void applyParentElevation(View view, MaterialShapeDrawable materialShapeDrawable) {
        ElevationOverlay overlay = materialShapeDrawable.c.overlay;
        if (overlay != null && overlay.enabled) {
            ViewParent parent = view.getParent();
            float elevation = 0.0f;
            // sum the elevation of every ancestor view
            while (parent instanceof View) {
                elevation += ((View) parent).getElevation();
                parent = parent.getParent();
            }
            ShapeState state = materialShapeDrawable.c;
            if (state.parentElevation != elevation) {
                state.parentElevation = elevation;
                materialShapeDrawable.G();
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            LogHelper.print("Close %s", closeable);
            try {
                closeable.close();
            } catch (IOException e) {
                LogHelper.printError("exception: %s", e);
            }
        }
    }

    public static ObjectAnimator createTranslationAnimator(View view, i0_2 values, int viewX, int viewY, float startX, float startY, float endX, float endY, TimeInterpolator interpolator, Visibility visibility) {
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        int[] position = (int[]) values.b_3.getTag(R.id.transition_position);
        if (position != null) {
            startX = (position[0] - viewX) + translationX;
            startY = (position[1] - viewY) + translationY;
            view.setTranslationX(startX);
            view.setTranslationY(startY);
        } else {
            view.setTranslationX(startX);
            view.setTranslationY(startY);
        }
        if (startX == endX && startY == endY) {
            return null;
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startX, endX), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, endY));
        j0_2 listener = new j0_2(view, values.b_3, translationX, translationY);
        visibility.a(listener);
        animator.addListener(listener);
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static String decryptAes(String data, String key) {
        if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(key)) {
            try {
                byte[] decoded = Codec.decode(data);
                if (decoded.length < 16) {
                    return "";
                }
                // the first 16 bytes hold the IV, the rest is the cipher text
                byte[] iv = new byte[16];
                System.arraycopy(decoded, 0, iv, 0, 16);
                IvParameterSpec ivSpec = new IvParameterSpec(iv);
                int length = decoded.length - 16;
                byte[] body = new byte[length];
                System.arraycopy(decoded, 16, body, 0, length);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                cipher.init(2, aesKey(key), ivSpec);
                byte[] doFinal = cipher.doFinal(body);
                if (doFinal == null) {
                    return "";
                }
                return new String(doFinal, Charset.forName("utf-8"));
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public static final void deleteRecursively(FileSystem fileSystem, Path path) {
        List<Path> children;
        try {
            children = fileSystem.list(path);
        } catch (Exception e) {
            // a missing directory has nothing to delete
            if (e instanceof FileNotFoundException) {
                return;
            }
            throw sneakyThrow(e);
        }
        // keep deleting and report the first failure at the end
        IOException error = null;
        for (Path child : children) {
            try {
                if (fileSystem.metadata(child).isDirectory) {
                    deleteRecursively(fileSystem, child);
                }
                fileSystem.delete(child);
            } catch (Exception e) {
                if (!(e instanceof IOException)) {
                    throw sneakyThrow(e);
                }
                if (error == null) {
                    error = (IOException) e;
                }
            }
        }
        if (error != null) {
            throw sneakyThrow(error);
        }
    }

    public static String decryptDes(String data, String key) {
        if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(key)) {
            try {
                Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
                cipher.init(2, new SecretKeySpec(key.getBytes("utf-8"), "DES"));
                byte[] doFinal = cipher.doFinal(Codec.decode(data));
                if (doFinal == null) {
                    return "";
                }
                return new String(doFinal, Charset.forName("utf-8"));
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public static boolean equal(Object first, Object second) {
        if (first != second && (first == null || !first.equals(second))) {
            return false;
        }
        return true;
    }

    public static Handler getHandler(Looper looper, boolean create) {
        ConcurrentHashMap handlers = LooperMonitor.handlers;
        Handler handler = (Handler) handlers.get(looper);
        if (handler == null && create) {
            Handler created = new Handler(looper);
            handlers.put(looper, created);
            Logger2.instance.i("VelleVel_looper_DispatchWatcher", "create handler of looper[" + looper + "]");
            return created;
        }
        return handler;
    }

    public static LooperMonitor getWatcher(Looper looper, boolean create) {
        LooperMonitor monitor;
        ThreadLocal threadLocal = LooperMonitor.watchers;
        LooperMonitor current = (LooperMonitor) threadLocal.get();
        if (current == null && create) {
            LooperMonitor created = new LooperMonitor(looper);
            threadLocal.set(created);
            Logger2.instance.i("VelleVel_looper_DispatchWatcher", "create watcher of looper[" + looper + "]");
            monitor = created;
        } else {
            monitor = current;
        }
        return monitor;
    }

    public static Component createContextComponent(String str, f0_2 callback) {
        ComponentBuilder builder = Component.builder(StringPair.class);
        builder.type = 1;
        builder.add(Dependency.of(Context.class));
        builder.factory = new b1_2(7, str, callback);
        return builder.build();
    }

    public static ConfigValue configValueFor(int type) {
        if (type != 0) {
            if (type != 1) {
                return new BoundedList(15);
            }
            return new ArcEdgeTreatment(15);
        }
        return new BoundedList(15);
    }

    public static Component createComponent(String first, String second) {
        StringPair pair = new StringPair(first, second);
        ComponentBuilder builder = Component.builder(StringPair.class);
        builder.type = 1;
        builder.factory = new ValueFactory(pair);
        return builder.build();
    }

    public static SecretKeySpec aesKey(String str) throws UnsupportedEncodingException {
        int length = str.length();
        if (length < 16) {
            StringBuilder sb = StringUtils.newBuilder(str);
            for (int i = 0; i < 16 - length; i++) {
                sb.append("0");
            }
            str = sb.toString();
        }
        return new SecretKeySpec(str.getBytes("utf-8"), "AES");
    }

    public static String[] prefixNames(String[] names, NameScope scope) {
        String prefix = scope.name;
        if (names.length > 0 && !prefix.equals(scope.defaultName) && prefix.split(",").length == 1) {
            ArrayList<String> list = new ArrayList<>();
            int length = names.length;
            for (int i = 0; i < length; i++) {
                list.add(prefix + ":" + names[i]);
            }
            names = (String[]) list.toArray(new String[list.size()]);
        }
        return names;
    }

    public static String emptyArrayString() {
        return new StringBuilder("[").append(']').toString();
    }

    public static String join(String[] values) {
        if (!isEmpty(values) && !TextUtils.isEmpty(",")) {
            StringBuilder builder = new StringBuilder();
            for (String value : values) {
                builder.append(value);
                builder.append(",");
            }
            if (builder.length() > 0) {
                builder.setLength(builder.length() - 1);
            }
            return builder.toString();
        }
        return "";
    }

    public static String readBlock(BufferedReader reader) throws IOException {
        StringBuffer buffer = new StringBuffer();
        // read until the end of input or the first blank line
        while (true) {
            String line = reader.readLine();
            if (line == null || line.trim().length() <= 0) {
                return buffer.toString();
            }
            buffer.append(line.concat("\n"));
        }
    }

    public static String concat(String prefix, Throwable e) {
        return new StringBuilder(prefix).append(e).toString();
    }

    public static int getOrientation(List list, InputStream stream, ByteArrayPool pool) throws IOException {
        int orientation = -1;
        if (stream == null) {
            return -1;
        }
        if (!stream.markSupported()) {
            stream = new MarkableInputStream(stream, pool);
        }
        stream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) list.get(i);
            int result;
            try {
                result = parser.getOrientation(stream, pool);
            } finally {
                // every parser reads from the start of the stream
                stream.reset();
            }
            if (result != -1) {
                orientation = result;
                break;
            }
        }
        return orientation;
    }

    public static void initScreenSize(Context context) {
        try {
            if (screenWidth == 0 && screenHeight == 0) {
                WindowManager windowManager = (WindowManager) context.getSystemService("window");
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);
                screenWidth = metrics.widthPixels;
                screenHeight = metrics.heightPixels;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ImageHeaderParser.ImageType getStreamType(List list, InputStream stream, ByteArrayPool pool) throws IOException {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!stream.markSupported()) {
            stream = new MarkableInputStream(stream, pool);
        }
        stream.mark(5242880);
        int size = list.size();
        ImageHeaderParser.ImageType type;
        for (int i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) list.get(i);
            try {
                type = parser.getStreamType(stream);
            } finally {
                stream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        type = ImageHeaderParser.ImageType.UNKNOWN;
        return type;
    }

    public static ImageHeaderParser.ImageType getBufferType(List list, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            HeaderParser parser = (HeaderParser) list.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = parser.getBufferType(buffer);
            } finally {
                AtomicReference bufferRef = BufferUtils.bufferRef;
                ByteBuffer rewound = (ByteBuffer) ((Buffer) buffer).position(0);
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
