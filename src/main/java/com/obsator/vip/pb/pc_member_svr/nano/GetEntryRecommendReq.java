/*
 * Request message whose only field is an optional CommonReq in field 1, serialised in protobuf
 * nano binary form and named for JSON through Gson.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetEntryRecommendReq extends MessageNano {
   private static volatile GetEntryRecommendReq[] _emptyArray;
   @SerializedName("common")
   public CommonReq common = null;

   /**
    * common already defaults to null in its declaration, and -1 marks the serialized size as not
    * computed yet.
    */
   public GetEntryRecommendReq() {
      this.cachedSize = -1;
   }

   @Override
   public final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.common != null) {
         size += CodedOutputByteBufferNano.computeMessageSize(1, this.common);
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

         // Tag 10 is field 1, length-delimited, and a second occurrence merges into the same
         // CommonReq rather than replacing it. Any other tag is skipped unless parseUnknownField
         // reports an end-group tag, which ends parsing.
         if (tag == 10) {
            if (this.common == null) {
               this.common = new CommonReq();
            }

            input.readMessage(this.common);
         } else if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
         }
      }
   }

   @Override
   public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.common != null) {
         output.writeMessage(1, this.common);
      }

      super.writeTo(output);
   }
}
