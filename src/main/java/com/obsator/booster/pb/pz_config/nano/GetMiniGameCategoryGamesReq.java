package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request for one page of a mini-game category's games. Wire layout: field 1 commonReq
 * (embedded message), field 2 categoryId, field 3 page, field 4 pageSize (varints).
 */
public final class GetMiniGameCategoryGamesReq extends MessageNano {
    @SerializedName("commonReq")
    public CommonReq commonReq = null;
    @SerializedName("categoryId")
    public int categoryId;
    @SerializedName("page")
    public int page;
    @SerializedName("pageSize")
    public int pageSize;

    public GetMiniGameCategoryGamesReq() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (commonReq != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, commonReq);
        }
        if (categoryId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, categoryId);
        }
        if (page != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, page);
        }
        if (pageSize != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, pageSize);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                if (commonReq == null) {
                    commonReq = new CommonReq();
                }
                input.readMessage(commonReq);
            } else if (tag == 16) {
                categoryId = input.readInt32();
            } else if (tag == 24) {
                page = input.readInt32();
            } else if (tag == 32) {
                pageSize = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (commonReq != null) {
            output.writeMessage(1, commonReq);
        }
        if (categoryId != 0) {
            output.writeInt32(2, categoryId);
        }
        if (page != 0) {
            output.writeInt32(3, page);
        }
        if (pageSize != 0) {
            output.writeInt32(4, pageSize);
        }
        super.writeTo(output);
    }
}
