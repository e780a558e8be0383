/*
 * Holds one monitoring event as 24 public fields, each bound to a numeric tag from 0 to 23, and
 * moves them across a tagged encoding in both directions. writeTo hands each field with its tag to
 * the writer in ascending tag order. visit refills every field from a ByteBufferReader in that
 * same order. Both methods override ProtoNode, so the tag numbers in the two must stay paired;
 * changing one side alone would put a field under the wrong tag.
 */
package app.monitor;

import codec.ByteBufferReader;

import java.util.HashMap;
import java.util.Map;

public final class EventPayload extends ProtoNode {

    /**
     * One-entry map shared by every instance and passed to readMap as the first argument for tag
     * 10; it is public and mutable, so any change here reaches every later visit call.
     */
    public static final HashMap<Object, Object> defaults;

    static {
        HashMap<Object, Object> map = new HashMap<>();
        map.put("", "");
        defaults = map;
    }

    public int version;
    public String name;
    public String model;
    public String brand;
    public String buildId;
    public String deviceId;
    public int status;
    public byte[] payload;
    public String message;
    public String stackTrace;
    public Map<String, String> extras;
    public String threadName;
    public long timestamp;
    public String processName;
    public String packageName;
    public String versionName;
    public long duration;
    public String category;
    public String subType;
    public String source;
    public String target;
    public String reason;
    public String detail;
    public String tag;

    /**
     * Starts every String field at an empty string, the numbers at zero, and payload and extras at
     * null, so a fresh object passes all of writeTo's String null checks while extras, tag 10, is
     * skipped.
     */
    public EventPayload() {
        this.version = 0;
        this.name = "";
        this.model = "";
        this.brand = "";
        this.buildId = "";
        this.deviceId = "";
        this.status = 0;
        this.payload = null;
        this.message = "";
        this.stackTrace = "";
        this.extras = null;
        this.threadName = "";
        this.timestamp = 0L;
        this.processName = "";
        this.packageName = "";
        this.versionName = "";
        this.duration = 0L;
        this.category = "";
        this.subType = "";
        this.source = "";
        this.target = "";
        this.reason = "";
        this.detail = "";
        this.tag = "";
    }

    /**
     * Passes fields in ascending tag order 0 to 23. Tags 0 to 3 and 5 to 7 always go. Every other
     * object field is copied to a local once, so the check and the call see the same value, and is
     * skipped when null. The two long fields at tags 12 and 16 always go.
     */
    @Override
    public final void writeTo(com.google.android.gms.internal.measurement.j4_2 writer) {
        writer.r(this.version, 0);
        writer.w(this.name, 1);
        writer.w(this.model, 2);
        writer.w(this.brand, 3);

        String buildId = this.buildId;
        if (buildId != null) {
            writer.w(buildId, 4);
        }

        writer.w(this.deviceId, 5);
        writer.r(this.status, 6);
        writer.C(this.payload, 7);

        String message = this.message;
        if (message != null) {
            writer.w(message, 8);
        }

        String stackTrace = this.stackTrace;
        if (stackTrace != null) {
            writer.w(stackTrace, 9);
        }

        Map<String, String> extras = this.extras;
        if (extras != null) {
            writer.y(extras, 10);
        }

        String threadName = this.threadName;
        if (threadName != null) {
            writer.w(threadName, 11);
        }

        writer.s(this.timestamp, 12);

        String processName = this.processName;
        if (processName != null) {
            writer.w(processName, 13);
        }
        String packageName = this.packageName;
        if (packageName != null) {
            writer.w(packageName, 14);
        }
        String versionName = this.versionName;
        if (versionName != null) {
            writer.w(versionName, 15);
        }

        writer.s(this.duration, 16);

        String category = this.category;
        if (category != null) {
            writer.w(category, 17);
        }
        String subType = this.subType;
        if (subType != null) {
            writer.w(subType, 18);
        }
        String source = this.source;
        if (source != null) {
            writer.w(source, 19);
        }
        String target = this.target;
        if (target != null) {
            writer.w(target, 20);
        }
        String reason = this.reason;
        if (reason != null) {
            writer.w(reason, 21);
        }
        String detail = this.detail;
        if (detail != null) {
            writer.w(detail, 22);
        }
        String tag = this.tag;
        if (tag != null) {
            writer.w(tag, 23);
        }
    }

    /**
     * Reads tags 0 to 23 in the same order writeTo uses. The true flag falls on exactly the tags
     * that writeTo passes without a null check. The int and long reads also receive the field's
     * current value, which the String, byte and map reads do not.
     */
    @Override
    public final void visit(ByteBufferReader reader) {
        this.version = reader.readInt(this.version, 0, true);
        this.name = reader.readString(1, true);
        this.model = reader.readString(2, true);
        this.brand = reader.readString(3, true);
        this.buildId = reader.readString(4, false);
        this.deviceId = reader.readString(5, true);
        this.status = reader.readInt(this.status, 6, true);
        this.payload = reader.readBytes(7, true);
        this.message = reader.readString(8, false);
        this.stackTrace = reader.readString(9, false);
        // The result is cast unchecked to Map<String, String>, so a map holding other key or value
        // types would fail only later, when an entry is used.
        this.extras = (Map<String, String>) reader.readMap(defaults, 10, false);
        this.threadName = reader.readString(11, false);
        this.timestamp = reader.readLong(this.timestamp, 12, false);
        this.processName = reader.readString(13, false);
        this.packageName = reader.readString(14, false);
        this.versionName = reader.readString(15, false);
        this.duration = reader.readLong(this.duration, 16, false);
        this.category = reader.readString(17, false);
        this.subType = reader.readString(18, false);
        this.source = reader.readString(19, false);
        this.target = reader.readString(20, false);
        this.reason = reader.readString(21, false);
        this.detail = reader.readString(22, false);
        this.tag = reader.readString(23, false);
    }
}
