/*
 * Holds three strings as a Parcelable, kotlinx-serializable value: a package name, a channel
 * package name and a download link. The three-argument constructor rejects nulls, while the mask
 * constructor fills any field whose bit is clear with an empty string. ServiceGameInfo embeds it
 * by calling writeToParcel directly, so its parcel form is just the three strings.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import util.StringUtils;
import app.serviceinfo.BoosterParcelCreator;
import app.serviceinfo.TerminalInfoCompanion;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class TerminalInfo implements Parcelable {
   public static final TerminalInfoCompanion Companion = new TerminalInfoCompanion();
   public final String packageName;
   public final String channelPackageName;
   public final String downloadLink;
   /**
    * Shares the BoosterParcelCreator class with ServiceGameInfo and Zone, passing the number 4.
    */
   public static final Creator<TerminalInfo> CREATOR = new BoosterParcelCreator(4);

   public TerminalInfo(String packageName, String channelPackageName, String downloadLink) {
      // Each check throws at construction, so hashCode and writeToParcel can use the fields
      // without guards.
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      Intrinsics.checkNotNullParameter(channelPackageName, "channelPackageName");
      Intrinsics.checkNotNullParameter(downloadLink, "downloadLink");
      this.packageName = packageName;
      this.channelPackageName = channelPackageName;
      this.downloadLink = downloadLink;
   }

   // A clear bit in the mask leaves the matching field empty.
   public TerminalInfo(int mask, String packageName, String channelPackageName, String downloadLink) {
      // Bits 1, 2 and 4 map to packageName, channelPackageName and downloadLink. Mask 5 keeps
      // packageName and downloadLink and sets channelPackageName to "". No null checks run here,
      // so a set bit with a null argument stores null.
      if ((mask & 1) == 0) {
         this.packageName = "";
      } else {
         this.packageName = packageName;
      }

      if ((mask & 2) == 0) {
         this.channelPackageName = "";
      } else {
         this.channelPackageName = channelPackageName;
      }

      if ((mask & 4) == 0) {
         this.downloadLink = "";
      } else {
         this.downloadLink = downloadLink;
      }
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TerminalInfo) {
            TerminalInfo info = (TerminalInfo)other;
            // All three strings must match, compared null-tolerantly.
            if (!Intrinsics.areEqual(this.packageName, info.packageName) || !Intrinsics.areEqual(this.channelPackageName, info.channelPackageName) || !Intrinsics.areEqual(this.downloadLink, info.downloadLink)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // All three strings feed the hash, the same fields equals compares. Each must be non-null
      // here.
      int hash = StringUtils.mixHash(this.packageName.hashCode() * 31, 31, this.channelPackageName);
      return this.downloadLink.hashCode() + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = com.tencent.beacon.pack.d_2.r("TerminalInfo(packageName=", this.packageName, ", channelPackageName=", this.channelPackageName, ", downloadLink=");
      builder.append(this.downloadLink);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "dest");
      // Three strings in declaration order with no header, so a reader must know the type from
      // context and read exactly three strings.
      parcel.writeString(this.packageName);
      parcel.writeString(this.channelPackageName);
      parcel.writeString(this.downloadLink);
   }
}
