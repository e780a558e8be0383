package creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dallevex.mtp.dynamicconfig.protocol.GetConfigReq;
import com.dallevex.mtp.dynamicconfig.protocol.PullDynamicConfigNotify;
import com.dallevex.mtp.hyns.api.UserId;
import com.dallevex.mtp.feedback.protocol.rsp.HuYaUdbNotify;

import codec.ByteBufferReader;

/**
 * Parcel creator of the JCE structs whose parcel holds their whole JCE encoding as one byte array
 * (their writeToParcel). Kind 14: HuYaUdbNotify (feedback push); kind 11: GetConfigReq and kind 13:
 * PullDynamicConfigNotify (config center); kind 28: UserId (NS user id).
 */
public final class AdDecision implements Parcelable.Creator {
    public final int kind;

    public AdDecision(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 11 || kind == 13 || kind == 28) {
            ByteBufferReader configReader = new ByteBufferReader();
            configReader.wrap(parcel.createByteArray());
            codec.CosUploader struct = kind == 11 ? new GetConfigReq() : kind == 13 ? new PullDynamicConfigNotify() : new UserId();
            struct.readFrom(configReader);
            return struct;
        }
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
        if (kind == 11) {
            return new GetConfigReq[size];
        }
        if (kind == 13) {
            return new PullDynamicConfigNotify[size];
        }
        if (kind == 28) {
            return new UserId[size];
        }
        if (kind != 14) {
            throw new IllegalStateException("AdDecision: kind " + kind);
        }
        return new HuYaUdbNotify[size];
    }
}
