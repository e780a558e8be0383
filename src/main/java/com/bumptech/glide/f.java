/*
 * Collects unrelated static helpers, plus two abstract float accessors that subclasses implement.
 * One group converts between int codes and named constants and throws when a code has no match.
 * Another turns network-request transports and capabilities, or a set of URI triggers, into
 * ObjectOutputStream bytes and reads them back, with an empty array standing for "nothing stored".
 * Those stream routines close each stream through i, so a close failure does not replace the first
 * error, and they rethrow what they catch through rethrowUnchecked without wrapping it. The rest
 * covers small math, hex and MD5 text, URL encoding, stack-trace text, file gathering for a
 * diagnostic pack, a per-process preferences cache and booster launch helpers.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.j0_2;
import androidx.lifecycle.h0_2;
import androidx.work.impl.t_2;

import app.accelerate.result.AccelerateLaunchCallback;
import accrequest.AccRequestCompanion;
import app.bridge.StatReporter;
import config.ConfigurationPrefs;
import app.core.AppContext;
import app.device.PackageUtils;
import diag.report.FileEntry;
import app.soltezo.SolteZoManager;
import looper.LooperHolder;
import maintab.MainTab;
import app.alvinia.ComposeUtils;
import app.serviceinfo.GameInfoUtilKt;
import stats.NameCount;
import strings.StringUtils;
import app.click.TaskRunnable;

import com.obsator.booster.AccRequestActivity;
import com.obsator.booster.SolteZoStatus$Prepare;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.view.PZMainTabLabelView;
import com.tencent.rmonitor.common.util.StackUtil;
import com.tencent.tddiag.protocol.LoggerAdapter;

import fo.x_2;

import java.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.work2.s_2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import x1.m0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every member apart from q and y is static, so callers use the helpers without an instance; only
 * the two abstract accessors need a subclass.
 */
public abstract class f {
    // Lower-case hexadecimal digits used by f(byte[]).
    public static final char[] a = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Returns the float value that a subclass reads from obj; y writes the same value back.
     */
    public abstract float q(Object obj);

    /**
     * Stores value on obj; a subclass pairs this with q so that a value written here is what q
     * returns.
     */
    public abstract void y(Object obj, float value);

    /**
     * Returns the ordinal of state unchanged for ordinals 0 to 5 (ordinal 3 gives 3); any other
     * ordinal throws, and a null state fails the parameter check before the switch.
     */
    public static final int A(s_2 state) {
        Intrinsics.checkNotNullParameter(state, "state");
        switch (state.ordinal()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                throw new androidx.emoji2.text.flatbuffer.a_2();
        }
    }

    /**
     * Returns one ConfigurationPrefs per preferences name, creating it on first use and caching it
     * in ConfigurationPrefs.instances. The name lookup, the map check and the insert all run under
     * one lock, so two threads asking at once get the same instance and not two wrappers around
     * one file.
     */
    public static ConfigurationPrefs j() {
        StatReporter lock = ConfigurationPrefs.lock;
        Context context = AppContext.getContext();
        ConfigurationPrefs prefs;
        synchronized (lock) {
            if (ConfigurationPrefs.prefsName == null) {
                // The name is built only while it is still null. Because it includes the process
                // name, each process of the app gets its own preferences file, for example
                // "<process>.configuration".
                ConfigurationPrefs.prefsName = PackageUtils.getProcessName(context) + ".configuration";
            }
            String name = ConfigurationPrefs.prefsName;
            ConcurrentHashMap instances = ConfigurationPrefs.instances;
            prefs = instances.containsKey(name) ? (ConfigurationPrefs) instances.get(name) : null;
            if (prefs == null) {
                prefs = new ConfigurationPrefs();
                // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
                prefs.preferences = context.getSharedPreferences(name, 0);
                instances.put(name, prefs);
            }
        }
        return prefs;
    }

    /**
     * Creates an instance of cls through its no-argument constructor and casts it to h0_2. A
     * missing constructor, a non-public constructor, or a failed instantiation or access becomes a
     * RuntimeException naming the class; a class that is not an h0_2 fails the cast.
     */
    public static h0_2 k(Class cls) {
        try {
            Constructor declaredConstructor;
            try {
                // Passing null as the parameter-type array asks for the constructor that takes no
                // arguments.
                declaredConstructor = cls.getDeclaredConstructor(null);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + cls, e);
            }
            if (!Modifier.isPublic(declaredConstructor.getModifiers())) {
                throw new RuntimeException("Cannot create an instance of " + cls);
            }
            try {
                Object newInstance = declaredConstructor.newInstance(null);
                Intrinsics.checkNotNull(newInstance);
                return (h0_2) newInstance;
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + cls, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + cls, e);
            }
        } catch (Throwable error) {
            // Anything else, such as an InvocationTargetException thrown by the constructor
            // itself, leaves unchanged and unwrapped.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Form-encodes value as UTF-8, so spaces become '+' and reserved characters become percent
     * escapes: "a b&c" gives "a+b%26c". Any failure yields an empty string and no exception.
     */
    public static final String l(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            String encoded = URLEncoder.encode(value, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(encoded, "{\n            URLEncoder\u2026value, \"UTF-8\")\n        }");
            return encoded;
        } catch (Throwable error) {
            return "";
        }
    }

    // Fast cube root: bit-level initial guess refined by two Newton iterations.
    public static final float m(float value) {
        // Builds a rough first guess straight from the float's bit pattern, with no division by
        // the number itself.
        float intBitsToFloat = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3) + 709952852);
        // One Newton step for x cubed minus value, written as x - (x - value/x²)/3; each step
        // roughly doubles the correct digits of the guess.
        float estimate = intBitsToFloat - ((intBitsToFloat - (value / (intBitsToFloat * intBitsToFloat))) * 0.33333334f);
        // A second identical step. An exact guess is a fixed point: for value 8 and guess 2, 2 -
        // (2 - 8/4)/3 stays at 2.
        return estimate - ((estimate - (value / (estimate * estimate))) * 0.33333334f);
    }

    /**
     * Reads the current Resources from the composition through the composition local j0_2.c and
     * looks up resId. It must run inside composition, and an unknown id throws
     * Resources.NotFoundException.
     */
    public static final String B(Composer composer, int resId) {
        return ((Resources) composer.consume(j0_2.c)).getString(resId);
    }

    /**
     * Updates a main-tab label only when the view held in tab.e is a PZMainTabLabelView; a null
     * view or any other view type leaves the tab untouched.
     */
    public static final void C(com.google.android.material.tabs.b tab, MainTab tabDefine) {
        Intrinsics.checkNotNullParameter(tab, "<this>");
        Intrinsics.checkNotNullParameter(tabDefine, "tabDefine");
        PZMainTabLabelView labelView = null;
        View view = tab.e;
        if (view instanceof PZMainTabLabelView) {
            labelView = (PZMainTabLabelView) view;
        }
        if (labelView != null) {
            // Posting to the view queues the update on the view's UI thread to run later, not
            // inside this call.
            labelView.post(new TaskRunnable(14, labelView, tabDefine));
        }
    }

    // Serialized as: transport count, transports, capability count, capabilities.
    public static final byte[] n(androidx.work.impl.utils.h_2 requestCompat) {
        // A null request or a device below API 28 gives an empty array, which D turns back into a
        // request wrapping null.
        try {
            Intrinsics.checkNotNullParameter(requestCompat, "requestCompat");
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt < 28) {
                return new byte[0];
            }
            NetworkRequest networkRequest = (NetworkRequest) requestCompat.a;
            if (networkRequest == null) {
                return new byte[0];
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                try {
                    int[] transports;
                    // From API 31 the platform lists the transports directly. Below that, each
                    // value in a fixed candidate list is probed and kept if the request has it, so
                    // the output follows the candidate order and values outside the list are not
                    // recorded.
                    if (sdkInt >= 31) {
                        transports = androidx.work.impl.utils.g_2.b(networkRequest);
                    } else {
                        int[] knownTransports = {2, 0, 3, 6, 10, 9, 8, 4, 1, 5};
                        ArrayList arrayList = new ArrayList();
                        for (int index = 0; index < 10; index++) {
                            int transport = knownTransports[index];
                            if (androidx.work.impl.utils.a_2.d(networkRequest, transport)) {
                                arrayList.add(Integer.valueOf(transport));
                            }
                        }
                        transports = fo.m_2.e1(arrayList);
                    }
                    int[] capabilities;
                    // Capabilities follow the same split: a direct read from API 31, and probing
                    // of a fixed candidate list below it.
                    if (Build.VERSION.SDK_INT >= 31) {
                        capabilities = androidx.work.impl.utils.g_2.a(networkRequest);
                    } else {
                        int[] knownCapabilities = {17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 36, 23, 0, 33, 20, 11, 13,
                                18, 21, 15, 35, 34, 8, 1, 25, 14, 16, 6, 9};
                        ArrayList arrayList = new ArrayList();
                        for (int index = 0; index < 30; index++) {
                            int capability = knownCapabilities[index];
                            if (androidx.work.impl.utils.a_2.c(networkRequest, capability)) {
                                arrayList.add(Integer.valueOf(capability));
                            }
                        }
                        capabilities = fo.m_2.e1(arrayList);
                    }
                    // The ints follow ObjectOutputStream's own stream header. For one transport
                    // and two capabilities the body is 1, t, 2, c1, c2, and D reads it in exactly
                    // this order.
                    objectOutputStream.writeInt(transports.length);
                    for (int transport : transports) {
                        objectOutputStream.writeInt(transport);
                    }
                    objectOutputStream.writeInt(capabilities.length);
                    for (int capability : capabilities) {
                        objectOutputStream.writeInt(capability);
                    }
                } catch (Throwable error) {
                    // Rethrows the original error after i closes the stream; a failure while
                    // closing is attached to that error and does not take its place.
                    try {
                        throw error;
                    } finally {
                        i(objectOutputStream, error);
                    }
                }
                // Closing flushes the object stream's block buffer into the byte stream.
                // toByteArray must come after this close, or the last ints could be missing.
                objectOutputStream.close();
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    i(byteArrayOutputStream, error);
                }
            }
            byteArrayOutputStream.close();
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Intrinsics.checkNotNullExpressionValue(byteArray, "outputStream.toByteArray()");
            return byteArray;
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Reverses n. Below API 28 or for an empty array it returns a request wrapping null, with no
     * stream opened. A negative count throws NegativeArraySizeException, and truncated data throws
     * EOFException, which leaves through rethrowUnchecked.
     */
    public static final androidx.work.impl.utils.h_2 D(byte[] bytes) {
        try {
            Intrinsics.checkNotNullParameter(bytes, "bytes");
            if (Build.VERSION.SDK_INT >= 28 && bytes.length != 0) {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                androidx.work.impl.utils.h_2 requestCompat;
                try {
                    // The constructor reads the stream header, so bytes not produced by an
                    // ObjectOutputStream fail here with StreamCorruptedException.
                    ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                    try {
                        int transportCount = objectInputStream.readInt();
                        int[] transports = new int[transportCount];
                        for (int index = 0; index < transportCount; index++) {
                            transports[index] = objectInputStream.readInt();
                        }
                        int capabilityCount = objectInputStream.readInt();
                        int[] capabilities = new int[capabilityCount];
                        for (int index = 0; index < capabilityCount; index++) {
                            capabilities[index] = objectInputStream.readInt();
                        }
                        // The capabilities are passed before the transports, the reverse of the
                        // order they were read.
                        requestCompat = androidx.work.impl.utils.a_2.a(capabilities, transports);
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            i(objectInputStream, error);
                        }
                    }
                    objectInputStream.close();
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        i(byteArrayInputStream, error);
                    }
                }
                byteArrayInputStream.close();
                return requestCompat;
            }
            return new androidx.work.impl.utils.h_2(null);
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Writes the trigger count, then for each trigger its field a as UTF text and its flag b. The
     * set's iteration order decides the byte order, and an empty set gives an empty array that e
     * reads back as an empty set.
     */
    public static final byte[] x(Set set) {
        try {
            Intrinsics.checkNotNullParameter(set, "triggers");
            if (set.isEmpty()) {
                return new byte[0];
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                try {
                    objectOutputStream.writeInt(set.size());
                    // Each element must be a p6.c_2, or the cast throws. writeUTF fails with
                    // UTFDataFormatException when a URI's modified UTF-8 form exceeds 65535 bytes.
                    for (p6.c_2 trigger : (Set<p6.c_2>) set) {
                        objectOutputStream.writeUTF(trigger.a.toString());
                        objectOutputStream.writeBoolean(trigger.b);
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        i(objectOutputStream, error);
                    }
                }
                objectOutputStream.close();
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    i(byteArrayOutputStream, error);
                }
            }
            byteArrayOutputStream.close();
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Intrinsics.checkNotNullExpressionValue(byteArray, "outputStream.toByteArray()");
            return byteArray;
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Reads back what x wrote into a LinkedHashSet, which keeps the written order and collapses
     * triggers that are equal. An empty array returns an empty set without opening a stream.
     */
    public static final LinkedHashSet e(byte[] bytes) {
        try {
            Intrinsics.checkNotNullParameter(bytes, "bytes");
            LinkedHashSet triggers = new LinkedHashSet();
            if (bytes.length == 0) {
                return triggers;
            }
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            try {
                try {
                    ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                    try {
                        int count = objectInputStream.readInt();
                        for (int index = 0; index < count; index++) {
                            // Each URI is parsed from the text that x wrote with toString.
                            Uri uri = Uri.parse(objectInputStream.readUTF());
                            boolean readBoolean = objectInputStream.readBoolean();
                            Intrinsics.checkNotNullExpressionValue(uri, "uri");
                            // The constructor takes the flag first and the URI second, the reverse
                            // of the order they appear in the stream.
                            triggers.add(new p6.c_2(readBoolean, uri));
                        }
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            i(objectInputStream, error);
                        }
                    }
                    objectInputStream.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    i(byteArrayInputStream, error);
                }
            }
            byteArrayInputStream.close();
            return triggers;
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Closes the stream; a failure while closing is added as suppressed to the pending error.
    public static final void i(Closeable closeable, Throwable cause) {
        // A null closeable does nothing. With no pending cause, a close failure propagates, even a
        // checked IOException. With a cause, the close failure is attached to that cause and the
        // caller rethrows the cause.
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    eo.a_2.a(cause, closeError);
                }
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as it is. Because T is inferred
     * as an unchecked type at each call, callers need no throws clause. The RuntimeException
     * return type lets callers write throw rethrowUnchecked(e), yet the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Joins the elements with '|' and no separator at the ends: ["x", "y", "z"] gives "x|y|z". A
     * null or empty list gives "", a null element appears as "null", and a non-String element
     * fails the cast.
     */
    public static String a(List list) {
        if (list != null && !list.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            int count = 0;
            for (String item : (List<String>) list) {
                if (count > 0) {
                    builder.append("|");
                }
                builder.append(item);
                count++;
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * Turns each key and count into a NameCount, then sorts with comparator c_2(6). A null map
     * gives an empty list, and a null count throws when it is unboxed.
     */
    public static ArrayList b(Map map) {
        ArrayList list = new ArrayList<>();
        if (map != null) {
            for (String key : (Set<String>) map.keySet()) {
                list.add(new NameCount(key, ((Integer) map.get(key)).intValue()));
            }
            Collections.sort(list, new androidx.constraintlayout.core.c_2(6));
        }
        return list;
    }

    /**
     * Walks file depth-first and adds a FileEntry, tagged with str, for each readable regular file
     * found.
     */
    public static void c(File file, String str, ArrayList arrayList) {
        // An unreadable path is logged and its whole subtree is skipped. The log goes to
        // DiagCore's adapter when one is set, otherwise to Log.i under the same tag.
        if (!file.canRead()) {
            String message = t_2.b("can not read ").append(file.getAbsolutePath()).toString();
            Intrinsics.checkNotNullParameter(message, "msg");
            LoggerAdapter loggerAdapter = diag.report.DiagCore.loggerAdapter;
            if (loggerAdapter != null) {
                loggerAdapter.printDiagnoseLog("tddiag.pack", message, null);
                return;
            } else {
                Log.i("tddiag.pack", message);
                return;
            }
        }
        if (file.isFile()) {
            arrayList.add(new FileEntry(file, str));
            return;
        }
        if (file.isDirectory()) {
            // listFiles returns null when the directory cannot be listed, and that directory then
            // adds nothing. Each child recurses with the same str and list.
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    Intrinsics.checkNotNullParameter(child, "it");
                    c(child, str, arrayList);
                }
                return;
            }
            return;
        }
        // Reached for a path that is readable but neither a file nor a directory, for example one
        // that no longer exists; it is logged and nothing is added.
        String message = t_2.b("Invalid file type ").append(file.getAbsolutePath()).toString();
        Intrinsics.checkNotNullParameter(message, "msg");
        LoggerAdapter loggerAdapter = diag.report.DiagCore.loggerAdapter;
        if (loggerAdapter != null) {
            loggerAdapter.printDiagnoseLog("tddiag.pack", message, null);
        } else {
            Log.i("tddiag.pack", message);
        }
    }

    /**
     * Clamps value into [min, max]: g(-1, 0, 10) gives 0 and g(5, 0, 10) gives 5. NaN fails both
     * comparisons and comes back as NaN.
     */
    public static float g(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Integer form of the same clamp; when min exceeds max, a value below min returns min.
     */
    public static int h(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Blends linearly, giving start at fraction 0 and stop at fraction 1; start 0, stop 8,
     * fraction 0.25 gives 2. The fraction is not clamped, so values outside 0 to 1 extrapolate.
     */
    public static final float v(float start, float stop, float fraction) {
        return (stop * fraction) + (start * (1 - fraction));
    }

    /**
     * Hashes the UTF-8 bytes with MD5 and returns 32 lowercase hex characters through f. A null
     * input, or a platform without MD5, gives "".
     */
    public static final String o(String str) {
        if (str != null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] bytes = str.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                messageDigest.update(bytes);
                return f(messageDigest.digest());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * networkType must be nonzero. Indices 0 to 4 from d_2.b are returned as they are, so index 2
     * gives 2. Any other index gives 5 only on API 30 or later with networkType 6, and otherwise
     * throws IllegalArgumentException naming the type.
     */
    public static final int w(int networkType) {
        ComposeUtils.requireNonZero(networkType, "networkType");
        int ordinal = androidx.constraintlayout.core.d_2.b(networkType);
        if (ordinal != 0) {
            int value = 1;
            if (ordinal != 1) {
                value = 2;
                if (ordinal != 2) {
                    value = 3;
                    if (ordinal != 3) {
                        value = 4;
                        if (ordinal != 4) {
                            if (Build.VERSION.SDK_INT >= 30 && networkType == 6) {
                                return 5;
                            }
                            throw new IllegalArgumentException("Could not convert " + StringUtils.networkTypeName(networkType) + " to int");
                        }
                    }
                }
            }
            return value;
        }
        return 0;
    }

    /**
     * Maps 0 to 1 and 1 to 2; any other value throws IllegalArgumentException.
     */
    public static final int r(int value) {
        if (value != 0) {
            if (value == 1) {
                return 2;
            }
            throw new IllegalArgumentException(androidx.activity.b.j(value, "Could not convert ", " to BackoffPolicy"));
        }
        return 1;
    }

    /**
     * Maps 0 through 4 to 1 through 5, so 3 gives 4. The value 5 maps to 6 only on API 30 or
     * later; on older devices, and for any other value, it throws.
     */
    public static final int s(int value) {
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 4) {
                            if (Build.VERSION.SDK_INT >= 30 && value == 5) {
                                return 6;
                            }
                            throw new IllegalArgumentException(androidx.activity.b.j(value, "Could not convert ", " to NetworkType"));
                        }
                        return 5;
                    }
                    return 4;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Same shape as r: 0 gives 1, 1 gives 2, and anything else throws.
     */
    public static final int t(int value) {
        if (value != 0) {
            if (value == 1) {
                return 2;
            }
            throw new IllegalArgumentException(androidx.activity.b.j(value, "Could not convert ", " to OutOfQuotaPolicy"));
        }
        return 1;
    }

    /**
     * Maps indices 0 to 6 from d_2.b(verb), in order, to Move, Line, Quadratic, Conic, Cubic,
     * Close and Done; any other index throws.
     */
    public static final m0_2 d(int verb) {
        switch (androidx.constraintlayout.core.d_2.b(verb)) {
            case 0:
                return m0_2.Move;
            case 1:
                return m0_2.Line;
            case 2:
                return m0_2.Quadratic;
            case 3:
                return m0_2.Conic;
            case 4:
                return m0_2.Cubic;
            case 5:
                return m0_2.Close;
            case 6:
                return m0_2.Done;
            default:
                throw new androidx.emoji2.text.flatbuffer.a_2();
        }
    }

    /**
     * Maps 0 to 5, in order, to ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED and CANCELLED, so 4
     * gives BLOCKED; any other value throws IllegalArgumentException.
     */
    public static final s_2 u(int value) {
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 4) {
                            if (value == 5) {
                                return s_2.CANCELLED;
                            }
                            throw new IllegalArgumentException(androidx.activity.b.j(value, "Could not convert ", " to State"));
                        }
                        return s_2.BLOCKED;
                    }
                    return s_2.FAILED;
                }
                return s_2.SUCCEEDED;
            }
            return s_2.RUNNING;
        }
        return s_2.ENQUEUED;
    }

    /**
     * Writes each byte as two hex digits, high nibble first, so the output is twice the input
     * length. A null or empty array gives "".
     */
    public static final String f(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        char[] chars = new char[bytes.length * 2];
        int index = 0;
        for (byte value : bytes) {
            int offset = index * 2;
            char[] digits = a;
            chars[offset + 1] = digits[value & 15];
            // The byte is sign-extended before the shift, but the mask keeps only four bits, so -1
            // (0xff) still gives 'f' for both digits.
            chars[offset] = digits[(byte) (value >>> 4) & 15];
            index++;
        }
        return new String(chars);
    }

    /**
     * Renders the stack trace one frame per line, each followed by '\n', leaving out frames whose
     * class name starts with a prefix in StackUtil.a. The prefix match is case-sensitive. An empty
     * trace, or one where every frame is filtered out, gives "".
     */
    public static String p(Throwable throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        if (stackTrace == null || stackTrace.length == 0) {
            return "";
        }
        ArrayList arrayList = new ArrayList(stackTrace.length);
        frames:
        for (StackTraceElement stackTraceElement : stackTrace) {
            String className = stackTraceElement.getClassName();
            ArrayList prefixes = StackUtil.a;
            // Frames whose class starts with one of the filtered prefixes are left out.
            for (Object prefix : prefixes) {
                Intrinsics.checkNotNullExpressionValue(className, "className");
                if (StringsKt.startsWith(className, (String) prefix, false)) {
                    continue frames;
                }
            }
            arrayList.add(stackTraceElement);
        }
        // The argument is only the starting capacity; the buffer grows as frames are appended.
        StringBuffer stringBuffer = new StringBuffer(arrayList.size());
        for (Object element : arrayList) {
            stringBuffer.append((StackTraceElement) element);
            stringBuffer.append('\n');
        }
        String result = stringBuffer.toString();
        Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        return result;
    }

    /**
     * Starts an acceleration launch for the game's package. When checkOthers is true, the launch
     * is skipped if any registered manager serves a game with a different name and is in the
     * Prepare status.
     */
    public static void z(Context context, ServiceGameInfo serviceGameInfo, boolean checkOthers) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(serviceGameInfo, "gameInfo");
        if (checkOthers) {
            Map boosters = x_2.G(SolteZoManager.registry);
            String gameName = GameInfoUtilKt.getGameName(serviceGameInfo);
            SolteZoManager runningBooster = null;
            // The loop keeps the last match it finds, but only whether any match exists affects
            // the result.
            for (SolteZoManager solteZoManager : (Collection<SolteZoManager>) boosters.values()) {
                if (!GameInfoUtilKt.getGameName(solteZoManager.gameInfo).equals(gameName) && (solteZoManager.statusMachine.currentStatus instanceof SolteZoStatus$Prepare)) {
                    runningBooster = solteZoManager;
                }
            }
            if (runningBooster != null) {
                return;
            }
        }
        AccRequestCompanion companion = AccRequestActivity.Companion;
        // Runs the launch callback for the game's package name against the application. The
        // callback carries the caller's context, the game info and the checkOthers flag.
        LooperHolder.runWithPackage(AppContext.getApplication(), serviceGameInfo.packageName, new AccelerateLaunchCallback(context, serviceGameInfo, checkOthers));
    }
}
