/*
 * Holds a response with retcode, errmsg and a repeated list of RecordInfo messages, and converts
 * it to and from the protobuf binary format, with Gson names for JSON. The size computation and
 * writeTo apply the same conditions in the same order, writing fields 1 to 3 and skipping zero
 * values, an empty string and null elements. mergeFrom reads tags until readTag returns 0. errmsg
 * must not be null, since both paths call equals on it.
 */
package com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetRecordRsp extends MessageNano {

    private static volatile GetRecordRsp[] _emptyArray;
    @SerializedName("retcode")
    public int retcode = 0;
    @SerializedName("errmsg")
    public String errmsg = "";
    @SerializedName("records")
    public RecordInfo[] records = RecordInfo.emptyArray();

    public GetRecordRsp() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (retcode != 0) {
            // retcode = 5 costs 2 bytes, a tag byte plus one varint byte. A negative retcode is
            // sign-extended to a 10-byte varint, 11 bytes in all.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, retcode);
        }

        if (!errmsg.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, errmsg);
        }

        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; i++) {
                RecordInfo element = records[i];
                if (element != null) {
                    // Each record adds its tag, a length varint and the record's own size. Null
                    // slots count nothing here and are also skipped by writeTo, so the two stay in
                    // step.
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }

        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                case 8:
                    retcode = input.readInt32();
                    break;

                case 18:
                    errmsg = input.readString();
                    break;

                case 26: {
                    // The whole run of consecutive tag-26 records is counted first, so the array
                    // grows only once. Existing records are copied to the front, so a second run
                    // appends: 1 old record plus 2 new ones gives 3.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i;
                    if (records == null) {
                        i = 0;
                    } else {
                        i = records.length;
                    }

                    RecordInfo[] elements = new RecordInfo[length + i];
                    if (i != 0) {
                        System.arraycopy(records, 0, elements, 0, i);
                    }

                    for (; i < elements.length - 1; i++) {
                        elements[i] = new RecordInfo();
                        input.readMessage(elements[i]);
                        // Reads the next tag-26 header so that the following record can be read.
                        // The last record skips this step so that the outer loop sees the next
                        // tag.
                        input.readTag();
                    }
                    elements[i] = new RecordInfo();
                    input.readMessage(elements[i]);
                    records = elements;
                    break;
                }

                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (retcode != 0) {
            output.writeInt32(1, retcode);
        }

        if (!errmsg.equals("")) {
            output.writeString(2, errmsg);
        }

        if (records != null && records.length > 0) {
            for (int i = 0; i < records.length; i++) {
                RecordInfo element = records[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }

        super.writeTo(output);
    }
}
