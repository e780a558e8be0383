package io.bidmachine.core;

/** Stand-in for the BidMachine SDK (core helpers) (Utils; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class Utils {
    private Utils() {
    }

    /** Runs the executable on the value when there is one. */
    public static <T> void ifNotNull(T value, io.bidmachine.Executable<T> executable) {
        if (value != null) {
            executable.execute(value);
        }
    }

    /** The stream's whole text as UTF-8; the stream is closed. */
    public static String streamToString(java.io.InputStream stream) throws java.io.IOException {
        try (java.io.InputStream in = stream) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private static final java.util.concurrent.ScheduledExecutorService BACKGROUND =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor();
    private static final java.util.Map<Runnable, java.util.concurrent.ScheduledFuture<?>> PENDING =
            new java.util.concurrent.ConcurrentHashMap<>();

    /** Runs the task on the background thread after the delay in ms. */
    public static void onBackgroundThread(Runnable task, long delayMs) {
        PENDING.put(task, BACKGROUND.schedule(() -> {
            PENDING.remove(task);
            task.run();
        }, delayMs, java.util.concurrent.TimeUnit.MILLISECONDS));
    }

    /** Drops the task if it has not run yet. */
    public static void cancelBackgroundThreadTask(Runnable task) {
        if (task == null) {
            return;
        }
        java.util.concurrent.ScheduledFuture<?> future = PENDING.remove(task);
        if (future != null) {
            future.cancel(false);
        }
    }

    /** The object's top-level values as strings by key (null for no object). */
    public static java.util.Map<String, String> toMap(org.json.JSONObject json) {
        if (json == null) {
            return null;
        }
        java.util.Map<String, String> map = new java.util.HashMap<>();
        java.util.Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }

    /** Runs the task on the background thread. */
    public static void onBackgroundThread(Runnable task) {
        onBackgroundThread(task, 0);
    }

    /** The text as an int, or the fallback when it is no int. */
    public static Integer parseIntOrDefault(String text, Integer fallback) {
        try {
            return Integer.valueOf(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** A new executor that runs its tasks one by one on a background thread. */
    public static java.util.concurrent.ExecutorService createBackgroundExecutor() {
        return java.util.concurrent.Executors.newSingleThreadExecutor();
    }

    /** A new handler on the main thread. */
    public static android.os.Handler createUiHandler() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }
}
