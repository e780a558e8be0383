package com.google.android.gms.internal.measurement;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;

import com.obsator.R;

import java.io.File;
import java.io.IOException;

import app.init.MemoryBudget;
import kotlin.coroutines.CoroutineContext;

/**
 * The program's shared helpers under one minified name: the logging calls of the report and
 * monitor code, the image memory budget, the VIP benefits line, the clear-directory step, and the
 * base of the text segment finders (A gives the boundary before an offset, y the one after).
 */
public abstract class y3_2 implements app.text.segment.BoundaryDelegate {
    /** Set once the Glide module has applied its options, so Glide's memory may be cleared. */
    public static boolean c;

    public abstract int A(int offset);

    public abstract int y(int offset);

    // The segments lie end to end, so every boundary but the first starts one and every boundary
    // but the last ends one; -1 (BreakIterator.DONE) when there is none in that direction.
    @Override
    public int previousStartBoundary(int offset) {
        return A(offset);
    }

    @Override
    public int previousEndBoundary(int offset) {
        int boundary = A(offset);
        return boundary == -1 || A(boundary) == -1 ? -1 : boundary;
    }

    @Override
    public int nextStartBoundary(int offset) {
        int boundary = y(offset);
        return boundary == -1 || y(boundary) == -1 ? -1 : boundary;
    }

    @Override
    public int nextEndBoundary(int offset) {
        return y(offset);
    }

    /** Debug trace whose arguments were dropped by the minifier: nothing is left to print. */
    public static void n() {
    }

    /** Error log. */
    public static void p(String tag, String message) {
        Log.e(tag, message);
    }

    /** Info log. */
    public static void u(String tag, String message) {
        Log.i(tag, message);
    }

    /** Debug log. */
    public static void G(String tag, String message) {
        Log.d(tag, message);
    }

    /** The tag as it stands inside the "[...]" prefix of a log line. */
    public static String B(String tag) {
        return tag;
    }

    /** The parent job joined with the dispatcher, as a scope's context. */
    public static CoroutineContext z(CoroutineContext parent, CoroutineContext dispatcher) {
        return parent.plus(dispatcher);
    }

    /**
     * Memory budget in megabytes from the app's memory class: coil and Glide's memory caches take
     * an eighth each, the bitmap pool a sixteenth and the array pool a thirty-second (at least 1).
     */
    public static MemoryBudget r(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = am != null ? am.getMemoryClass() : 64;
        return new MemoryBudget(Math.max(1, memoryClass / 8), Math.max(1, memoryClass / 8),
                Math.max(1, memoryClass / 16), Math.max(1, memoryClass / 32));
    }

    /** VIP benefits line: an icon of iconSize before each benefit, the two benefits apart by a gap. */
    public static CharSequence c(Context context, int iconSize) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        appendBenefit(context, text, R.drawable.ic_vip_entry_lightning, R.string.vip_entry_boost_fast, iconSize);
        text.append("  ");
        appendBenefit(context, text, R.drawable.ic_vip_entry_no_ads, R.string.vip_entry_no_ads, iconSize);
        return text;
    }

    private static void appendBenefit(Context context, SpannableStringBuilder text, int iconRes, int textRes, int iconSize) {
        Drawable icon = context.getResources().getDrawable(iconRes, context.getTheme());
        if (icon != null) {
            icon.setBounds(0, 0, iconSize, iconSize);
            int start = text.length();
            text.append('\u00a0');
            text.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(' ');
        }
        int start = text.length();
        text.append(context.getString(textRes));
        text.setSpan(new ForegroundColorSpan(context.getColor(R.color.vip_entry_benefit)), start, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Deletes file (a directory with all it holds) when it lies inside root; false when it lies
     * outside root (a link that leads away) or a delete fails.
     */
    public static boolean o(File file, File root) throws IOException {
        File canonical = file.getCanonicalFile();
        String rootPath = root.getCanonicalPath() + File.separator;
        if (!canonical.getPath().startsWith(rootPath)) {
            return false;
        }
        if (canonical.isDirectory()) {
            File[] children = canonical.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!o(child, root)) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }
}
