/*
 * A value object with final fields for a backend name, an optional byte payload and a JobPriority.
 * Equality and hashing cover all three fields and compare the payload by content. New contexts
 * come from the TaggedHolder builder, which starts at DEFAULT priority. withPriority copies the
 * backend name and payload into a fresh builder.
 */
package telemetry;

import android.util.Base64;

import app.core2.TaggedHolder;

import app.parcel.HashHelper;

import priority.JobPriority;

import java.util.Arrays;

public final class TransportContext {
    public final String backendName;
    public final JobPriority priority;
    public final byte[] payload;

    /**
     * The payload array is stored as passed, without a copy.
     */
    public TransportContext(String str, byte[] bArr, JobPriority jobPriority) {
        backendName = str;
        payload = bArr;
        priority = jobPriority;
    }

    /** A new builder (the same as defaultBuilder: DEFAULT priority until a caller sets one). */
    public static TaggedHolder builder() {
        return defaultBuilder();
    }

    public static TaggedHolder defaultBuilder() {
        TaggedHolder builder = new TaggedHolder(5, false);
        builder.priority = JobPriority.DEFAULT;
        return builder;
    }

    public final TransportContext withPriority(JobPriority newPriority) {
        TaggedHolder builder = defaultBuilder();
        builder.setBackendName(backendName);
        // The null check runs after the backend name is copied but before build2, so no context
        // with a null priority is ever produced.
        if (newPriority == null) {
            throw new NullPointerException("Null priority");
        }
        builder.priority = newPriority;
        builder.payload = payload;
        return builder.build2();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if ((obj == this)) {
            z = true;
        } else if ((obj instanceof TransportContext)) {
            TransportContext other = (TransportContext) obj;
            if (backendName.equals(other.backendName)) {
                // Arrays.equals compares contents, so two contexts whose payloads are distinct but
                // equal arrays are equal, and two null payloads also match.
                if (Arrays.equals(payload, other.payload)) {
                    z = priority.equals(other.priority);
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Mixes the three fields with the multiplier 1000003. Arrays.hashCode depends only on
        // content and gives 0 for a null payload, which keeps hashCode consistent with equals.
        return priority.hashCode() ^ ((((backendName.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(payload)) * 1000003);
    }

    @Override
    public final String toString() {
        Object obj = payload;
        // Flag 2 is Base64.NO_WRAP, so the text has no line breaks; a null payload prints as an
        // empty string.
        Object str = obj == null ? "" : Base64.encodeToString((byte[]) obj, 2);
        StringBuilder sb = new StringBuilder("TransportContext");
        sb.append("(");
        sb.append(backendName);
        sb.append(", ");
        sb.append(priority);
        sb.append(", ");
        return HashHelper.appendValue(sb, (String) str, ")");
    }
}
