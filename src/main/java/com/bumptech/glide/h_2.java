package com.bumptech.glide;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;

import com.google.android.gms.internal.measurement.y3_2;

/**
 * The program's shared helpers under one minified name: interpolation and clamping, the request
 * log lines, and reading text.
 */
public final class h_2 {
    private static final String TAG = "RequestManager";

    /** The booster's log hook, set by GameListStore: while set, request logs go through TaggedLog. */
    public static Object c;

    private h_2() {
    }

    /** Linear interpolation from start to stop by fraction. */
    public static float y(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    /** value kept within [min, max]. */
    public static int j(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /** value kept within [min, max]. */
    public static float i(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** Info log under a tag. */
    public static void x(String tag, String message) {
        Log.i(tag, message);
    }

    /** Error log of a request. */
    public static void r(String message) {
        Log.e(TAG, message);
    }

    /** Debug log. */
    public static void n(String message) {
        Log.d(TAG, message);
    }

    /** All the lines that reader gives, without their line ends; the reader is closed. */
    public static ArrayList<String> B(BufferedReader reader) {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader in = reader) {
            String line;
            while ((line = in.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lines;
    }

    /** The whole text that reader gives; the reader is closed. */
    public static String C(BufferedReader reader) {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[8192];
        try (BufferedReader in = reader) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                text.append(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return text.toString();
    }

    /** Deletes file (a directory with all it holds) when it lies inside root; see y3_2.o. */
    public static boolean o(File file, File root) throws IOException {
        return y3_2.o(file, root);
    }
}
