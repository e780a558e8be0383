package ads.bridge;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared helpers of the ad bridge (JsBridgeHandlers extends it, AdLoadTask holds one). Only the
 * members a compiling caller uses are written here; others add theirs.
 */
public class ResultCallback {

    /** Which function of the call table a subclass runs (ListMapFunctions, ReflectionFunctions). */
    public final int kind;

    public ResultCallback() {
        this(0);
    }

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    /** The public methods of cls that the query matches (all of them without a query). */
    public static ArrayList findMethods(Class<?> cls, MethodQuery query) {
        ArrayList methods = new ArrayList();
        for (java.lang.reflect.Method method : cls.getMethods()) {
            if (query == null || query.matches(method)) {
                methods.add(method);
            }
        }
        return methods;
    }

    /** A listener wrapper's own failure is logged and never reaches the app's listener. */
    public static void report(String tag, String message, Throwable throwable, boolean fatal) {
        if (fatal) {
            Log.wtf(tag, message, throwable);
        } else {
            Log.e(tag, message, throwable);
        }
    }

    /** The call's argument at index, as the type the function expects (null stays null). */
    public static <T> T argAt(List<?> args, int index, Class<T> type) {
        return type.cast(args.get(index));
    }

    /** The same as argAt, under the name some functions of the call table use. */
    public static <T> T getArg(List<?> args, int index, Class<T> type) {
        return argAt(args, index, type);
    }

    /** Whether the call has an argument at index of the given type. */
    public static boolean isArgOf(List<?> args, int index, Class<?> type) {
        return index < args.size() && type.isInstance(args.get(index));
    }

    /** The call's arguments from index on. */
    public static List tail(int from, List<?> args) {
        return new ArrayList<Object>(args.subList(Math.min(from, args.size()), args.size()));
    }

    /** The same as tail, under the name some functions of the call table use. */
    public static List argsFrom(int from, List<?> args) {
        return tail(from, args);
    }

    /** Appends the parts to the builder, in order. */
    public static void appendParts(String first, String second, String third, StringBuilder builder) {
        builder.append(first).append(second).append(third);
    }

    /** Appends the parts to the builder, in order, and answers the whole message. */
    public static String joinMessage(String first, String second, String third, StringBuilder builder) {
        appendParts(first, second, third, builder);
        return builder.toString();
    }

    /** Appends the two parts to the builder and answers the whole message. */
    public static String buildMessage(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** Logs a failure of the bridge itself (the app's flow goes on). */
    public static void logThrowable(String tag, String message, Throwable throwable, boolean fatal) {
        report(tag, message, throwable, fatal);
    }

    /** The same as logThrowable, under the name some callers use. */
    public static void logError(String tag, String message, Throwable throwable, boolean fatal) {
        report(tag, message, throwable, fatal);
    }

    /** Logs a failure with its title; the extra fields and flags of the SDK's error report are not sent anywhere here. */
    public static void reportError(String tag, String title, String message, Throwable throwable, Object extra,
            Object extra2, boolean fatal, boolean flag2, boolean flag3) {
        report(tag, title + ": " + message, throwable, fatal);
    }
}
