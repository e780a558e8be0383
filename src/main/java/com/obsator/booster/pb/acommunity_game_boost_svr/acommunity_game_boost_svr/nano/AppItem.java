/*
 * Nano protobuf message with three string fields: iconUrl as field 1, name as 2 and link as 3. An
 * empty string counts as unset, so computeSerializedSize and writeTo leave it out under matching
 * checks and the size equals the bytes written. mergeFrom overwrites a field each time its tag
 * appears, so the last occurrence wins. emptyArray provides the shared zero-length array that
 * AppGridCard starts with.
 */
package com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AppItem extends MessageNano {
   private static volatile AppItem[] _emptyArray;
   @SerializedName("link")
   public String link;
   @SerializedName("name")
   public String name;
   @SerializedName("icon_url")
   public String iconUrl;

   public AppItem() {
      // Starting at "" keeps the equals("") checks below from meeting null; a field set to null
      // would make sizing and writing throw.
      this.iconUrl = "";
      this.name = "";
      this.link = "";
      this.cachedSize = -1;
   }

   // Lazily creates the shared empty array under the nano init lock.
   public static AppItem[] emptyArray() {
      if (_emptyArray == null) {
         Object lock = InternalNano.LAZY_INIT_LOCK;
         synchronized(lock) {
            // The second check under the lock stops two threads that both saw null from each
            // creating an array; the field is volatile for the unlocked first check.
            if (_emptyArray == null) {
               _emptyArray = new AppItem[0];
            }
         }
      }

      return _emptyArray;
   }

   @Override
   public final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.iconUrl.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(1, this.iconUrl);
      }

      if (!this.name.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }

      int total = size;
      if (!this.link.equals("")) {
         total = size + CodedOutputByteBufferNano.computeStringSize(3, this.link);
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

         // String tags are (field << 3) | 2: 10, 18 and 26 for fields 1, 2 and 3.
         if (tag == 10) {
            this.iconUrl = input.readString();
         } else if (tag == 18) {
            this.name = input.readString();
         } else if (tag == 26) {
            this.link = input.readString();
         } else if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
         }
      }
   }

   @Override
   public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.iconUrl.equals("")) {
         output.writeString(1, this.iconUrl);
      }

      if (!this.name.equals("")) {
         output.writeString(2, this.name);
      }

      if (!this.link.equals("")) {
         output.writeString(3, this.link);
      }

      super.writeTo(output);
   }
}
