package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * One pay channel of the membership purchase options (a SettlementOption names it by payChannelId).
 * Only the fields the app reads; their numbers follow the order the callers list them (the schema is
 * not in the project).
 */
public final class MemberPayChannel extends MessageNano {
    private static volatile MemberPayChannel[] _emptyArray;
    @SerializedName("channel_id")
    public long channelId;
    @SerializedName("name")
    public String name;
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("pay_method")
    public String payMethod;
    @SerializedName("supports_auto_renew")
    public boolean supportsAutoRenew;
    @SerializedName("need_check_subscription")
    public boolean needCheckSubscription;

    public static MemberPayChannel[] getEmptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MemberPayChannel[0];
                }
            }
        }
        return _emptyArray;
    }

    public MemberPayChannel() {
        this.channelId = 0L;
        this.name = "";
        this.iconUrl = "";
        this.payMethod = "";
        this.supportsAutoRenew = false;
        this.needCheckSubscription = false;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.channelId != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.channelId);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (!this.iconUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.iconUrl);
        }
        if (!this.payMethod.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.payMethod);
        }
        if (this.supportsAutoRenew) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, true);
        }
        if (this.needCheckSubscription) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, true);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        readLoop:
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break readLoop;
                    }
                    break;
                case 0:
                    return this;
                case 8:
                    this.channelId = input.readInt64();
                    break;
                case 18:
                    this.name = input.readString();
                    break;
                case 26:
                    this.iconUrl = input.readString();
                    break;
                case 34:
                    this.payMethod = input.readString();
                    break;
                case 40:
                    this.supportsAutoRenew = input.readBool();
                    break;
                case 48:
                    this.needCheckSubscription = input.readBool();
                    break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.channelId != 0L) {
            output.writeInt64(1, this.channelId);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (!this.iconUrl.equals("")) {
            output.writeString(3, this.iconUrl);
        }
        if (!this.payMethod.equals("")) {
            output.writeString(4, this.payMethod);
        }
        if (this.supportsAutoRenew) {
            output.writeBool(5, true);
        }
        if (this.needCheckSubscription) {
            output.writeBool(6, true);
        }
        super.writeTo(output);
    }
}
