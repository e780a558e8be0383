/*
 * Lazily resolves and caches device facts for the shared INSTANCE. Manufacturer and model come
 * first from PrivacyValueStore, falling back to Build and writing the fallback back to the store.
 * SDK level, OS release and the x86 check are read once from Build or system properties. Only the
 * manufacturer and model lookups run under the lock field; the other getters are unsynchronized.
 */
package app.monitor;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

import app.device.ModelOverride;
import app.AppUtils;

/**
 * Caches device strings, returning "" in place of null; manufacturer and model are stored through
 * PrivacyValueStore.
 */
public final class DeviceInfo2 {
   public static final DeviceInfo2 INSTANCE = new DeviceInfo2();
   public String manufacturer;
   public String model;
   public String board;
   public String release;
   public int sdkInt;
   public Boolean isX86Cache;
   public final ModelOverride props;
   // Kind 8 of app.monitor4.MonitorHub had no behaviour of its own: the instance only served as
   // this lock, so a plain Object stands in its place.
   public final Object lock;

   /**
    * Sets sdkInt to -1 and leaves the string fields and isX86Cache null, so each getter treats
    * them as not yet read. The override tag starts null, so getModel ignores it until something
    * sets it.
    */
   public DeviceInfo2() {
      ModelOverride override = new ModelOverride();
      override.tag = null;
      this.props = override;
      this.manufacturer = null;
      this.release = null;
      this.model = null;
      this.board = null;
      this.sdkInt = -1;
      this.isX86Cache = null;
      this.lock = new Object();
   }

   public final String getManufacturer() {
      String manufacturer = this.manufacturer;
      if (manufacturer == null) {
         Object lock = this.lock;
         synchronized (lock) {
            // Without an application context the value becomes "unknown". Because it is then
            // cached in the field, later calls keep returning it even once a context exists.
            boolean isAppValid = AppUtils.getApplicationContext() != null;
            if (!isAppValid) {
               manufacturer = "unknown";
            } else {
               // A stored value wins. Only when it is empty is Build.MANUFACTURER used and written
               // back under the same key, so later reads come from the store.
               manufacturer = PrivacyValueStore.readValue("manufacture");
               if (TextUtils.isEmpty(manufacturer)) {
                  manufacturer = Build.MANUFACTURER;
                  PrivacyValueStore.writeValue("manufacture", manufacturer);
               }

            }
         }

         this.manufacturer = manufacturer == null ? "" : manufacturer;
      }

      return this.manufacturer == null ? "" : this.manufacturer;
   }

   public final int getSdkInt() {
      if (this.sdkInt == -1) {
         this.sdkInt = Build.VERSION.SDK_INT;
      }

      return this.sdkInt;
   }

   public final String getModel() {
      // A non-empty override tag replaces the cached model on every call, so changing the tag
      // later takes effect at once.
      if (!TextUtils.isEmpty(props.tag)) {
         model = props.tag;
      }

      // Unlike getManufacturer, this tests for empty rather than null, so a cached "" triggers a
      // fresh lookup on the next call.
      if (TextUtils.isEmpty(model)) {
         Object lock = this.lock;
         String model;
         synchronized (lock) {
            boolean isAppValid = AppUtils.getApplicationContext() != null;
            if (!isAppValid) {
               model = "unknown";
            } else {
               model = PrivacyValueStore.readValue("model");
               if (TextUtils.isEmpty(model)) {
                  model = Build.MODEL;
                  PrivacyValueStore.writeValue("model", model);
               }

            }
         }
         this.model = model == null ? "" : model;
      }

      return this.model == null ? "" : this.model;
   }

   public final String getOsRelease() {
      if (this.release == null) {
         this.release = Build.VERSION.RELEASE;
         this.release = this.release == null ? "" : this.release;
      }

      return this.release == null ? "" : this.release;
   }

   public final boolean isX86() {
      if (this.isX86Cache == null) {
         boolean isX86 = false;

         try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            Method get = props.getMethod("get", String.class, String.class);
            // Passing the Class as the receiver works because get is static. The value is the CPU
            // ABI string, and contains("x86") matches both x86 and x86_64. Any reflection failure
            // leaves the result false, and that false is cached too.
            Object result = get.invoke(props, "ro.product.cpu.abi", "");
            if (result instanceof String) {
               isX86 = ((String)result).contains("x86");
            }
         } catch (Throwable ignored) {
         }

         this.isX86Cache = isX86;
      }

      return this.isX86Cache;
   }
}
