/*
 * Nano protobuf message carrying one string, packageName, as field 1. An empty packageName adds
 * nothing to the size and is not written, and mergeFrom stores each tag-10 value while skipping
 * other fields.
 */
package com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class BoostReq extends MessageNano {
   private static volatile BoostReq[] _emptyArray;
   @SerializedName("package_name")
   public String packageName;

   public BoostReq() {
      // Non-null by default, which the equals("") checks rely on.
      this.packageName = "";
      this.cachedSize = -1;
   }

   @Override
   public final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      int total = size;
      if (!this.packageName.equals("")) {
         total = size + CodedOutputByteBufferNano.computeStringSize(1, this.packageName);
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

         // Tag 10 is field 1, length-delimited; any other tag goes to parseUnknownField, and a
         // false return ends parsing.
         if (tag != 10) {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         } else {
            this.packageName = input.readString();
         }
      }
   }

   @Override
   public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.packageName.equals("")) {
         output.writeString(1, this.packageName);
      }

      super.writeTo(output);
   }
}
