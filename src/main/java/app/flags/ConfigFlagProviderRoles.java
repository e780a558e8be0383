// Roles of ConfigFlagProvider that nothing builds or calls, set aside unchanged (out of the build).
package app.flags;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.internal.measurement.b7;
import com.google.android.gms.internal.measurement.d7_2;
import com.google.android.gms.internal.measurement.f8_2;
import com.google.android.gms.internal.measurement.g8_2;
import com.google.android.gms.internal.measurement.g9_2;
import com.google.android.gms.internal.measurement.h7;
import com.google.android.gms.internal.measurement.h8_2;
import com.google.android.gms.internal.measurement.h9_2;
import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.i9;
import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.n8_2;
import com.google.android.gms.internal.measurement.t7_2;
import com.google.android.gms.internal.measurement.u7_2;
import com.google.android.gms.internal.measurement.v7;
import com.google.firebase.components.ComponentRegistrar;
import com.tencent.bugly.matrix.backtrace.WeChatBacktraceNative;

import ads.interstitial.ChannelViewHolder;
import ads.interstitial.DeferredFactory;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import controller.AdController;

import common.WarmUpHook;

import callback.ResultCallback;

import ui.FlagReader;
import ui.FlagDefaults;

import supply.ValueSupplier;

import response.ResponseCallback;

import upload.CosUploader;

import decision.AdDecision;
import decision.HostState;

import post.PostTask;

/**
 * The value returned by currentValue depends only on type, so one instance serves one flag. The
 * same class also answers the unrelated hooks below.
 */
public final class ConfigFlagProviderRoles implements WarmUpHook, FlagReader, ValueSupplier, ResponseCallback, CosUploader, AdDecision, PostTask {
   /**
    * These are shared instances. Types 5 to 18 each pick their own branch, and 19 and any other
    * value fall to the default branch.
    */
   public static final ConfigFlagProvider TYPE_5 = new ConfigFlagProvider(5);
   public static final ConfigFlagProvider TYPE_6 = new ConfigFlagProvider(6);
   public static final ConfigFlagProvider TYPE_7 = new ConfigFlagProvider(7);
   public static final ConfigFlagProvider TYPE_8 = new ConfigFlagProvider(8);
   public static final ConfigFlagProvider TYPE_9 = new ConfigFlagProvider(9);
   public static final ConfigFlagProvider TYPE_10 = new ConfigFlagProvider(10);
   public static final ConfigFlagProvider TYPE_11 = new ConfigFlagProvider(11);
   public static final ConfigFlagProvider TYPE_12 = new ConfigFlagProvider(12);
   public static final ConfigFlagProvider TYPE_13 = new ConfigFlagProvider(13);
   public static final ConfigFlagProvider TYPE_14 = new ConfigFlagProvider(14);
   public static final ConfigFlagProvider TYPE_15 = new ConfigFlagProvider(15);
   public static final ConfigFlagProvider TYPE_16 = new ConfigFlagProvider(16);
   public static final ConfigFlagProvider TYPE_17 = new ConfigFlagProvider(17);
   public static final ConfigFlagProvider TYPE_18 = new ConfigFlagProvider(18);
   public static final ConfigFlagProvider TYPE_19 = new ConfigFlagProvider(19);
   public final int type;

   public ConfigFlagProviderRoles(int type) {
      this.type = type;
   }

   @Override
   public boolean warmUp(String path, int mode) {
      return WeChatBacktraceNative.warmUp(path, mode, false);
   }

   public DeferredFactory createComponent(Context context, Class componentClass) {
      // A null context is rejected before the class is looked at, whatever componentClass is.
      if (context == null) {
         throw new IllegalArgumentException("context".concat(" can not be null"));
      } else {
         // Only the exact AdController class gets an AdLoader. Any other class, and a null
         // componentClass, gets a ChannelViewHolder.
         return AdController.class.equals(componentClass) ? new loader.AdLoader(context) : new ChannelViewHolder();
      }
   }

   /**
    * The result has the same size and order as the registrar's list. Unnamed entries pass through
    * unchanged, and named ones are copied with their factory replaced.
    */
   public List wrapComponents(ComponentRegistrar registrar) {
      ArrayList wrapped = new ArrayList();
      List components = registrar.getComponents();
      int count = components.size();

      for(int index = 0; index < count; ++index) {
         component.ComponentInfo info = (component.ComponentInfo)components.get(index);
         String name = info.name;
         Object entry = info;
         if (name != null) {
            ResultCallback factory = new ResultCallback(4, name, info);
            entry = new component.ComponentInfo(name, info.type, info.provides, info.deps, info.instantiation, factory, info.extras);
         }

         wrapped.add(entry);
      }

      return wrapped;
   }

   @Override
   public result.LoadResult resolveDecision(Context context, String key, HostState state) {
      result.LoadResult loadResult = new result.LoadResult();
      loadResult.localVersion = state.localVersion(context, key);
      if (loadResult.localVersion != 0) {
         loadResult.status = -1;
      } else {
         loadResult.remoteVersion = state.remoteVersion(context, key, true);
         if (loadResult.remoteVersion != 0) {
            loadResult.status = 1;
         }
      }

      return loadResult;
   }

   @Override
   public Object currentValue() {
      switch(this.type) {
      case 5: {
         i7_2 flags = (i7_2)h7.c.b.b;
         boolean enabled = (Boolean)j7_2.b.b();
         // A new Boolean is made on each call, so compare results with equals rather than ==.
         return new Boolean(enabled);
      }
      case 6: {
         List defaults = FlagDefaults.values;
         // The result of this get() is discarded, and the call stays ahead of the flag read.
         b7.c.get();
         return (String)d7_2.e.b();
      }
      case 7: {
         List defaults = FlagDefaults.values;
         b7.c.get();
         return (String)d7_2.u0.b();
      }
      case 8: {
         List defaults = FlagDefaults.values;
         b7.c.get();
         Long value = (Long)d7_2.L.b();
         // getClass() throws NullPointerException on a null flag, so these branches never return
         // null.
         value.getClass();
         return value;
      }
      case 9: {
         List defaults = FlagDefaults.values;
         b7.c.get();
         Long value = (Long)d7_2.f.b();
         value.getClass();
         return value;
      }
      case 10: {
         List defaults = FlagDefaults.values;
         b7.c.get();
         Long value = (Long)d7_2.V.b();
         value.getClass();
         return value;
      }
      case 11: {
         List defaults = FlagDefaults.values;
         b7.c.get();
         // Values outside the int range wrap around when narrowed, for example 2147483648 becomes
         // -2147483648. A null flag fails while unboxing.
         return Integer.valueOf((int)(long)(Long)d7_2.o.b());
      }
      case 12: {
         List defaults = FlagDefaults.values;
         l8_2.c.get();
         Long value = (Long)n8_2.b.b();
         value.getClass();
         return value;
      }
      case 13: {
         List defaults = FlagDefaults.values;
         b7.c.get();
         Long value = (Long)d7_2.e0.b();
         value.getClass();
         return value;
      }
      case 14: {
         List defaults = FlagDefaults.values;
         b7.c.get();
         return (String)d7_2.D.b();
      }
      case 15: {
         List defaults = FlagDefaults.values;
         b7.c.get();
         return Integer.valueOf((int)(long)(Long)d7_2.w.b());
      }
      case 16: {
         List defaults = FlagDefaults.values;
         u7_2 flags = (u7_2)t7_2.c.b.b;
         Boolean flag = (Boolean)v7.c.b();
         flag.getClass();
         return flag;
      }
      case 17: {
         List defaults = FlagDefaults.values;
         h9_2 flags = (h9_2)g9_2.c.b.b;
         Boolean flag = (Boolean)i9.a.b();
         flag.getClass();
         return flag;
      }
      case 18: {
         List defaults = FlagDefaults.values;
         l7_2 flags = (l7_2)k7_2.c.b.b;
         Boolean flag = (Boolean)m7_2.b.b();
         flag.getClass();
         return flag;
      }
      // Type 19, and any type not handled above, reads this flag.
      default: {
         g8_2 flags = (g8_2)f8_2.c.b.b;
         boolean enabled = (Boolean)h8_2.a.b();
         return new Boolean(enabled);
      }
      }
   }

   @Override
   public Object createMap() {
      // A new map is made on each call, and like any ConcurrentHashMap it rejects null keys and
      // values.
      return new ConcurrentHashMap();
   }

   @Override
   public void setRetrieverSource(MediaMetadataRetriever retriever, Object source) {
      // The source must be a ParcelFileDescriptor, otherwise this throws ClassCastException. The
      // descriptor is not closed here.
      retriever.setDataSource(((ParcelFileDescriptor)source).getFileDescriptor());
   }

   @Override
   public void setSource(MediaExtractor extractor, Object source) throws IOException {
      // Same cast rule as above, and an IOException from the extractor is passed to the caller.
      extractor.setDataSource(((ParcelFileDescriptor)source).getFileDescriptor());
   }
}
