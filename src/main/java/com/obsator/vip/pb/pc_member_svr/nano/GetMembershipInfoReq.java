/*
 * Request message holding only an optional CommonReq as field 1, encoded in protobuf nano binary
 * form, with a Gson name for JSON.
 */
package com.obsator.vip.pb.pc_member_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetMembershipInfoReq extends MessageNano {
   private static volatile GetMembershipInfoReq[] _emptyArray;
   @SerializedName("common")
   public CommonReq common = null;

   /**
    * The -1 in cachedSize tells the library the size has not been computed. common keeps its null
    * default from the field declaration.
    */
   public GetMembershipInfoReq() {
      this.cachedSize = -1;
   }

   @Override
   public final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A null common adds nothing, so an empty request encodes to no bytes beyond what the base
      // class contributes.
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

         // Tag 10 is field 1, length-delimited. Reusing an existing CommonReq merges repeated
         // occurrences into one object.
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
