// Roles of BoosterCallbackAdapter that nothing builds or calls, set aside unchanged (out of the build).
package app.booster.core;

import app.booster3.AccelerateRequests;
import app.booster3.BoosterReporter;
import app.booster3.ConnectivityHolder;

import android.content.Context;
import android.os.Parcel;
import android.util.Log;

import androidx.compose.foundation.text.selection.q1_2;
import androidx.compose.ui.graphics.ColorProducer;

import app.booster.BoosterManager;

import coil.compose.AsyncImagePainter;

import app.core.AppContext;

import kotlin.collections.CollectionsKt;

import games.GameListStore;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;

import jp.c0_2;
import jp.l0_2;

import app.log.Logger2;
import app.log.TaggedLog;

import app.booster.network.SessionStore;

import app.push.s_2;

import org.json.JSONObject;

import tech.fendalix.BoosterTechReportUtils;

import app.util.GameListHandler;

import v0.e0_2;
import v0.i0_2;
import v0.n1_2;
import v0.p1_2;

/**
 * Shared callback adapter; each method casts {@code target} to the type it expects.
 */
public final class BoosterCallbackAdapterRoles implements s_2, jn.c_2, d7.i_2, ColorProducer, m8.h_2, mh.b {
    public BoosterCallbackAdapterRoles() {
    }

    /**
     * Builds a t6.k_2 from the painter's h field and hands it with the continuation to c0_2.i,
     * returning that call's result.
     */
    @Override
    public Object a(s6.e_2 continuation) {
        l0_2 h = ((AsyncImagePainter) target).h;
        t6.k_2 mapped = new t6.k_2(h, 0);
        return c0_2.i(mapped, continuation);
    }

    /**
     * Passes each value to the target consumer and returns the accumulator unchanged, so a fold
     * over a sequence acts as a for-each.
     */
    @Override
    public Object apply(Object accumulator, Object value) {
        gn.e_2 item = (gn.e_2) value;
        jn.f consumer = (jn.f) target;
        consumer.accept(item);
        return accumulator;
    }

    /**
     * Feeds the key bytes and then the eight big-endian bytes of the Long into the digest.
     */
    @Override
    public void b(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Long l = (Long) value;
        messageDigest.update(keyBytes);
        ByteBuffer byteBuffer = (ByteBuffer) target;
        // The target buffer is shared across calls, so resetting its position and writing the long
        // must happen under one lock, or a concurrent call could overwrite it before array() is
        // read.
        synchronized (byteBuffer) {
            ((ByteBuffer) target).position(0);
            // array() returns the whole backing array; the digest gets every byte of it, not just
            // the eight written.
            byte[] bytes = ((ByteBuffer) target).putLong(l.longValue()).array();
            messageDigest.update(bytes);
        }
    }

    public void writeByte2(byte value) {
        ((Parcel) target).writeByte(value);
    }

    public void writeFloat2(float value) {
        ((Parcel) target).writeFloat(value);
    }

    /**
     * Writes the unit type code (0, 1 or 2), followed by the value when the type code is not 0.
     */
    public void writeEncodedLong(long value) {
        long j = l3.r_2.b(value);
        boolean z = l3.s_2.a(j, 0L);
        int writeByte = 0;
        if (!z) {
            if (l3.s_2.a(j, 0x100000000L)) {
                writeByte = 1;
            } else if (l3.s_2.a(j, 0x200000000L)) {
                writeByte = 2;
            }
        }
        writeByte2((byte) writeByte);
        // The float follows only when the unit is not 0, so a reader must check the type code
        // before reading it.
        if (!l3.s_2.a(l3.r_2.b(value), 0L)) {
            float f = l3.r_2.c(value);
            writeFloat2(f);
        }
    }

    /**
     * Returns null when the file is missing or cannot be read or parsed; the stream is closed in
     * every case.
     */
    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream stream = null;
        try {
            File file = (File) target;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            stream = new FileInputStream(file);
            String content = sd.h_2.j(stream);
            return new JSONObject(content);
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            sd.h_2.c(stream, "Error while closing settings cache file.");
        }
    }

    /**
     * Uses the node's own colour unless it is 16, then the p1_2 configuration's colour unless that
     * is missing or 16, then the e0_2 value.
     */
    @Override
    public long invoke_0d7_KjU() {
        i0_2 node = (i0_2) target;
        long result = node.u.invoke_0d7_KjU();
        if (result != 16L) {
            return result;
        }
        n1_2 configuration = (n1_2) o2.i_2.a(node, p1_2.a);
        if (configuration != null && configuration.a != 16L) {
            return configuration.a;
        }
        return ((x1.o_2) o2.i_2.a(node, e0_2.a)).a;
    }

}
