/*
 * Nano protobuf message with an int32 retcode as field 1 and two strings, errmsg as 2 and
 * boostType as 3. A zero retcode and empty strings count as unset, and the same checks leave them
 * out of both the size and the output. In computeSerializedSize, size and total take turns as the
 * running sum.
 */
package com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BoostRsp extends MessageNano {
   private static volatile BoostRsp[] _emptyArray;
   @SerializedName("boost_type")
   public String boostType;
   @SerializedName("errmsg")
   public String errmsg;
   @SerializedName("retcode")
   public int retcode;

   public BoostRsp() {
      this.retcode = 0;
      this.errmsg = "";
      this.boostType = "";
      this.cachedSize = -1;
   }

   @Override
   public final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      int total = size;
      // Example: retcode 5 adds 2 bytes, one tag byte and one varint byte; a negative retcode is
      // sign-extended to a 10-byte varint, adding 11.
      if (this.retcode != 0) {
         total = size + CodedOutputByteBufferNano.computeInt32Size(1, this.retcode);
      }

      size = total;
      if (!this.errmsg.equals("")) {
         size = total + CodedOutputByteBufferNano.computeStringSize(2, this.errmsg);
      }

      total = size;
      if (!this.boostType.equals("")) {
         total = size + CodedOutputByteBufferNano.computeStringSize(3, this.boostType);
      }

      return total;
   }

   @Override
   public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag = input.readTag();
         if (tag == 0) {
            return this;
         }

         // Tag 8 is field 1 as a varint, (1 << 3) | 0; tags 18 and 26 are fields 2 and 3,
         // length-delimited.
         if (tag == 8) {
            this.retcode = input.readInt32();
         } else if (tag == 18) {
            this.errmsg = input.readString();
         } else if (tag == 26) {
            this.boostType = input.readString();
         } else if (!WireFormatNano.parseUnknownField(input, tag)) {
            // Returns the partly filled message when parseUnknownField reports it cannot continue.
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

      if (!this.boostType.equals("")) {
         output.writeString(3, this.boostType);
      }

      super.writeTo(output);
   }
}
