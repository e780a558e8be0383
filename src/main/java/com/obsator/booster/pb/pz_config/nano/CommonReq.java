package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Common request head sent with each pz_config request: app id, time (ms), device, language, country,
 * user id, token and client version code; fields numbered in that order. Empty or 0 fields are omitted.
 */
public final class CommonReq extends MessageNano {
    private static volatile CommonReq[] _emptyArray;

    @SerializedName("app_id")
    public String appId = "";

    @SerializedName("ts")
    public long ts = 0L;

    @SerializedName("device_id")
    public String deviceId = "";

    @SerializedName("language")
    public String language = "";

    @SerializedName("country_code")
    public String countryCode = "";

    @SerializedName("user_id")
    public String userId = "";

    @SerializedName("token")
    public String token = "";

    @SerializedName("version_code")
    public int versionCode = 0;

    public CommonReq() {
        this.cachedSize = -1;
    }

    /** One shared empty array, made once. */
    public static CommonReq[] getEmptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CommonReq[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!appId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, appId);
        }
        if (ts != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, ts);
        }
        if (!deviceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, deviceId);
        }
        if (!language.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, language);
        }
        if (!countryCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, countryCode);
        }
        if (!userId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, userId);
        }
        if (!token.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, token);
        }
        if (versionCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, versionCode);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!appId.equals("")) {
            output.writeString(1, appId);
        }
        if (ts != 0L) {
            output.writeInt64(2, ts);
        }
        if (!deviceId.equals("")) {
            output.writeString(3, deviceId);
        }
        if (!language.equals("")) {
            output.writeString(4, language);
        }
        if (!countryCode.equals("")) {
            output.writeString(5, countryCode);
        }
        if (!userId.equals("")) {
            output.writeString(6, userId);
        }
        if (!token.equals("")) {
            output.writeString(7, token);
        }
        if (versionCode != 0) {
            output.writeInt32(8, versionCode);
        }
        super.writeTo(output);
    }

    @Override
    public CommonReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    appId = input.readString();
                    break;
                case 16:
                    ts = input.readInt64();
                    break;
                case 26:
                    deviceId = input.readString();
                    break;
                case 34:
                    language = input.readString();
                    break;
                case 42:
                    countryCode = input.readString();
                    break;
                case 50:
                    userId = input.readString();
                    break;
                case 58:
                    token = input.readString();
                    break;
                case 64:
                    versionCode = input.readInt32();
                    break;
                default:
                    // Unknown fields are skipped; a false return means the input ended.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static CommonReq parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CommonReq(), data);
    }
}
