package creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallevex.mtp.feedback.protocol.rsp.HuYaUdbNotify;

import codec.ByteBufferReader;

/**
 * Parcel creator of the feedback push structs. Kind 14: HuYaUdbNotify, whose parcel holds its
 * whole JCE encoding as one byte array (HuYaUdbNotify.writeToParcel).
 */
public final class AdDecision implements Parcelable.Creator {
    public final int kind;

    public AdDecision(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 14) {
            throw new IllegalStateException("AdDecision: kind " + kind);
        }
        ByteBufferReader reader = new ByteBufferReader();
        reader.wrap(parcel.createByteArray());
        HuYaUdbNotify notify = new HuYaUdbNotify();
        notify.readFrom(reader);
        return notify;
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 14) {
            throw new IllegalStateException("AdDecision: kind " + kind);
        }
        return new HuYaUdbNotify[size];
    }
}
