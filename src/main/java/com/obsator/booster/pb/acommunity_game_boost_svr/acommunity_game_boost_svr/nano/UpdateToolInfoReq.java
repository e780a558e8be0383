/*
 * Request body for updating a tool's info. It carries five strings: a device id, a tool id, an
 * account id, a language code and an app value. The strings go out as protobuf fields 1 to 5, or
 * as JSON under the Gson key names. Empty strings count as unset: they are neither sized nor
 * written, and they are what the constructor and a missing wire field both leave behind.
 */
package com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class UpdateToolInfoReq extends MessageNano {

    private static volatile UpdateToolInfoReq[] _emptyArray;

    /**
     * 设备号
     */
    @SerializedName("device_id")
    public String deviceId;

    /**
     * toolID
     */
    @SerializedName("tool_id")
    public String toolId;

    /**
     * 账号ID
     */
    @SerializedName("account_id")
    public String accountId;

    /**
     * 语言
     */
    @SerializedName("lang")
    public String lang;

    @SerializedName("app")
    public String app;

    /**
     * Every field starts as "" so that a fresh request serializes to nothing. A cachedSize of -1
     * means the size has not been computed yet.
     */
    public UpdateToolInfoReq() {
        deviceId = "";
        toolId = "";
        accountId = "";
        lang = "";
        app = "";
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Each non-empty string adds its tag, a length varint and its UTF-8 bytes. A deviceId of
        // "d1" adds 1 + 1 + 2 = 4 bytes.
        int size = super.computeSerializedSize();
        if (!this.deviceId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.deviceId);
        }
        if (!this.toolId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.toolId);
        }
        if (!this.accountId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.accountId);
        }
        if (!this.lang.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.lang);
        }
        if (!this.app.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.app);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Reads tags until the input ends, keeping earlier values for fields that do not appear.
        // When a tag repeats, the last value read wins.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // 10 = (1 << 3) | 2, meaning length-delimited field 1. The other tags step by 8:
                // 18, 26, 34 and 42 for fields 2 to 5.
                case 10: {
                    this.deviceId = input.readString();
                    break;
                }
                case 18: {
                    this.toolId = input.readString();
                    break;
                }
                case 26: {
                    this.accountId = input.readString();
                    break;
                }
                case 34: {
                    this.lang = input.readString();
                    break;
                }
                case 42: {
                    this.app = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes in the same order and with the same emptiness checks as computeSerializedSize, so
        // the two byte counts stay equal.
        if (!this.deviceId.equals("")) {
            output.writeString(1, this.deviceId);
        }
        if (!this.toolId.equals("")) {
            output.writeString(2, this.toolId);
        }
        if (!this.accountId.equals("")) {
            output.writeString(3, this.accountId);
        }
        if (!this.lang.equals("")) {
            output.writeString(4, this.lang);
        }
        if (!this.app.equals("")) {
            output.writeString(5, this.app);
        }
        super.writeTo(output);
    }
}
