/*
 * Nano protobuf message with four string fields: iconUrl 1, title 2, desc 3 and link 4.
 * computeSerializedSize and writeTo skip empty strings with identical checks in the same field
 * order, so the size matches the output. mergeFrom assigns each tag's string, keeping the last
 * value when a field repeats, and hands unknown tags to parseUnknownField. emptyArray gives
 * FunctionGridCard its shared starting array.
 */
package com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class FunctionItem extends MessageNano {
   private static volatile FunctionItem[] _emptyArray;
   @SerializedName("desc")
   public String desc;
   @SerializedName("icon_url")
   public String iconUrl;
   @SerializedName("link")
   public String link;
   @SerializedName("title")
   public String title;

   public FunctionItem() {
      // All four start as "" so the equals("") checks never run on null; a field set to null would
      // make sizing and writing throw.
      this.iconUrl = "";
      this.title = "";
      this.desc = "";
      this.link = "";
      this.cachedSize = -1;
   }

   // Lazily creates the shared empty array under the nano init lock.
   public static FunctionItem[] emptyArray() {
      if (_emptyArray == null) {
         Object lock = InternalNano.LAZY_INIT_LOCK;
         synchronized(lock) {
            // Rechecked inside the lock so two threads that both saw null create only one array.
            if (_emptyArray == null) {
               _emptyArray = new FunctionItem[0];
            }
         }
      }

      return _emptyArray;
   }

   @Override
   public final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Example: iconUrl "ab" adds 4 bytes: one tag byte, one length byte and two data bytes.
      if (!this.iconUrl.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(1, this.iconUrl);
      }

      if (!this.title.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
      }

      if (!this.desc.equals("")) {
         size += CodedOutputByteBufferNano.computeStringSize(3, this.desc);
      }

      int total = size;
      if (!this.link.equals("")) {
         total = size + CodedOutputByteBufferNano.computeStringSize(4, this.link);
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

         // String tags are (field << 3) | 2: 10, 18, 26 and 34 for fields 1 to 4.
         if (tag == 10) {
            this.iconUrl = input.readString();
         } else if (tag == 18) {
            this.title = input.readString();
         } else if (tag == 26) {
            this.desc = input.readString();
         } else if (tag == 34) {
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

      if (!this.title.equals("")) {
         output.writeString(2, this.title);
      }

      if (!this.desc.equals("")) {
         output.writeString(3, this.desc);
      }

      if (!this.link.equals("")) {
         output.writeString(4, this.link);
      }

      super.writeTo(output);
   }
}
