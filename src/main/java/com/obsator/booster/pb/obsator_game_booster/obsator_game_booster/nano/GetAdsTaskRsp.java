/*
 * Holds a response made of an int retcode, a string errmsg, a repeated list of AddTaskInfo
 * messages and a long watchTime, and converts it to and from the protobuf binary format, with Gson
 * names for JSON. computeSerializedSize and writeTo test the same conditions in field order 1 to
 * 4, so the predicted size matches the bytes written. mergeFrom reads tags until readTag returns 0
 * at end of input. A field absent from the input keeps its current value. errmsg must not be null,
 * since both output paths call equals on it.
 */
package com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetAdsTaskRsp extends MessageNano {

    private static volatile GetAdsTaskRsp[] _emptyArray;

    @SerializedName("retcode")
    public int retcode = 0;

    @SerializedName("errmsg")
    public String errmsg = "";

    @SerializedName("add_task_infos")
    public AddTaskInfo[] addTaskInfos = AddTaskInfo.emptyArray();

    @SerializedName("watch_time")
    public long watchTime = 0L;

    public GetAdsTaskRsp() {
        // -1 means no size is cached yet, so the base class runs computeSerializedSize before it
        // relies on cachedSize.
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (retcode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, retcode);
        }
        if (!errmsg.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, errmsg);
        }
        if (addTaskInfos != null && addTaskInfos.length > 0) {
            for (int i = 0; i < addTaskInfos.length; i++) {
                AddTaskInfo element = addTaskInfos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (watchTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, watchTime);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                // A tag is the field number shifted left three bits OR the wire type: 8 and 32 are
                // fields 1 and 4 as varints, and 18 and 26 are fields 2 and 3 as length-delimited.
                case 8:
                    retcode = input.readInt32();
                    break;

                case 18:
                    errmsg = input.readString();
                    break;

                case 26: {
                    // The run of consecutive tag-26 entries is counted first, so the array grows
                    // only once. With 2 existing elements and a run of 3, elements gets 5 slots
                    // and the old 2 stay in front, so each run appends to the list.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i;
                    if (addTaskInfos == null) {
                        i = 0;
                    } else {
                        i = addTaskInfos.length;
                    }

                    AddTaskInfo[] elements = new AddTaskInfo[length + i];
                    if (i != 0) {
                        System.arraycopy(addTaskInfos, 0, elements, 0, i);
                    }

                    for (; i < elements.length - 1; i++) {
                        elements[i] = new AddTaskInfo();
                        input.readMessage(elements[i]);
                        // Consumes the next tag-26 header. The last element skips this step so
                        // that the outer loop reads the tag that follows.
                        input.readTag();
                    }
                    elements[i] = new AddTaskInfo();
                    input.readMessage(elements[i]);
                    addTaskInfos = elements;
                    break;
                }

                case 32:
                    watchTime = input.readInt64();
                    break;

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
        if (addTaskInfos != null && addTaskInfos.length > 0) {
            for (int i = 0; i < addTaskInfos.length; i++) {
                AddTaskInfo element = addTaskInfos[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (watchTime != 0L) {
            output.writeInt64(4, watchTime);
        }
        super.writeTo(output);
    }
}
