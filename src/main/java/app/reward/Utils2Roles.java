// Roles of Utils2 that nothing builds or calls, set aside unchanged (out of the build).
package app.reward;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.HandlerThread;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import androidx.compose.runtime.o2_2;
import androidx.compose.runtime.u;

import app.auth.ScreenState;

import app.log.VerificationLogger;

import collect.ImmutableLists;
import collect.ListBuilder;

import media.ExecutorHelper;

import node.ContentCallback;
import node.KeyCallback;

import subtitle.CueParser;
import subtitle.Cues;
import subtitle.ParseOptions;

import ui.StateHolder;

import java.util.concurrent.ExecutorService;

public abstract class Utils2Roles {
    /**
     * The parser is given bytes from offset 0 up to length only, with every cue requested.
     */
    public static final Cues parseCues(CueParser input, byte[] data, int length) {
        ListBuilder builder = ImmutableLists.builder();
        io.bidmachine.media3.extractor.text.c_2 action = new io.bidmachine.media3.extractor.text.c_2(builder, 1);
        input.parse(data, 0, length, ParseOptions.ALL_CUES, action);
        return new Cues(builder.build());
    }

    public static final void applyAlpha(StateHolder holder, float value) {
        ScreenState state = holder.state;
        ((o2_2)state.position).k(value);
        ((o2_2)state.velocity).k(0.0F);
    }

    /**
     * Appends "true" or "false" and then ch. The return is the builder's whole content, so "x"
     * with true and ',' gives "xtrue,".
     */
    public static final String appendFlagAndChar(StringBuilder builder, boolean flag, char ch) {
        builder.append(flag);
        builder.append(ch);
        return builder.toString();
    }

    public static final void applyStyleSpan(int style, SpannableStringBuilder builder, int start, int end, int flags) {
        // style is passed straight to StyleSpan. start, end and flags follow
        // SpannableStringBuilder.setSpan rules.
        builder.setSpan(new StyleSpan(style), start, end, flags);
    }

    public static final void composeSetContent(int key, u composer, KeyCallback value, u innerComposer, ContentCallback content) {
        androidx.compose.runtime.k.u(composer, key, value);
        androidx.compose.runtime.k.C(innerComposer, content);
    }

    /**
     * Same span range and flag rules as applyStyleSpan.
     */
    public static final void applyUnderline(SpannableStringBuilder builder, int start, int i, int flags) {
        builder.setSpan(new UnderlineSpan(), start, i, flags);
    }

    /**
     * The parameter type already is AutoCloseable, so any non-null argument takes the first
     * branch.
     */
    public static final void closeQuietly(AutoCloseable closeable) throws Exception {
        if (closeable instanceof AutoCloseable) {
            ((AutoCloseable)closeable).close();
        }
        else if (closeable instanceof ExecutorService) {
            ExecutorHelper.shutdownAndAwait((ExecutorService)closeable);
        }
        else if (closeable instanceof TypedArray) {
            ((TypedArray)closeable).recycle();
        }
        else if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever)closeable).release();
        }
        else if (closeable instanceof MediaDrm) {
            ((MediaDrm)closeable).release();
        }
        else if (closeable instanceof DrmManagerClient) {
            ((DrmManagerClient)closeable).release();
        }
        else if (closeable instanceof ContentProviderClient) {
            ((ContentProviderClient)closeable).release();
        }
        else {
            // A null argument fails every instanceof check and ends here.
            throw new IllegalArgumentException();
        }
    }

    /**
     * The thread is started before it is returned, so its Looper is usable. The caller must quit
     * it.
     */
    public static final HandlerThread startHandlerThread(String name) {
        HandlerThread t = new HandlerThread(name);
        t.start();
        return t;
    }

    public static final void logFormatted(String prefix, int index, String suffix, VerificationLogger logger, int level) {
        // The message is prefix, index and suffix: "item ", 3, " done" logs "item 3 done".
        logger.logRaw(level, new StringBuilder(prefix).append(index).append(suffix).toString());
    }

    public static final int computeIndex(int outer, int inner, int offset, int scale) {
        // (2 * 3 + 1) * 4 gives 28. Large inputs overflow int silently.
        return (outer * inner + offset) * scale;
    }

    public static final String formatLabel(int index, String prefix, String separator, String suffix) {
        // The order is prefix, index, separator, suffix: 2, "a", "-", "b" gives "a2-b".
        return new StringBuilder(prefix).append(index).append(separator).append(suffix).toString();
    }
}
