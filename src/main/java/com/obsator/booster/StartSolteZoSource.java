/*
 * Models a set of source kinds as Parcelable subclasses. Four are stateless singletons
 * (ActiveClick, Default, NodeDialogBtn, NodeDialogSelectOther), and three carry one value: a
 * ConnectFailureReason, a config string, or an earlier nested source. sourceName turns any of them
 * into a text label, recursing through NodeDialog chains and falling back to the simple class
 * name. The value-carrying variants define equality on their one field, while the singletons
 * compare by identity.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public abstract class StartSolteZoSource implements Parcelable {
   /**
    * Reached only through the int overload below, which each nested class calls with 0.
    */
   private StartSolteZoSource() {
   }

   /**
    * Builds the label by testing the runtime subclass. GuideDefault, ActiveClickByFail and
    * NodeDialog get composed labels, and every other subclass gets its simple class name.
    */
   public final String sourceName() {
      String name;
      if (this instanceof StartSolteZoSource.GuideDefault) {
         name = ((StartSolteZoSource.GuideDefault)this).serviceConfigSource;
         // An empty config source gives the fixed label "GuideDefault", while a source "home"
         // gives "Guide-home".
         if (name.length() == 0) {
            name = "GuideDefault";
         } else {
            name = "Guide-" + name;
         }
      } else if (this instanceof StartSolteZoSource.ActiveClickByFail) {
         // Combines the prefix with failure.string(). failure is non-null, because the constructor
         // checks it.
         name = com.tencent.beacon.pack.d_2.n("ActiveClickFail-", ((StartSolteZoSource.ActiveClickByFail)this).failure.string());
      } else {
         if (this instanceof StartSolteZoSource.NodeDialog) {
            // Recurses into the earlier source, so a chain of NodeDialogs nests their labels.
            // Recursion stops at a null lastSource or at any source that is not a NodeDialog.
            StartSolteZoSource lastSource = ((StartSolteZoSource.NodeDialog)this).lastSource;
            if (lastSource == null) {
               name = "NodeDialog";
            } else {
               name = com.tencent.beacon.pack.d_2.n("NodeDialog-", lastSource.sourceName());
            }

            return name;
         }

         // The singletons land here: ActiveClick gives "ActiveClick" and Default gives "Default".
         name = this.getClass().getSimpleName();
      }

      return name;
   }

   /**
    * The int is ignored; every nested class passes 0.
    */
   public StartSolteZoSource(int marker) {
      this();
   }

   public static final class ActiveClick extends StartSolteZoSource {
      /**
       * The constructor is private, so this is the only instance this class creates. equals is not
       * overridden, so comparison is by identity.
       */
      public static final StartSolteZoSource.ActiveClick instance = new StartSolteZoSource.ActiveClick();
      public static final Parcelable.Creator<StartSolteZoSource.ActiveClick> CREATOR = new ActiveClickCreator();

      private ActiveClick() {
         super(0);
      }

      @Override
      public final int describeContents() {
         return 0;
      }

      @Override
      public final void writeToParcel(Parcel parcel, int flags) {
         Intrinsics.checkNotNullParameter(parcel, "dest");
         // The int 1 is the only content written, because the object carries no state.
         parcel.writeInt(1);
      }
   }

   public static final class ActiveClickByFail extends StartSolteZoSource {
      /**
       * Non-null, checked in the constructor. It drives equals, hashCode and the label.
       */
      public final ConnectFailureReason failure;
      public static final Parcelable.Creator<StartSolteZoSource.ActiveClickByFail> CREATOR = new ActiveClickByFailCreator();

      public ActiveClickByFail(ConnectFailureReason failure) {
         super(0);
         Intrinsics.checkNotNullParameter(failure, "failure");
         this.failure = failure;
      }

      @Override
      public final int describeContents() {
         return 0;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof StartSolteZoSource.ActiveClickByFail)) {
            return false;
         } else {
            StartSolteZoSource.ActiveClickByFail fail = (StartSolteZoSource.ActiveClickByFail)other;
            return Intrinsics.areEqual(this.failure, fail.failure);
         }
      }

      @Override
      public final int hashCode() {
         return this.failure.hashCode();
      }

      @Override
      public final String toString() {
         return "ActiveClickByFail(failure=" + this.failure + ")";
      }

      @Override
      public final void writeToParcel(Parcel parcel, int flags) {
         Intrinsics.checkNotNullParameter(parcel, "dest");
         // writeParcelable records the object's class before its contents, so any
         // ConnectFailureReason subclass can be restored through its own creator.
         parcel.writeParcelable(this.failure, flags);
      }
   }

   public static final class Default extends StartSolteZoSource {
      public static final StartSolteZoSource.Default instance = new StartSolteZoSource.Default();
      public static final Parcelable.Creator<StartSolteZoSource.Default> CREATOR = new DefaultCreator();

      private Default() {
         super(0);
      }

      @Override
      public final int describeContents() {
         return 0;
      }

      @Override
      public final void writeToParcel(Parcel parcel, int flags) {
         Intrinsics.checkNotNullParameter(parcel, "dest");
         parcel.writeInt(1);
      }
   }

   public static final class GuideDefault extends StartSolteZoSource {
      /**
       * An empty value selects the fixed label in sourceName. Any other value is appended after
       * "Guide-".
       */
      public final String serviceConfigSource;
      public static final Parcelable.Creator<StartSolteZoSource.GuideDefault> CREATOR = new GuideDefaultCreator();

      public GuideDefault(String serviceConfigSource) {
         super(0);
         Intrinsics.checkNotNullParameter(serviceConfigSource, "serviceConfigSource");
         this.serviceConfigSource = serviceConfigSource;
      }

      @Override
      public final int describeContents() {
         return 0;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof StartSolteZoSource.GuideDefault)) {
            return false;
         } else {
            StartSolteZoSource.GuideDefault guide = (StartSolteZoSource.GuideDefault)other;
            return Intrinsics.areEqual(this.serviceConfigSource, guide.serviceConfigSource);
         }
      }

      @Override
      public final int hashCode() {
         return this.serviceConfigSource.hashCode();
      }

      @Override
      public final String toString() {
         return androidx.activity.b.o("GuideDefault(serviceConfigSource=", this.serviceConfigSource, ")");
      }

      @Override
      public final void writeToParcel(Parcel parcel, int flags) {
         Intrinsics.checkNotNullParameter(parcel, "dest");
         parcel.writeString(this.serviceConfigSource);
      }
   }

   public static final class NodeDialog extends StartSolteZoSource {
      /**
       * May be null, which ends the label chain. hashCode maps a null to 0.
       */
      public final StartSolteZoSource lastSource;
      public static final Parcelable.Creator<StartSolteZoSource.NodeDialog> CREATOR = new NodeDialogCreator();

      public NodeDialog(StartSolteZoSource lastSource) {
         super(0);
         this.lastSource = lastSource;
      }

      @Override
      public final int describeContents() {
         return 0;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof StartSolteZoSource.NodeDialog)) {
            return false;
         } else {
            StartSolteZoSource.NodeDialog dialog = (StartSolteZoSource.NodeDialog)other;
            // Equality recurses into the nested source's own equals, so two chains are equal only
            // when every level matches.
            return Intrinsics.areEqual(this.lastSource, dialog.lastSource);
         }
      }

      @Override
      public final int hashCode() {
         StartSolteZoSource lastSource = this.lastSource;
         int hash;
         if (lastSource == null) {
            hash = 0;
         } else {
            hash = lastSource.hashCode();
         }

         return hash;
      }

      @Override
      public final String toString() {
         return "NodeDialog(lastSource=" + this.lastSource + ")";
      }

      @Override
      public final void writeToParcel(Parcel parcel, int flags) {
         Intrinsics.checkNotNullParameter(parcel, "dest");
         // writeParcelable writes a null marker when lastSource is null.
         parcel.writeParcelable(this.lastSource, flags);
      }
   }

   public static final class NodeDialogBtn extends StartSolteZoSource {
      /**
       * Single shared instance, compared by identity like the other stateless sources.
       */
      public static final StartSolteZoSource.NodeDialogBtn instance = new StartSolteZoSource.NodeDialogBtn();
      public static final Parcelable.Creator<StartSolteZoSource.NodeDialogBtn> CREATOR = new NodeDialogBtnCreator();

      private NodeDialogBtn() {
         super(0);
      }

      @Override
      public final int describeContents() {
         return 0;
      }

      @Override
      public final void writeToParcel(Parcel parcel, int flags) {
         Intrinsics.checkNotNullParameter(parcel, "dest");
         parcel.writeInt(1);
      }
   }

   public static final class NodeDialogSelectOther extends StartSolteZoSource {
      /**
       * Another stateless singleton. Its parcel form is just the int 1.
       */
      public static final StartSolteZoSource.NodeDialogSelectOther instance = new StartSolteZoSource.NodeDialogSelectOther();
      public static final Parcelable.Creator<StartSolteZoSource.NodeDialogSelectOther> CREATOR = new NodeDialogSelectOtherCreator();

      private NodeDialogSelectOther() {
         super(0);
      }

      @Override
      public final int describeContents() {
         return 0;
      }

      @Override
      public final void writeToParcel(Parcel parcel, int flags) {
         Intrinsics.checkNotNullParameter(parcel, "dest");
         parcel.writeInt(1);
      }
   }
}
