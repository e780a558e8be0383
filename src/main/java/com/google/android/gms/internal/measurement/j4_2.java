package com.google.android.gms.internal.measurement;

import android.text.TextUtils;

import app.monitor.CacheRecord;

import codec.ByteBufferWriter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class of the program's under this short name for several roles, picked by kind; each caller
 * builds the kind it uses. Written here: kind 8, the monitor's linkage collector
 * (SignalDispatcher's default kind, built with (byte) 0, 8). It keeps the record (CacheRecord) of
 * the last event of each type that it was shown, and A(event, linkTypes) links to an event the
 * kept records of its link types from the same process launch, as the "linkages" array of the
 * event's Attributes. Built with a capacity (j4_2(int)), it is the JCE (Tars) output stream
 * that ProtoNode records write themselves to (ReportUtils.encodeToBytes): c is its buffer, d the
 * charset set by the caller. The other callers' kinds (MeFragment's scene info 13, RealCall's blocking
 * answer 16, the proto writer, ...) are theirs to add.
 */
public final class j4_2 {
    public final int kind;
    /** Kind 8: the last record of each type, by "base_type.sub_type". */
    private final HashMap<String, CacheRecord> lastRecords = new HashMap<>();

    /** Writer role: the buffer written so far (a ByteBuffer; read up to its position). */
    public Object c;
    /** Writer role: the charset name the caller sets (strings are written as UTF-8). */
    public String d;
    private ByteBufferWriter writer;

    public j4_2(byte unused, int kind) {
        this.kind = kind;
    }

    /** The writer role: a JCE output stream over a buffer of capacity bytes to start with. */
    public j4_2(int capacity) {
        this.kind = -1;
        writer = new ByteBufferWriter();
        writer.buffer = java.nio.ByteBuffer.allocate(capacity);
        c = writer.buffer;
    }

    /** Writes a byte field under tag. */
    public void p(byte value, int tag) {
        writer.writeLong(value, tag);
        c = writer.buffer;
    }

    /** Writes an int field under tag. */
    public void r(int value, int tag) {
        writer.writeInt(value, tag);
        c = writer.buffer;
    }

    /** Writes a long field under tag. */
    public void s(long value, int tag) {
        writer.writeLong(value, tag);
        c = writer.buffer;
    }

    /** Writes a string field under tag. */
    public void w(String value, int tag) {
        writer.writeString(tag, value);
        c = writer.buffer;
    }

    /** Writes bytes under tag, as a simple list. */
    public void C(byte[] value, int tag) {
        writer.writeBytes(tag, value);
        c = writer.buffer;
    }

    /** Writes a map field under tag. */
    public void y(Map value, int tag) {
        writer.writeMap(tag, value);
        c = writer.buffer;
    }

    /**
     * Kind 8: adds to event the kept records whose type is one of linkTypes and whose process
     * launch is the event's, then keeps the event's own record (a newer one replaces the kept one
     * of its type). An event with no such record gets no "linkages" array.
     */
    public void A(JSONObject event, List linkTypes) throws JSONException {
        CacheRecord own = CacheRecord.fromJson(event);
        if (own == null) {
            return;
        }
        JSONArray linkages = new JSONArray();
        synchronized (lastRecords) {
            for (Object type : linkTypes) {
                CacheRecord linked = lastRecords.get(String.valueOf(type));
                if (linked != null && TextUtils.equals(linked.launchId, own.launchId)) {
                    linkages.put(toJson(linked));
                }
            }
            String ownType = own.baseType + "." + own.subType;
            CacheRecord kept = lastRecords.get(ownType);
            if (kept == null || own.eventTimeMs >= kept.eventTimeMs) {
                lastRecords.put(ownType, own);
            }
        }
        if (linkages.length() == 0) {
            return;
        }
        JSONObject attributes = event.optJSONObject("Attributes");
        if (attributes == null) {
            attributes = new JSONObject();
            event.put("Attributes", attributes);
        }
        attributes.put("linkages", linkages);
    }

    /** A linked record under the keys of the event it stands for (as SignalDispatcher.toJson). */
    private static JSONObject toJson(CacheRecord record) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("base_type", record.baseType);
        object.put("sub_type", record.subType);
        object.put("client_identify", record.clientIdentify);
        object.put("event_time", record.eventTime);
        object.put("event_time_in_ms", record.eventTimeMs);
        object.put("process_launch_id", record.launchId);
        return object;
    }
}
