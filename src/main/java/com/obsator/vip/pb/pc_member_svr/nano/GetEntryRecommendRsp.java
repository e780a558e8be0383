/*
 * Response message with a result code, error text, an int32 jumpEntry and a 64-bit
 * lowQuotaThresholdSec. It is read and written in protobuf nano binary form and named for JSON
 * through Gson. Fields holding 0 or "" are not written, so a receiver sees them as defaults
 * whether or not the sender set them.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetEntryRecommendRsp extends MessageNano {
   private static volatile GetEntryRecommendRsp[] _emptyArray;
   @SerializedName("retcode")
   public int retcode;
   @SerializedName("errmsg")
   public String errmsg;
   @SerializedName("jump_entry")
   public int jumpEntry;
   @SerializedName("low_quota_threshold_sec")
   public long lowQuotaThresholdSec;

   public GetEntryRecommendRsp() {
      this.retcode = 0;
      this.errmsg = "";
      this.jumpEntry = 0;
      this.lowQuotaThresholdSec = 0L;
      this.cachedSize = -1;
   }

   @Override
   public final int computeSerializedSize() {
      // This method must keep the same field numbers and skip tests as writeTo. For example, a
      // jumpEntry of 3 adds 2 bytes (tag 24, then value 3), while an errmsg of "abc" adds 5 bytes:
      // the tag, the length 3 and three character bytes.
      int size = super.computeSerializedSize();
      if (this.retcode != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(1, this.retcode);
      }

      if (!this.errmsg.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
      }

      if (this.jumpEntry != 0) {
         size += CodedOutputByteBufferNano.computeInt32Size(3, this.jumpEntry);
      }

      if (this.lowQuotaThresholdSec != 0L) {
         size += CodedOutputByteBufferNano.computeInt64Size(4, this.lowQuotaThresholdSec);
      }

      return size;
   }

   @Override
   public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         if (tag == 0) {
            return this;
         }

         // Tags 8, 18, 24 and 32 are fields 1 to 4. Parsing ends at tag 0 or when
         // parseUnknownField returns false, and any other unknown field is skipped and discarded.
         if (tag == 8) {
            this.retcode = input.readInt32();
         } else if (tag == 18) {
            this.errmsg = input.readString();
         } else if (tag == 24) {
            this.jumpEntry = input.readInt32();
         } else if (tag == 32) {
            this.lowQuotaThresholdSec = input.readInt64();
         } else if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
         }
      }
   }

   @Override
   public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.retcode != 0) {
         output.writeInt32(1, this.retcode);
      }

      if (!this.errmsg.equals("")) {
         output.writeString(2, this.errmsg);
      }

      if (this.jumpEntry != 0) {
         output.writeInt32(3, this.jumpEntry);
      }

      if (this.lowQuotaThresholdSec != 0L) {
         output.writeInt64(4, this.lowQuotaThresholdSec);
      }

      super.writeTo(output);
   }
}
