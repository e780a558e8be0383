/*
 * Process-wide singleton. Its synchronized init stores the config, installs a ComponentHolder if
 * none exists yet, initializes logging and sets up a download pool and a callback pool. A later
 * call replaces the stored config, but an existing holder is kept.
 */
package app.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.log.Logging;
import app.storage.LocalDbHelper;

import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.monitor5.ConfigFlag;
import app.monitor5.ComponentHolder;

public final class DownloadManager2 {
   public static final DownloadManager2 INSTANCE;
   public ExecutorService callbackPool;
   public ConfigFlag config;
   public ExecutorService downloadPool;

   static {
      DownloadManager2 instance = new DownloadManager2();
      new ConcurrentHashMap();
      INSTANCE = instance;
   }

   public final synchronized void init(Context context, ConfigFlag config) {
      this.config = config;
      if(ComponentHolder.instance == null) {
         ComponentHolder holder = new ComponentHolder(28);
         new LocalDbHelper(context, "download.db", null, 1, 3);
         ComponentHolder.instance = holder;
      }

      Logging.initialize();
      // A null config throws NullPointerException here, after logging is initialized but before
      // any pool is created.
      this.config.getClass();
      // The two ten-thread pools are created on the first call and reused after.
      if(this.downloadPool == null) {
         this.downloadPool = Executors.newFixedThreadPool(10);
      }
      this.config.getClass();
      if(this.callbackPool == null) {
         this.callbackPool = Executors.newFixedThreadPool(10);
      }
      new Handler(Looper.getMainLooper());
   }
}
