/*
 * Holds a response with an int return code, a text message and a list of history items, and
 * converts it to and from the protobuf wire format through the nano runtime. writeTo emits fields
 * 1, 2 and 3 in that order and skips zero, empty and null values. computeSerializedSize applies
 * the same skips, so the size it reports matches the bytes writeTo produces. mergeFrom reads tags
 * until the input ends, overwriting scalar fields and appending to history.
 */
package com.obsator.booster.pb.pz_config.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetMiniGameHistoryRsp extends MessageNano {
    private static volatile GetMiniGameHistoryRsp[] _emptyArray;

    @SerializedName("retcode")
    public int retcode;
    @SerializedName("errmsg")
    public String errmsg;
    @SerializedName("history")
    public MiniGameHistoryItem[] history;

    /**
     * Fields start at their wire defaults, so a fresh message serializes to zero bytes; a
     * cachedSize of -1 marks the size as not yet computed.
     */
    public GetMiniGameHistoryRsp() {
        retcode = 0;
        errmsg = "";
        history = MiniGameHistoryItem.getEmptyArray();
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (retcode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, retcode);
        }

        // errmsg must not be null, since equals is called on it here and in writeTo.
        if (!errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errmsg);
        }

        if (history != null && history.length > 0) {
            for(int i = 0; i < history.length; ++i) {
                MiniGameHistoryItem item = this.history[i];
                // Null entries are skipped here and in writeTo alike, which keeps the computed
                // size in step with the bytes written.
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, item);
                }
            }
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int n = input.readTag();
            if (n == 0) {
                return this;
            }

            // A tag is the field number shifted left three bits plus the wire type: 8 is field 1
            // as a varint, and 18 and 26 are fields 2 and 3, both length-delimited.
            if (n == 8) {
                retcode = input.readInt32();
            } else if (n == 18) {
                errmsg = input.readString();
            } else if (n == 26) {
                // Counts this entry plus any entries with the same tag that directly follow it,
                // then rewinds, so the array grows once per run. Example: with 2 items held and 3
                // entries in a row, res gets 5 slots, slots 0 and 1 are copied, and slots 2, 3 and
                // 4 are read.
                int t = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int oldLength = history == null ? 0 : history.length;
                MiniGameHistoryItem[] res = new MiniGameHistoryItem[oldLength + t];

                if (oldLength != 0) {
                    System.arraycopy(history, 0, res, 0, oldLength);
                }

                t = oldLength;
                while(true) {
                    if (t < res.length - 1) {
                        res[t] = new MiniGameHistoryItem();
                        input.readMessage(res[t]);
                        // Consumes the tag of the next entry in the run; the last entry skips this
                        // step so the outer loop reads the following tag.
                        input.readTag();
                        ++t;
                        continue;
                    }
                    res[t] = new MiniGameHistoryItem();
                    input.readMessage(res[t]);
                    history = res;
                    break;
                }
            } else {
                if (!WireFormatNano.parseUnknownField(input, n)) {
                    return this;
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (retcode != 0) {
            output.writeInt32(1, retcode);
        }

        if (!errmsg.equals("")) {
            output.writeString(2, errmsg);
        }

        if (history != null && history.length > 0) {
            for(int i = 0; i < history.length; ++i) {
                MiniGameHistoryItem item = this.history[i];
                if (item != null) {
                    output.writeMessage(3, item);
                }
            }
        }

        super.writeTo(output);
    }
}
