package com.google.android.gms.internal.measurement;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.Reporter;

/**
 * The program's shared helpers under one minified name: the error fields of a report, and the
 * least-squares fit of the velocity tracker, the custom event send.
 */
public final class e5_2 {
    private e5_2() {
    }

    /**
     * Error fields of a report: error_code, error_source and error_msg as given (the message falls
     * back to the cause's), and for a cause its type, its own cause's message and where it was thrown.
     */
    public static Map<String, String> s(String code, String source, String message, Throwable cause) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("error_code", code);
        fields.put("error_source", source);
        String msg = message;
        if ((msg == null || msg.isEmpty()) && cause != null && cause.getMessage() != null) {
            msg = cause.getMessage();
        }
        fields.put("error_msg", msg == null ? "" : msg);
        if (cause != null) {
            fields.put("error_type", cause.getClass().getName());
            Throwable inner = cause.getCause();
            if (inner != null && inner.getMessage() != null) {
                fields.put("cause_msg", inner.getMessage());
            }
            StackTraceElement[] trace = cause.getStackTrace();
            if (trace.length > 0) {
                fields.put("error_location", trace[0].toString());
            }
        }
        return fields;
    }

    /**
     * Sends a custom event (posted by DeviceInfoReporter.reportEvent when not in takeover mode)
     * through the program's reporter, each value as a string (null as ""), as the direct send hands
     * them on; the params are read while copied, so a concurrent change throws
     * ConcurrentModificationException to the caller.
     */
    public static void w(String eventName, Map<?, ?> params) {
        Map<String, String> values = new LinkedHashMap<>();
        params.forEach((key, value) -> values.put(String.valueOf(key), value == null ? "" : value.toString()));
        app.report.ObsaTorReporter.report(eventName, values);
    }

    /**
     * Fits y = c0 + c1·x + c2·x² ... (degree coefficients.length - 1) to the first sampleCount
     * points by least squares (QR decomposition), writing the coefficients; throws
     * IllegalArgumentException when the points are too few or degenerate.
     */
    public static void u(float[] x, float[] y, int sampleCount, float[] coefficients) {
        int degree = coefficients.length - 1;
        if (degree < 1) {
            throw new IllegalArgumentException("The degree must be at positive integer");
        }
        if (sampleCount == 0) {
            throw new IllegalArgumentException("At least one point must be provided");
        }
        int n = Math.min(degree, sampleCount - 1) + 1;
        // a[j][i] = x_i^j
        float[][] a = new float[n][sampleCount];
        for (int i = 0; i < sampleCount; i++) {
            a[0][i] = 1.0f;
            for (int j = 1; j < n; j++) {
                a[j][i] = a[j - 1][i] * x[i];
            }
        }
        float[][] q = new float[n][sampleCount];
        float[][] r = new float[n][n];
        for (int j = 0; j < n; j++) {
            System.arraycopy(a[j], 0, q[j], 0, sampleCount);
            for (int h = 0; h < j; h++) {
                float dot = dot(q[j], q[h], sampleCount);
                for (int i = 0; i < sampleCount; i++) {
                    q[j][i] -= dot * q[h][i];
                }
            }
            float norm = (float) Math.sqrt(dot(q[j], q[j], sampleCount));
            if (norm < 1.0E-6f) {
                throw new IllegalArgumentException("Vectors are linearly dependent or zero so no solution.");
            }
            float inverse = 1.0f / norm;
            for (int i = 0; i < sampleCount; i++) {
                q[j][i] *= inverse;
            }
            for (int i = 0; i < n; i++) {
                r[j][i] = i < j ? 0.0f : dot(q[j], a[i], sampleCount);
            }
        }
        for (int i = n - 1; i >= 0; i--) {
            float value = dot(q[i], y, sampleCount);
            for (int j = i + 1; j < n; j++) {
                value -= r[i][j] * coefficients[j];
            }
            coefficients[i] = value / r[i][i];
        }
        for (int i = n; i <= degree; i++) {
            coefficients[i] = 0.0f;
        }
    }

    private static float dot(float[] a, float[] b, int count) {
        float sum = 0.0f;
        for (int i = 0; i < count; i++) {
            sum += a[i] * b[i];
        }
        return sum;
    }

    /**
     * The feedback send's extra file (SendFeedbackCoroutine): the non-empty files of the folder of
     * extra logs that feedback attaches (Diagnostics.customLogPath) and the given paths, zipped
     * into one file in the cache folder. Its path goes with the feedback (FeedbackSender's
     * extraFile, uploaded by LogUploadFunc); "" when there is nothing to attach or the zip fails.
     */
    public static String o(android.content.Context context, java.util.ArrayList<String> paths) {
        java.util.ArrayList<String> files = new java.util.ArrayList<>();
        String folder = zennenix.Diagnostics.customLogPath;
        java.io.File[] logs = folder == null || folder.isEmpty() ? null : new java.io.File(folder).listFiles();
        if (logs != null) {
            for (java.io.File log : logs) {
                if (log.isFile() && log.length() > 0) {
                    files.add(log.getAbsolutePath());
                }
            }
        }
        for (String path : paths) {
            if (path != null && new java.io.File(path).isFile()) {
                files.add(path);
            }
        }
        if (files.isEmpty()) {
            return "";
        }
        java.io.File zip = new java.io.File(context.getCacheDir(), "feedback_" + System.currentTimeMillis() + ".zip");
        return app.monitor.FileUtil.zipFiles(zip.getAbsolutePath(), files) ? zip.getAbsolutePath() : "";
    }

    /** Marks whether the report goes out at once (true) or waits for the next batch (false). */
    public static void c(boolean realTime, fileinfo.ReportData report) {
        report.isRealTime = realTime;
    }

    /**
     * Gives the report the id the server tells uploads apart by ("client_identify" in its params),
     * once: a report sent again keeps its id.
     */
    public static void a(fileinfo.ReportData report) {
        try {
            if (!report.params.has("client_identify")) {
                report.params.put("client_identify", java.util.UUID.randomUUID().toString());
            }
        } catch (org.json.JSONException ignored) {
            // put only throws for a null key
        }
    }
}
