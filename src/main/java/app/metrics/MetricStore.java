/*
 * Holds two untyped slots, first and second, plus a kind number; each constructor fills them for
 * one role, and the methods later cast them back to what that role needs. The central role keeps a
 * metric_data SQLite table through a LocalDbHelper in first: rows are inserted in batches, read
 * back in id order within a time window, marked for retry or deleted by uuid, and trimmed from the
 * lowest ids up when the database grows too large. Those table methods are synchronized on the
 * instance, so calls on one store never interleave. The other roles cover WebVTT parsing with CSS
 * styles, ECDSA key-pair checking, per-lifecycle request-manager caching, a wake lock,
 * SharedPreferences writes and ad-loading callbacks, and the callbacks pick their branch by
 * switching on kind.
 */
package app.metrics;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.compose.runtime.i;
import androidx.compose.runtime.m2_2;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.s;

import b3.k0;

import media.k;

import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.adjust.sdk.webbridge.AdjustBridgeInstance;
import com.adjust.sdk.webbridge.AdjustBridgeUtil;
import com.android.billingclient.api.q;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.internal.ads.a8_2;
import com.google.android.gms.internal.ads.ag1;
import com.google.android.gms.internal.ads.ak0;
import com.google.android.gms.internal.ads.at0;
import com.google.android.gms.internal.ads.b61;
import com.google.android.gms.internal.ads.b7;
import com.google.android.gms.internal.ads.b8_2;
import com.google.android.gms.internal.ads.bl1;
import com.google.android.gms.internal.ads.bt0;
import com.google.android.gms.internal.ads.bt_2;
import com.google.android.gms.internal.ads.cs0;
import com.google.android.gms.internal.ads.cw_2;
import com.google.android.gms.internal.ads.cz1;
import com.google.android.gms.internal.ads.db0_2;
import com.google.android.gms.internal.ads.dl1;
import com.google.android.gms.internal.ads.ds0;
import com.google.android.gms.internal.ads.dt_2;
import com.google.android.gms.internal.ads.ef1;
import com.google.android.gms.internal.ads.et0;
import com.google.android.gms.internal.ads.f80_2;
import com.google.android.gms.internal.ads.fl1;
import com.google.android.gms.internal.ads.fz1;
import com.google.android.gms.internal.ads.g60;
import com.google.android.gms.internal.ads.g8_2;
import com.google.android.gms.internal.ads.gt_2;
import com.google.android.gms.internal.ads.ib0_2;
import com.google.android.gms.internal.ads.iz1;
import com.google.android.gms.internal.ads.k51;
import com.google.android.gms.internal.ads.m60;
import com.google.android.gms.internal.ads.md0;
import com.google.android.gms.internal.ads.mr0;
import com.google.android.gms.internal.ads.na1;
import com.google.android.gms.internal.ads.nm0;
import com.google.android.gms.internal.ads.oe1;
import com.google.android.gms.internal.ads.oi0_2;
import com.google.android.gms.internal.ads.pe1;
import com.google.android.gms.internal.ads.qk;
import com.google.android.gms.internal.ads.rh1;
import com.google.android.gms.internal.ads.rs_2;
import com.google.android.gms.internal.ads.rt;
import com.google.android.gms.internal.ads.rw1;
import com.google.android.gms.internal.ads.s40;
import com.google.android.gms.internal.ads.sc0_2;
import com.google.android.gms.internal.ads.u00_2;
import com.google.android.gms.internal.ads.u90_2;
import com.google.android.gms.internal.ads.v7;
import com.google.android.gms.internal.ads.vv1;
import com.google.android.gms.internal.ads.wc0;
import com.google.android.gms.internal.ads.wk_2;
import com.google.android.gms.internal.ads.x00_2;
import com.google.android.gms.internal.ads.x41;
import com.google.android.gms.internal.ads.xr0;
import com.google.android.gms.internal.ads.ye1;
import com.google.android.gms.internal.ads.yo1;
import com.google.android.gms.internal.ads.yt_2;
import com.google.android.gms.internal.ads.z10_2;
import com.google.android.gms.internal.ads.z7_2;
import com.google.android.gms.internal.ads.zg1;
import com.google.android.gms.internal.ads.zy_2;
import com.google.android.gms.internal.ads.zzat;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzdol;
import com.google.android.gms.internal.ads.zzfmd;
import com.dallevex.mtp.hyns.wup.l;

import config.AppConfig;

import app.monitor.MonitorReportStore;

import app.storage.DataKey;
import app.storage.LocalDbHelper;

import i8.e;
import i8.f;

import io.bidmachine.media3.common.util.Log;

import java.util.Objects;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.bumptech.glide.util.MultiClassKey;

import k8.c_2;
import k8.o;

import o8.g;

import app.monitor5.oa;

import io.reactivex.Scheduler;

import vk.l0;
import vk.o1_2;

import io.reactivex.functions.Function;

import app.ipc2.h;

import kotlin.collections.CollectionsKt;

import io.reactivex.internal.functions.ObjectHelper;

/**
 * Slots are cast without type checks, so each method relies on the instance having been built by
 * the constructor for its role.
 */
public final class MetricStore
    implements i,
        k0,
        b7,
        MediationAdLoadCallback,
        zg1,
        na1,
        z10_2,
        db0_2,
        u90_2,
        md0,
        l,
        Function,
        OnEventTrackingSucceededListener,
        e {
  /**
   * Built lazily by getInstance with kind 0; volatile so a thread that sees it non-null outside
   * the lock also sees a fully constructed object.
   */
  public static volatile MetricStore sharedInstance;
  public static MetricStore defaultInstance;
  /**
   * 1,296,000,000 ms is 15 days (15 × 86,400,000).
   */
  public static final long RETENTION_PERIOD_MILLIS = 1_296_000_000L;
  public static volatile MetricStore fallbackInstance;

  /**
   * Set by the constructor and never changed; the callback methods switch on it, and any value
   * other than their listed cases takes the default branch.
   */
  public final int kind;

  /**
   * Role-specific payload: the LocalDbHelper for the metrics table, the package name for
   * preferences, the nm0 input buffer for the WebVTT parser.
   */
  public Object first;

  /**
   * Second role-specific payload, for example the Context that queryPending reads preferences
   * through, the wake lock once created, or the result of selectAdaptiveBitrate.
   */
  public Object second;

  /**
   * Double-checked locking: the unsynchronized check skips the class lock once the instance
   * exists, and the second check inside the lock stops two racing threads from each creating one.
   */
  public static MetricStore getInstance() {
    if (sharedInstance == null) {
      synchronized (MetricStore.class) {
        if (sharedInstance == null) {
          sharedInstance = new MetricStore(0);
        }
      }
    }
    boolean trafficDetailEnabled = AppConfig.instance.get("traffic_detail").state.enabled;
    return sharedInstance;
  }

  /**
   * Starts from the list the wrapped k0 returns for null and appends the collection h.f builds for
   * the writer's index v; a negative v returns the wrapped list unchanged.
   */
  @Override
  public List a(Integer group) {
    List groups = ((k0) this.first).a(null);
    m2_2 writer = (m2_2) this.second;
    int parent = writer.v;
    if (parent < 0) {
      return groups;
    }
    Collection children = (Collection) h.f(writer, group, parent, writer.E(parent, writer.b));
    return CollectionsKt.plus((Iterable) groups, children);
  }

  /**
   * Runs the selector in first on the upstream Observable, rejects a null result with a
   * NullPointerException carrying the given message, and makes the resulting source deliver on the
   * scheduler in second.
   */
  @Override
  public Object apply(Object upstream) throws Exception {
    io.reactivex.Observable observable = (io.reactivex.Observable) upstream;
    Object selected = ((Function) this.first).apply(observable);
    ObjectHelper.requireNonNull(selected, "The selector returned a null ObservableSource");
    io.reactivex.Observable wrapped = io.reactivex.Observable.wrap((io.reactivex.ObservableSource) selected);
    Scheduler scheduler = (Scheduler) this.second;
    return wrapped.observeOn(scheduler);
  }

  // Deletes the oldest rows in batches of 400 while the database file is larger than 15 MB.
  public synchronized void trimDatabase() {
    System.currentTimeMillis();
    try {
      String path = ((LocalDbHelper) this.first).getWritableDatabase().getPath();
      if (TextUtils.isEmpty(path)) {
        return;
      }
      File file = new File(path);
      if (!file.exists()) {
        return;
      }
      // The first comparison uses the file's length on disk; later ones count live pages, because
      // SQLite keeps freed pages in the file (counted by freelist_count) instead of shrinking it,
      // so the file length alone would not drop after deletes.
      long length = file.length();
      SQLiteDatabase db = ((LocalDbHelper) this.first).getWritableDatabase();
      // All batches share one transaction: they commit together, and an exception leaves the
      // transaction unmarked, so endTransaction rolls every batch back before the catch prints the
      // error.
      db.beginTransaction();
      try {
      // The size in use (pages minus free pages) is read again after each batch, so deletion
      // continues only while it is above 15,728,640 bytes (15 × 1024 × 1024). ORDER BY id removes
      // the lowest ids first; it stops once the table is empty.
      for (; length > 15728640L && DatabaseUtils.queryNumEntries(db, "metric_data") > 0;
          length = (DatabaseUtils.longForQuery(db, "PRAGMA page_count", null)
              - DatabaseUtils.longForQuery(db, "PRAGMA freelist_count", null)) * db.getPageSize()) {
        // With 4,096-byte pages, each pass deletes 400 rows and recomputes (page_count −
        // freelist_count) × 4,096 until the result is at or below 15,728,640.
        db.execSQL(
            "DELETE FROM metric_data WHERE rowid IN (SELECT rowid FROM metric_data ORDER BY id LIMIT 400)");
      }
      db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Deletes every row whose uuid is in the array, binding uuids as parameters in statements of at
   * most 400 placeholders, which keeps each statement under SQLite's bound-variable limit. A null
   * array throws NullPointerException from uuids.length before the try; an empty array runs no
   * statement and commits an empty transaction.
   */
  public synchronized void deleteByUuids(Object[] uuids) {
    System.currentTimeMillis();
    int length = uuids.length;

    try {
      SQLiteDatabase db = ((LocalDbHelper) this.first).getWritableDatabase();
      db.beginTransaction();
      try {

      // Full chunks are taken from the end of the array backwards and the remainder from the
      // start: for 1,000 uuids the loop covers indices 999–600 and 599–200, leaving indices 0–199
      // for the remainder. Exactly 400 skips this loop and goes to the remainder branch.
      while (length > 400) {
        Object[] chunk = new Object[400];
        StringBuilder sb = new StringBuilder("DELETE FROM metric_data WHERE uuid IN(");

        for (int i = 0; i < 400; i++) {
          sb.append("?");
          length--;
          chunk[i] = uuids[length];
          sb.append(",");
        }

        // Each of the 400 placeholders is followed by a comma, so the last comma is removed before
        // the closing parenthesis.
        sb.deleteCharAt(sb.lastIndexOf(","));
        db.execSQL(sb.append(")").toString(), chunk);
      }

      if (length > 0) {
        Object[] chunk = new Object[length];
        StringBuilder sb = new StringBuilder("DELETE FROM metric_data WHERE uuid IN(");

        for (int i = 0; i < length; i++) {
          sb.append("?");
          if (i < length - 1) {
            sb.append(",");
          }
          chunk[i] = uuids[i];
        }

        db.execSQL(sb.append(")").toString(), chunk);
      }

      // Reached only when every statement ran; any failure rolls back all chunks, so no partial
      // delete is kept.
      db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Returns the modules in the order they are added: the one with the video listener, the one with
   * the audio listener and sink, the text and metadata ones bound to the handler's looper, then
   * two built without listeners. first must be a Context and second an oa factory, as the kind 28
   * constructor sets them.
   */
  public c_2[] buildModules(Handler handler, o videoListener, o audioListener, o textOutput, o metadataOutput) {
    ArrayList modules = new ArrayList<>();
    Context context = (Context) this.first;
    oa codecFactory = (oa) this.second;
    modules.add(new z8.c_2(context, codecFactory, handler, videoListener));
    q sinkBuilder = new q(context, 2);
    g8.i.i(!sinkBuilder.b);
    sinkBuilder.b = true;
    // Fields d and g are filled only when still null, so any value the q constructor already set
    // is kept.
    if (sinkBuilder.d == null) {
      sinkBuilder.d = new s00.a_2(new e8.c_2[0]);
    }

    if (sinkBuilder.g == null) {
      m8.i capabilities = new m8.i();
      capabilities.b = context;
      sinkBuilder.g = capabilities;
    }

    m8.n audioSink = new m8.n(sinkBuilder);
    modules.add(new m8.q((Context) this.first, codecFactory, handler, audioListener, audioSink));
    Looper textLooper = handler.getLooper();
    modules.add(new v8.d_2(textOutput, textLooper));
    Looper metadataLooper = handler.getLooper();
    modules.add(new q8.b_2(metadataOutput, metadataLooper));
    modules.add(new a9.b_2());
    modules.add(new g(o8.d_2.u9));
    return (c_2[]) modules.toArray(new c_2[0]);
  }

  /**
   * Runs the callback in first only when compareAndSet(1, 1) on second returns false; the kind 1
   * constructor starts second at 0.
   */
  @Override
  public void cancel() {
    if (!((i3.a_2) this.second).compareAndSet(1, 1)) {
      ((androidx.compose.runtime.p) this.first).invoke();
    }
  }

  /**
   * first is the application Context and second the aa.d_2 factory set by the kind 26 constructor;
   * each call asks that factory for a new inner data source.
   */
  @Override
  public f createDataSource() {
    return new i8.h((Context) this.first, ((aa.d_2) this.second).createDataSource());
  }

  /**
   * Returns up to limit rows, lowest id first, whose createTime lies after the last successful
   * send time and at or before createdBefore. With createdBefore 1,000 and a stored success time
   * of 600, rows created at 601 through 1,000 qualify; with no stored time the lower bound is 0.
   * Any exception is printed and the rows read so far are returned, so the caller gets an empty or
   * partial list instead of an error.
   */
  public synchronized ArrayList queryPending(int limit, long createdBefore) {
    ArrayList result = new ArrayList<>();
    System.currentTimeMillis();
    Cursor cursor = null;

    try {
      SQLiteDatabase db = ((LocalDbHelper) this.first).getWritableDatabase();
      String[] args = new String[3];
      // second is the Context given to the kind 24 constructor; the preference is read on every
      // call, so a newer success time narrows the next query.
      long lastSendSuccessTime =
          MonitorReportStore.lock
              .getInstance((Context) this.second)
              .getPrefs()
              .getLong("SP_KEY_LAST_SEND_SUCCESS_TIME", 0L);
      args[0] = String.valueOf(createdBefore);
      args[1] = String.valueOf(lastSendSuccessTime);
      args[2] = String.valueOf(limit);
      cursor =
          db.rawQuery(
              "SELECT id,uuid,content , createTime, lastSendTime , sendCount , isSuccess FROM metric_data  WHERE  createTime <=? AND createTime >? ORDER BY id  limit ?",
              args);
      if (cursor != null) {
        // Only uuid, content, createTime and sendCount go into the DataKey; id, lastSendTime and
        // isSuccess are read and not kept.
        while (cursor.moveToNext()) {
          DataKey dataKey = new DataKey();
          cursor.getLong(0);
          dataKey.name = cursor.getString(1);
          dataKey.data = cursor.getBlob(2);
          dataKey.time = cursor.getLong(3);
          cursor.getLong(4);
          dataKey.count = cursor.getInt(5);
          cursor.getInt(6);
          result.add(dataKey);
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      // The cursor is closed whether reading finished or threw.
      if (cursor != null) {
        cursor.close();
      }
    }

    return result;
  }

  /**
   * Keeps one request manager per Lifecycle in the HashMap in first, creating it through the
   * factory in second on the first request for that lifecycle. start triggers onStart only at that
   * creation; a cached manager is returned as it is. The map is a plain HashMap, and the
   * main-thread assertions keep every access on one thread.
   */
  public com.bumptech.glide.p getRequestManager(
      Context context, com.bumptech.glide.b_2 glide, s lifecycle, FragmentManager fragmentManager, boolean start) {
    com.bumptech.glide.util.Util.assertMainThread();
    com.bumptech.glide.util.Util.assertMainThread();
    HashMap managers = (HashMap) this.first;
    com.bumptech.glide.p manager = (com.bumptech.glide.p) managers.get(lifecycle);
    if (manager == null) {
      bf.g glideLifecycle = new bf.g(lifecycle);
      manager = ((bf.k) this.second).p(glide, glideLifecycle, new k(), context);
      managers.put(lifecycle, manager);
      // The listener is attached after the map entry is stored, so the entry already exists
      // whenever the listener runs.
      glideLifecycle.e(new bf.i(this, lifecycle));
      if (start) {
        manager.onStart();
      }
    }

    return manager;
  }

  /**
   * Sets the immersive flag on the adapter held in first's b field, then calls zzp on it. Any
   * Throwable from zzp is wrapped in zzfmd, logged, and rethrown as zzdol carrying the original
   * cause; context and listener are not read.
   */
  @Override
  public void h(boolean immersive, Context context, f80_2 listener) throws zzdol {
    try {
      ds0 adapter = (ds0) ((ak0) this.first).b;
      adapter.b(immersive);
      try {
        adapter.a.zzp();
      } catch (Throwable t) {
        throw new zzfmd(t);
      }
    } catch (zzfmd ex) {
      int unused = zze.zza;
      zzo.zzj("Cannot show rewarded video.", ex);
      throw new zzdol(ex.getCause());
    }
  }

  /**
   * Stores the list under a key built from the three classes, replacing any list stored for the
   * same triple; the lock is the ArrayMap that the kind 20 constructor puts in second.
   */
  public void registerEntry(Class modelClass, Class resourceClass, Class transcodeClass, List entries) {
    synchronized ((androidx.collection.ArrayMap) this.second) {
      ((androidx.collection.ArrayMap) this.second).put(new MultiClassKey(modelClass, resourceClass, transcodeClass), entries);
    }
  }

  /**
   * Inserts all rows in one transaction with one compiled statement rebound per row. lastSendTime
   * and isSuccess always start at 0, while sendCount takes the row's own count. A null uuid or
   * content makes the bind throw IllegalArgumentException, which leaves the transaction unmarked,
   * so none of the batch is kept.
   */
  public synchronized void insertMetrics(ArrayList<DataKey> arrayList) {

    System.currentTimeMillis();

    String sql = "INSERT INTO metric_data( uuid,content , createTime, lastSendTime , sendCount , isSuccess) VALUES(?,?,?,?,?,?)";
    SQLiteDatabase db = null;
    SQLiteStatement stmt = null;

    try {
      db = ((LocalDbHelper) this.first).getWritableDatabase();
      stmt = db.compileStatement(sql);

      db.beginTransaction();

      for (DataKey dataKey : arrayList) {
        stmt.bindString(1, dataKey.name);
        stmt.bindBlob(2, dataKey.data);
        stmt.bindLong(3, dataKey.time);
        stmt.bindLong(4, 0L);
        stmt.bindLong(5, dataKey.count);
        stmt.bindLong(6, 0L);
        stmt.executeInsert();
        // clearBindings resets every parameter before the next row binds all six again.
        stmt.clearBindings();
      }

      db.setTransactionSuccessful();
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      // inTransaction guards endTransaction against failures before beginTransaction, such as
      // compileStatement throwing; a null db means getWritableDatabase failed. Exceptions from
      // closing are swallowed.
      try {
        if (stmt != null) {
          stmt.close();
        }

        if (db != null && db.inTransaction()) {
          db.endTransaction();
        }
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Marks every listed uuid as unsent: isSuccess becomes 0, lastSendTime the current time, and
   * sendCount grows by 1, in chunks of at most 400 placeholders inside one transaction. The time
   * is written into the SQL text once per chunk, so rows in different chunks can get slightly
   * different times.
   */
  public synchronized void markRetry(Object[] arr) {

    System.currentTimeMillis();

    try {
      SQLiteDatabase db = ((LocalDbHelper) this.first).getWritableDatabase();

      db.beginTransaction();
      try {

      int length = arr.length;
      String success = "0";

      // As in deleteByUuids, full chunks run from the end backwards and the remainder from the
      // start: 450 uuids give one chunk of indices 449–50 and a remainder of indices 0–49.
      while (length > 400) {
        Object[] chunk = new Object[400];
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE  metric_data  SET isSuccess=");
        sb.append(success);
        sb.append(",lastSendTime= ");
        sb.append(String.valueOf(System.currentTimeMillis()));
        sb.append(",sendCount=sendCount+1");
        sb.append(" WHERE  uuid in(");

        for (int i = 0; i < 400; i++) {
          sb.append("?");
          length--;
          sb.append(",");
          chunk[i] = arr[length];
        }

        sb.deleteCharAt(sb.lastIndexOf(","));
        sb.append(")");
        String sql = sb.toString();
        db.execSQL(sql, chunk);
      }

      if (length > 0) {
        Object[] chunk = new Object[length];
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE  metric_data  SET isSuccess=");
        sb.append(success);
        sb.append(",lastSendTime= ");
        sb.append(String.valueOf(System.currentTimeMillis()));
        sb.append(",sendCount=sendCount+1");
        sb.append(" WHERE  uuid in(");

        for (int i = 0; i < length; i++) {
          sb.append("?");
          if (i < length - 1) {
            sb.append(",");
          }

          chunk[i] = arr[i];
        }

        sb.append(")");
        String sql = sb.toString();
        db.execSQL(sql, chunk);
      }

      // A failing chunk leaves this line unreached, so endTransaction rolls back every chunk and
      // no row keeps a partial retry update.
      db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Creates the wake lock lazily the first time it is enabled, then acquires it only when both
   * flags are true and releases it otherwise. Because it is not reference counted, one release
   * undoes any number of acquires. If enabled is false before any lock exists, nothing happens; a
   * missing PowerManager logs and leaves no lock, so the next enabled call tries again.
   */
  public void updateWakeLock(boolean enabled, boolean stayAwake) {
    if (enabled && (PowerManager.WakeLock) this.second == null) {
      PowerManager powerManager = (PowerManager) ((Context) this.first).getSystemService("power");
      if (powerManager == null) {
        Log.w("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
        return;
      }

      PowerManager.WakeLock lock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
      this.second = lock;
      lock.setReferenceCounted(false);
    }

    PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.second;
    if (wakeLock == null) {
      return;
    }

    if (enabled && stayAwake) {
      wakeLock.acquire();
      return;
    }

    wakeLock.release();
  }

  /**
   * Writes one value synchronously with commit, choosing the typed setter from the value's class;
   * String, Long, Boolean and Integer are handled. Any other class is logged and counted as a
   * failure, and every failure throws IOException. A null value matches no branch and throws
   * NullPointerException from getClass. first is the package name and second the preferences from
   * the Context constructor's default branch.
   */
  public void putPreference(Object obj, String key) throws IOException {

    String appName = (String) this.first;
    SharedPreferences prefs = (SharedPreferences) this.second;

    boolean success;

    if (obj instanceof String) {
      success = prefs.edit().putString(key, (String) obj).commit();
    } else if (obj instanceof Long) {
      success = prefs.edit().putLong(key, (Long) obj).commit();
    } else if (obj instanceof Boolean) {
      success = prefs.edit().putBoolean(key, (Boolean) obj).commit();
    } else if (obj instanceof Integer) {
      success = prefs.edit().putInt(key, (Integer) obj).commit();
    } else {
      String className = String.valueOf(obj.getClass());
      // Capacity 33 is the fixed text: 24 characters of "Unexpected object class " plus 9 of " for
      // app ".
      android.util.Log.e(
          "GpidLifecycleSPHandler",
          f1_2.l(
              new StringBuilder(className.length() + 33 + String.valueOf(appName).length()),
              "Unexpected object class ",
              className,
              " for app ",
              appName));
      success = false;
    }

    if (success) {
      return;
    }

    // 25 covers "Failed to store " (16 characters) and " for app " (9).
    String message =
        f1_2.l(
            new StringBuilder(key.length() + 25 + String.valueOf(appName).length()),
            "Failed to store ",
            key,
            " for app ",
            appName);
    throw new IOException(message);
  }

  public boolean isSet(int index) {
    return ((rw1) this.first).a.get(index);
  }

  /**
   * Accepts the pair only after checking that both parts are present, that the private value d
   * satisfies 1 ≤ d < the group order, that the curve equals one of pe1's three specs, and that
   * the point recomputed from d equals the given public point. Every failure throws
   * GeneralSecurityException, and the returned dl1 wraps the same two objects that were checked.
   */
  public dl1 build() throws GeneralSecurityException {
    fl1 publicKey = (fl1) this.first;

    // 1. public key null check
    if (publicKey == null) {
      throw new GeneralSecurityException("Cannot build without a ecdsa public key");
    }

    // 2. private value null check
    oi0_2 privateKey = (oi0_2) this.second;
    if (privateKey == null) {
      throw new GeneralSecurityException("Cannot build without a private value");
    }

    BigInteger privValue = (BigInteger) privateKey.c;
    ECPoint publicPoint = publicKey.P;
    bl1 parameters = publicKey.O.b;

    // 3. private value range validation
    BigInteger order = parameters.b.getOrder();
    // With group order n, d = 0 and d = n are both rejected here, while d = n − 1 passes.
    if (privValue.signum() <= 0 || privValue.compareTo(order) >= 0) {
      throw new GeneralSecurityException("Invalid private value");
    }

    // 4. curve validation
    ECParameterSpec curveSpec = parameters.b;

    if (!pe1.b(curveSpec, pe1.a)
        && !pe1.b(curveSpec, pe1.b)
        && !pe1.b(curveSpec, pe1.c)) {
      throw new GeneralSecurityException("spec must be NIST P256, P384 or P521");
    }

    // 5. re-validate private value
    if (privValue.signum() != 1) {
      throw new GeneralSecurityException("k must be positive");
    }

    if (privValue.compareTo(curveSpec.getOrder()) >= 0) {
      throw new GeneralSecurityException("k must be smaller than the order of the generator");
    }

    // compute public point = private * G
    EllipticCurve curve = curveSpec.getCurve();
    ECPoint generator = curveSpec.getGenerator();

    pe1.a(generator, curve);

    BigInteger a = curveSpec.getCurve().getA();
    BigInteger p = pe1.c(curve);

    oe1 result = pe1.d(ECPoint.POINT_INFINITY, p);

    oe1 temp = pe1.d(generator, p);

    // The loop starts at i = bitLength, whose bit is always 0, so it runs bitLength + 1 times; for
    // d = 5 (binary 101) bitLength is 3 and i takes 3, 2, 1, 0.
    int bitLength = privValue.bitLength();

    // Montgomery ladder scalar multiplication
    for (int i = bitLength; i >= 0; i--) {
      if (privValue.testBit(i)) {
        result = pe1.f(result, temp, a, p);
        temp = pe1.e(temp, a, p);
      } else {
        temp = pe1.f(result, temp, a, p);
        result = pe1.e(result, a, p);
      }
    }

    // affine conversion
    ECPoint computedPoint;
    // A zero c coordinate gives the point at infinity; otherwise x is a / c² and y is b / c³, both
    // modulo p.
    if (result.c.equals(BigInteger.ZERO)) {
      computedPoint = ECPoint.POINT_INFINITY;
    } else {
      BigInteger inv = result.c.modInverse(p);
      BigInteger inv2 = inv.multiply(inv).mod(p);
      BigInteger x = result.a.multiply(inv2).mod(p);
      BigInteger y = result.b.multiply(inv2).mod(p).multiply(inv).mod(p);
      computedPoint = new ECPoint(x, y);
    }

    // 6. validate computed point
    pe1.a(computedPoint, curve);

    // 7. compare computed public point with provided public key
    if (!computedPoint.equals(publicPoint)) {
      throw new GeneralSecurityException("Invalid private value");
    }

    // 8. return the validated key
    return new dl1((fl1) this.first, (oi0_2) this.second);
  }

  /**
   * Relays the success to the WebView of the bridge in second, using the callback name in first.
   */
  @Override
  public void onEventTrackingSucceeded(AdjustEventSuccess adjustEventSuccess) {
    AdjustBridgeUtil.execEventSuccessCallbackCommand(
        ((AdjustBridgeInstance) this.second).webView,
        (String) this.first,
        adjustEventSuccess);
  }

  /**
   * For each i below rw1.a.size(), copies the value stored under key rw1.a(i) from the given
   * SparseArray into a new one sized to match. A key missing from the input yields null and
   * getClass throws NullPointerException, so every key must be present.
   */
  public MetricStore(rw1 rw1, SparseArray sparseArray) {
    this.kind = 17;
    this.first = rw1;
    SparseArray sparseArray2 = new SparseArray<>(rw1.a.size());

    for (int i = 0; i < rw1.a.size(); i++) {
      int key = rw1.a(i);
      vv1 value = (vv1) sparseArray.get(key);
      value.getClass();
      sparseArray2.append(key, value);
    }

    this.second = sparseArray2;
  }

  /**
   * Kind 6 logs the error with the adapter's class name and then reports it through three calls on
   * the rs_2 callback; other kinds pass the converted error to the rt callback. A RemoteException
   * is logged, and in kind 6 it skips the calls after the one that threw.
   */
  @Override
  public void onFailure(AdError adError) {
    switch (this.kind) {
      case 6:
        try {
          if (false) {
            throw (RemoteException) null;
          }
          String adapterName = ((dt_2) this.second).b.getClass().getCanonicalName();
          int code = adError.getCode();
          String message = adError.getMessage();
          String domain = adError.getDomain();
          // Capacity adds the fixed text lengths 43 ("failed to loaded mediation ad: ErrorCode =
          // "), 17 (". ErrorMessage = ") and 16 (". ErrorDomain = ") to the lengths of the four
          // values.
          int capacity =
              String.valueOf(adapterName).length()
                  + 43
                  + String.valueOf(code).length()
                  + 17
                  + String.valueOf(message).length()
                  + 16
                  + String.valueOf(domain).length();
          zzo.zzd(
              new StringBuilder(capacity)
                  .append(adapterName)
                  .append("failed to loaded mediation ad: ErrorCode = ")
                  .append(code)
                  .append(". ErrorMessage = ")
                  .append(message)
                  .append(". ErrorDomain = ")
                  .append(domain)
                  .toString());
          rs_2 callback = (rs_2) this.first;
          callback.i(adError.zza());
          callback.p1(adError.getCode(), adError.getMessage());
          callback.zzg(adError.getCode());
        } catch (RemoteException ex) {
          zzo.zzg("", ex);
        }
        return;
      default:
        try {
          ((rt) this.first).a(adError.zza());
        } catch (RemoteException ex) {
          zzo.zzg("", ex);
        }
        return;
    }
  }

  /**
   * Kind 6 stores the banner's view in the dt_2 held in second before notifying the callback, and
   * returns a bt_2 around the callback even if that notice threw. Other kinds treat a null mapper
   * as an adapter error: they log, send "Adapter returned null." and return null; otherwise they
   * hand the wrapped mapper to the callback and return a bt_2 around the rs_2 in second.
   */
  @Override
  public Object onSuccess_2(Object obj) {
    switch (this.kind) {
      case 6:
        {
          rs_2 callback = (rs_2) this.first;
          MediationBannerAd mediationBannerAd = (MediationBannerAd) obj;
          try {
            if (false) {
              throw (RemoteException) null;
            }
            ((dt_2) this.second).f = mediationBannerAd.getView();
            callback.zzj();
          } catch (RemoteException ex) {
            zzo.zzg("", ex);
          }
          return new bt_2(callback, 0);
        }
      default:
        {
          rt callback = (rt) this.first;
          NativeAdMapper nativeAdMapper = (NativeAdMapper) obj;
          bt_2 result;
          if (nativeAdMapper == null) {
            zzo.zzi(
                "Adapter incorrectly returned a null ad. The onFailure() callback should be"
                    + " called if an adapter fails to load an ad.");
            result = null;
            try {
              callback.zzf("Adapter returned null.");
            } catch (RemoteException ex) {
              zzo.zzg("", ex);
            }
          } else {
            try {
              callback.Z0(new gt_2(nativeAdMapper));
            } catch (RemoteException ex) {
              zzo.zzg("", ex);
            }
            result = new bt_2((rs_2) this.second, 1);
          }
          return result;
        }
    }
  }

  /**
   * Loads offset + length bytes of data into the input, positions it at offset, and requires a
   * first line starting with WEBVTT. Each following block is classed by its first line: STYLE
   * rules are collected before any cue, NOTE blocks are skipped and anything else is read as a
   * cue, and at end of input the cues go to output through yt_2.i. first and second are the nm0
   * and z7_2 from the kind 5 constructor and are reused, so calls must not overlap.
   */
  @Override
  public void p(byte[] data, int offset, int length, ah.d_2 output) {
    nm0 input = (nm0) this.first;
    input.z(offset + length, data);
    input.E(offset);
    ArrayList styles = new ArrayList<>();

    try {
      int headerStart = input.b;
      Charset charset = StandardCharsets.UTF_8;
      String header = input.n(charset);
      if (header == null || !header.startsWith("WEBVTT")) {
        input.E(headerStart);
        // The position is reset to the header start so the message quotes the line that failed;
        // the zzat is rethrown as IllegalArgumentException.
        throw zzat.a(null, "Expected WEBVTT. Got ".concat(String.valueOf(input.n(charset))));
      }
    } catch (zzat ex) {
      throw new IllegalArgumentException(ex);
    }

    // Skip the rest of the header block.
    while (!TextUtils.isEmpty(input.n(StandardCharsets.UTF_8))) {}

    ArrayList cues = new ArrayList<>();
    while (true) {
      // 0 = end of input, 1 = comment block, 2 = style block, 3 = cue
      int event = -1;
      int eventStart = 0;
      while (event == -1) {
        eventStart = input.b;
        String line = input.n(StandardCharsets.UTF_8);
        if (line == null) {
          event = 0;
          continue;
        }
        if ("STYLE".equals(line)) {
          event = 2;
          continue;
        }
        if (line.startsWith("NOTE")) {
          event = 1;
          continue;
        }
        event = 3;
      }
      // Rewinding to the block start lets each branch read the block's first line again.
      input.E(eventStart);

      if (event == 0) {
        yt_2.i(new cs0(cues), output);
        return;
      }

      if (event == 1) {
        // A NOTE block is skipped up to and including its blank line.
        while (!TextUtils.isEmpty(input.n(StandardCharsets.UTF_8))) {}
        continue;
      }

      if (event == 2) {
        // Every STYLE block must come before the first cue; a later one throws.
        if (!cues.isEmpty()) {
          throw new IllegalArgumentException("A style block was found after the first cue.");
        }
        input.n(StandardCharsets.UTF_8);
        z7_2 cssParser = (z7_2) this.second;
        StringBuilder buffer = cssParser.b;
        buffer.setLength(0);
        int blockStart = input.b;
        while (!TextUtils.isEmpty(input.n(StandardCharsets.UTF_8))) {}
        // block gets the same bytes up to the current position, just past the blank line, and
        // starts at blockStart, so it sees only the rule text after the STYLE line.
        nm0 block = cssParser.a;
        byte[] bytes = input.a;
        block.z(input.b, bytes);
        block.E(blockStart);
        ArrayList parsedStyles = new ArrayList<>();

        // Each pass parses one rule; the loop stops at the first rule without a valid ::cue
        // selector followed by {, dropping that rule and any after it.
        while (true) {
          z7_2.a(block);
          String selector;
          // "::cue" is 5 characters. Right after it, { means an empty selector and the position is
          // rewound so the check below reads the { again; ( takes the text up to the next ) as the
          // selector, trimmed; any other token gives null.
          if (block.B() >= 5 && "::cue".equals(block.k(5, StandardCharsets.UTF_8))) {
            int selectorStart = block.b;
            String selectorToken = z7_2.b(block, buffer);
            if (selectorToken != null) {
              if ("{".equals(selectorToken)) {
                block.E(selectorStart);
                selector = "";
              } else {
                if ("(".equals(selectorToken)) {
                  int position = block.b;
                  int limit = block.c;
                  boolean closed = false;
                  while (position < limit && !closed) {
                    closed = (char) block.a[position] == ')';
                    position++;
                  }
                  position--;
                  selector = block.k(position - block.b, StandardCharsets.UTF_8).trim();
                } else {
                  selector = null;
                }
                if (!")".equals(z7_2.b(block, buffer))) {
                  selector = null;
                }
              }
            } else {
              selector = null;
            }
          } else {
            selector = null;
          }

          if (selector == null || !"{".equals(z7_2.b(block, buffer))) {
            break;
          }

          a8_2 style = new a8_2();
          style.a = "";
          style.b = "";
          style.c = Collections.emptySet();
          style.d = "";
          style.e = null;
          style.g = false;
          style.i = false;
          style.j = -1;
          style.k = -1;
          style.l = -1;
          style.m = -1;
          style.o = -1;
          style.p = false;

          if (!selector.isEmpty()) {
            // indexOf(91) finds '[' and indexOf(35) below finds '#'. For v#id.loud.big[...], the
            // bracket part is tried against z7_2.c and, if it matches, group 1 becomes d; the
            // rest, v#id.loud.big, splits into element v#id and classes {loud, big}, and the
            // element gives b = v and a = id.
            int voiceStart = selector.indexOf(91);
            if (voiceStart != -1) {
              Matcher voiceMatcher = z7_2.c.matcher(selector.substring(voiceStart));
              if (voiceMatcher.matches()) {
                String voice = voiceMatcher.group(1);
                voice.getClass();
                style.d = voice;
              }
              selector = selector.substring(0, voiceStart);
            }
            String unused = xr0.a;
            // The -1 limit keeps trailing empty pieces, so a selector ending in a dot adds an
            // empty class name.
            String[] classes = selector.split("\\.", -1);
            String element = classes[0];
            int idStart = element.indexOf(35);
            if (idStart != -1) {
              style.b = element.substring(0, idStart);
              style.a = element.substring(idStart + 1);
            } else {
              style.b = element;
            }
            int classCount = classes.length;
            if (classCount > 1) {
              String[] classNames = Arrays.copyOfRange(classes, 1, classCount);
              style.c = new HashSet<>(Arrays.asList(classNames));
            }
          }

          // Declarations are read until } or the end of tokens; one with an empty property, no
          // colon, an empty or unterminated value, or a terminator other than ; or } is skipped
          // and reading continues.
          boolean blockEnd = false;
          String declarationToken = null;
          while (!blockEnd) {
            int declarationStart = block.b;
            declarationToken = z7_2.b(block, buffer);
            blockEnd = declarationToken == null || "}".equals(declarationToken);
            if (blockEnd) {
              continue;
            }

            block.E(declarationStart);
            z7_2.a(block);
            String property = z7_2.c(block, buffer);
            if (property.isEmpty() || !":".equals(z7_2.b(block, buffer))) {
              continue;
            }

            z7_2.a(block);
            StringBuilder valueBuilder = new StringBuilder();
            boolean valueComplete = false;
            while (!valueComplete) {
              int partStart = block.b;
              String part = z7_2.b(block, buffer);
              if (part == null) {
                break;
              }
              // The ; or } is rewound so the terminator check below reads it.
              if ("}".equals(part) || ";".equals(part)) {
                block.E(partStart);
                valueComplete = true;
              } else {
                valueBuilder.append(part);
              }
            }

            String value;
            if (valueComplete) {
              value = valueBuilder.toString();
            } else {
              value = null;
            }

            if (value == null || value.isEmpty()) {
              continue;
            }

            int terminatorStart = block.b;
            String terminator = z7_2.b(block, buffer);
            if (!";".equals(terminator)) {
              if (!"}".equals(terminator)) {
                continue;
              }
              // A closing } is rewound so the loop's next read ends the block; a ; is consumed
              // here.
              block.E(terminatorStart);
            }

            // Fields still at -1 after the rule mean the property was absent or its value was not
            // recognised.
            if ("color".equals(property)) {
              style.f = sc0_2.a(value, true);
              style.g = true;
            } else if ("background-color".equals(property)) {
              style.h = sc0_2.a(value, true);
              style.i = true;
            } else if ("ruby-position".equals(property)) {
              if ("over".equals(value)) {
                style.o = 1;
              } else if ("under".equals(value)) {
                style.o = 2;
              }
            } else if ("text-combine-upright".equals(property)) {
              // True for all and for any value starting with digits, such as digits 2.
              style.p = "all".equals(value) || value.startsWith("digits");
            } else if ("text-decoration".equals(property)) {
              if ("underline".equals(value)) {
                style.j = 1;
              }
            } else if ("font-family".equals(property)) {
              style.e = ef1.e(value);
            } else if ("font-weight".equals(property)) {
              if ("bold".equals(value)) {
                style.k = 1;
              }
            } else if ("font-style".equals(property)) {
              if ("italic".equals(value)) {
                style.l = 1;
              }
            } else if ("font-size".equals(property)) {
              Matcher sizeMatcher = z7_2.d.matcher(ef1.e(value));
              if (!sizeMatcher.matches()) {
                yo1.B(
                    "WebvttCssParser",
                    new StringBuilder(value.length() + 22)
                        .append("Invalid font-size: '")
                        .append(value)
                        .append("'.")
                        .toString());
              } else {
                String unit = sizeMatcher.group(2);
                unit.getClass();
                // With group 1 "80" and group 2 "%", m becomes 3 and n 80.0; px gives 1 and em
                // gives 2.
                switch (unit) {
                  case "px":
                    style.m = 1;
                    break;
                  case "em":
                    style.m = 2;
                    break;
                  case "%":
                    style.m = 3;
                    break;
                  default:
                    throw new IllegalStateException();
                }
                String size = sizeMatcher.group(1);
                size.getClass();
                style.n = Float.parseFloat(size);
              }
            }
          }

          // A rule is kept only when its declarations ended with }; running out of tokens drops
          // it.
          if ("}".equals(declarationToken)) {
            parsedStyles.add(style);
          }
        }

        styles.addAll(parsedStyles);
        continue;
      }

      // The timing line may be the block's first line, or its second when the first is an
      // identifier, which is passed on trimmed. If neither matches, no cue is added and the lines
      // read stay consumed.
      Pattern timingPattern = g8_2.a;
      Charset charset = StandardCharsets.UTF_8;
      String firstLine = input.n(charset);
      b8_2 cue;
      if (firstLine != null) {
        Matcher timingMatcher = timingPattern.matcher(firstLine);
        if (timingMatcher.matches()) {
          cue = g8_2.b(null, timingMatcher, input, styles);
        } else {
          String secondLine = input.n(charset);
          if (secondLine != null) {
            Matcher idTimingMatcher = timingPattern.matcher(secondLine);
            if (idTimingMatcher.matches()) {
              cue = g8_2.b(firstLine.trim(), idTimingMatcher, input, styles);
            } else {
              cue = null;
            }
          } else {
            cue = null;
          }
        }
      } else {
        cue = null;
      }

      if (cue != null) {
        cues.add(cue);
      }
    }
  }

  /**
   * For each entry whose a is 1, replaces second with a new b61 built from it, so the last such
   * entry wins. If the b61 constructor throws x41, second is set to null; a list with no such
   * entry leaves second unchanged.
   */
  public void selectAdaptiveBitrate(ArrayList arrayList) {
    for (int i = 0; i < arrayList.size(); i++) {
      if (((k51) arrayList.get(i)).a == 1) {
        k51 b = (k51) arrayList.get(i);
        b61 selected = null;
        try {
          if (false) {
            throw (x41) null;
          }
          selected = new b61(b);
        } catch (x41 ex) {
        }
        this.second = selected;
      }
    }
  }

  /**
   * Removes the key synchronously; a failed commit throws IOException, whose builder capacity
   * counts the 26 characters of "Failed to remove " and " for app ".
   */
  public void removeKey(String key) throws IOException {

    SharedPreferences prefs = (SharedPreferences) this.second;

    if (prefs.edit().remove(key).commit()) {
      return;
    }

    String appName = (String) this.first;
    String message =
        f1_2.l(
            new StringBuilder(key.length() + 26 + String.valueOf(appName).length()),
            "Failed to remove ",
            key,
            " for app ",
            appName);

    throw new IOException(message);
  }

  @Override
  public rh1 zza_4() {
    AtomicInteger unusedCounter = x00_2.v;
    rh1 inner = ((zg1) this.first).zza_4();
    byte[] bArr = (byte[]) this.second;
    return new u00_2(new ye1(bArr), bArr.length, inner);
  }

  @Override
  public mr0 zzb() {
    return (mr0) this.second;
  }

  /**
   * Kind 9 queues an s40 task for the m60 on zy_2.f before forwarding the value to the v7 in
   * first. Other kinds send the descriptor to the cw_2 service: when flag S2 is on, together with
   * the request through e0, first stamping binder-call-start into its extras if T2 is also on and
   * extras exist; otherwise alone through s0. A RemoteException is logged, not thrown.
   */
  @Override
  public void zzb(Object obj) {
    switch (this.kind) {
      case 9:
        {
          m60 m60 = (m60) this.second;
          g60 g60 = (g60) obj;
          m60.getClass();
          zy_2.f.execute(new s40(m60, 2));
          ((v7) this.first).zzb(g60);
          return;
        }
      default:
        {
          cw_2 service = (cw_2) this.second;
          zzcbv request = (zzcbv) this.first;
          ParcelFileDescriptor descriptor = (ParcelFileDescriptor) obj;

          try {
            if (false) {
              throw (RemoteException) null;
            }
            qk enabledFlag = wk_2.S2;
            if ((Boolean) zzba.zzc().a(enabledFlag)) {
              qk timingFlag = wk_2.T2;
              if ((Boolean) zzba.zzc().a(timingFlag)) {
                BaseBundle extras = request.n;
                if (extras != null) {
                  extras.putLong("binder-call-start", zzt.zzk().currentTimeMillis());
                }
              }
              service.e0(descriptor, request);
            } else {
              service.s0(descriptor);
            }
          } catch (RemoteException ex) {
            zze.zzb("Service can't call client", ex);
          }
          return;
        }
    }
  }

  /**
   * Kind 13 passes the event's b and c fields and the Throwable in second to the listener; other
   * kinds pass 0, the ib0_2's c field and the cz1 in second.
   */
  @Override
  public void zza_3(Object arg) {
    switch (this.kind) {
      case 13:
        {
          et0 listener = (et0) arg;
          at0 event = (at0) this.first;
          listener.w((bt0) event.b, event.c, (Throwable) this.second);
          return;
        }
      default:
        {
          fz1 source = (fz1) ((ib0_2) this.first).c;
          ((iz1) arg).a(0, source, (cz1) this.second);
          return;
        }
    }
  }

  /**
   * Mirrors zzb: kind 9 queues the same task and then forwards the failure to the v7; other kinds
   * send the converted throwable to the service through a0 and log a RemoteException.
   */
  @Override
  public void zza(Throwable th) {
    switch (this.kind) {
      case 9:
        {
          m60 m60 = (m60) this.second;
          m60.getClass();
          zy_2.f.execute(new s40(m60, 2));
          ((v7) this.first).zza(th);
          return;
        }
      default:
        try {
          if (false) {
            throw (RemoteException) null;
          }
          ((cw_2) this.second).a0(com.google.android.gms.ads.internal.util.zzba.zza(th));
        } catch (RemoteException ex) {
          zze.zzb("Service can't call client", ex);
        }
        return;
    }
  }

  /**
   * Kind 24 looks up the process name by trying, in order, a name cached in a_2.b,
   * Application.getProcessName by reflection on API 28 and later,
   * ActivityThread.currentProcessName, the first line of /proc/<pid>/cmdline, and the
   * ActivityManager entry with this pid, falling back to "null_name". Every step before the
   * ActivityManager lookup writes its result to the cache, even when it is null. Kinds 26, 27 and
   * 28 and the default branch only fill the slots.
   */
  public MetricStore(Context context, int i) {
    this.kind = i;
    switch (i) {
      case 24:
        {
          this.second = context;
          String cachedName = androidx.appcompat.app.a_2.b;
          String processName;
          if (cachedName != null && cachedName.length() > 0) {
            processName = androidx.appcompat.app.a_2.b;
          } else {
            String applicationName;
            if (Build.VERSION.SDK_INT >= 28) {
              try {
                applicationName =
                    (String)
                        Class.forName("android.app.Application")
                            .getDeclaredMethod("getProcessName", new Class[0])
                            .invoke(null, new Object[0]);
              } catch (Throwable th) {
                th.printStackTrace();
                applicationName = null;
              }
            } else {
              applicationName = null;
            }
            androidx.appcompat.app.a_2.b = applicationName;
            if (applicationName != null && applicationName.length() > 0) {
              processName = androidx.appcompat.app.a_2.b;
            } else {
              String activityThreadName;
              try {
                Method declaredMethod =
                    Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader())
                        .getDeclaredMethod("currentProcessName", new Class[0]);
                declaredMethod.setAccessible(true);
                Object invoke = declaredMethod.invoke(null, new Object[0]);
                activityThreadName = invoke instanceof String ? (String) invoke : null;
              } catch (Throwable unused) {
                activityThreadName = null;
              }
              androidx.appcompat.app.a_2.b = activityThreadName;
              if (activityThreadName != null && activityThreadName.length() > 0) {
                processName = androidx.appcompat.app.a_2.b;
              } else {
                String cmdlineName = null;
                BufferedReader bufferedReader = null;
                try {
                  File cmdline = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
                  bufferedReader = new BufferedReader(new FileReader(cmdline));
                  // trim strips trailing NUL padding along with spaces, since String.trim removes
                  // characters up to U+0020; a missing line throws NullPointerException, which the
                  // catch absorbs.
                  cmdlineName = bufferedReader.readLine().trim();
                } catch (Throwable unused) {
                }
                if (bufferedReader != null) {
                  try {
                    bufferedReader.close();
                  } catch (Throwable unused) {
                  }
                }
                androidx.appcompat.app.a_2.b = cmdlineName;
                if (cmdlineName != null && cmdlineName.length() > 0) {
                  processName = androidx.appcompat.app.a_2.b;
                } else {
                  processName = "null_name";
                  try {
                    int myPid = android.os.Process.myPid();
                    ActivityManager activityManager =
                        (ActivityManager) context.getSystemService("activity");
                    if (activityManager != null && activityManager.getRunningAppProcesses() != null) {
                      Iterator<ActivityManager.RunningAppProcessInfo> it =
                          activityManager.getRunningAppProcesses().iterator();
                      while (it.hasNext()) {
                        ActivityManager.RunningAppProcessInfo next = it.next();
                        if (next.pid == myPid) {
                          if (!TextUtils.isEmpty(next.processName)) {
                            processName = next.processName;
                          }
                          break;
                        }
                      }
                    }
                  } catch (Throwable unused) {
                  }
                }
              }
            }
          }
          // A name with a colon, such as pkg:remote, gets its own database named from the part
          // after the first colon; a name without a colon, or one ending in a colon, uses the
          // default database name.
          if (!TextUtils.isEmpty(processName) && processName.contains(":")) {
            String substring = processName.substring(processName.indexOf(":") + 1);
            if (!TextUtils.isEmpty(substring)) {
              this.first = new LocalDbHelper(context, m8.f.j(substring, "_default_huhu_monitors"));
              return;
            }
          }
          this.first = new LocalDbHelper(context, "default_huhu_monitors");
          return;
        }
      case 26:
        this.second = new aa.d_2(2);
        this.first = context.getApplicationContext();
        return;
      case 27:
        this.first = context;
        return;
      case 28:
        this.first = context;
        this.second = new oa(context, 18);
        return;
      default:
        // The package name and the paid_storage_sp preferences used by putPreference and
        // removeKey.
        this.first = context.getPackageName();
        this.second = context.getSharedPreferences("paid_storage_sp", 0);
        return;
    }
  }

  /**
   * Ignores all four arguments and sends a validatorHtmlLoaded message carrying the id stored in
   * the map in second.
   */
  @Override
  public void zza(boolean z, int i, String str, String str2) {
    wc0 wc0Var = (wc0) this.first;
    Map map = (Map) this.second;
    HashMap hashMap = com.applovin.shadow.okio.a_2.r("messageType", "validatorHtmlLoaded");
    hashMap.put("id", (String) map.get("id"));
    wc0Var.b.d(hashMap);
  }

  /**
   * Kind 5 pairs the input buffer and CSS parser used by p, kind 20 creates the ArrayMap that
   * registerEntry locks, and kind 0, used by getInstance, takes the default branch with two empty
   * ConcurrentLinkedQueue slots.
   */
  public MetricStore(int i) {
    this.kind = i;
    switch (i) {
      case 4:
        this.first = ByteBuffer.allocateDirect(500);
        return;
      case 5:
        this.first = new nm0();
        this.second = new z7_2();
        return;
      case 15:
        {
          // Copies the template's ag1 and its long array; Arrays.copyOf pads with zeros or
          // truncates to exactly 10 entries.
          MetricStore template = (MetricStore) yt_2.q;
          this.first = new ag1((ag1) template.first);
          this.second = Arrays.copyOf((long[]) template.second, 10);
          return;
        }
      case 16:
        this.first = null;
        this.second = null;
        return;
      case 20:
        this.first = new AtomicReference<>();
        this.second = new androidx.collection.ArrayMap(0);
        return;
      default:
        this.first = new ConcurrentLinkedQueue<>();
        this.second = new ConcurrentLinkedQueue<>();
        return;
    }
  }

  /**
   * The first Object argument is not stored.
   */
  public MetricStore(int i, Object obj, Object obj2, Object obj3) {
    this.kind = i;
    this.first = obj2;
    this.second = obj3;
  }

  /**
   * The arguments are swapped: obj2 goes to first and obj to second; the boolean is not read.
   */
  public MetricStore(Object obj, Object obj2, boolean z, int i) {
    this.kind = i;
    this.first = obj2;
    this.second = obj;
  }

  /**
   * Kind 9 callbacks read the v7 from first and the m60 from second; requireNonNull rejects a null
   * m60 here instead of at callback time.
   */
  public MetricStore(m60 m60Var, v7 v7Var) {
    this.kind = 9;
    this.first = v7Var;
    Objects.requireNonNull(m60Var);
    this.second = m60Var;
  }

  public MetricStore(int i, Object first, Object second) {
    this.kind = i;
    this.first = first;
    this.second = second;
  }

  public MetricStore(o1_2 source, int[] values) {
    this.kind = 25;
    this.first = l0.p(source);
    this.second = values;
  }

  public MetricStore(mv.a_2 events, ib0_2 ib0Var) {
    this.kind = 23;
    this.second = ib0Var;
    events.r(new el.b_2(this, 0));
    this.first = new HashSet<>();
  }

  /**
   * Runs on a HandlerThread named StatisticsThread- plus the argument, at priority 10,
   * Thread.MAX_PRIORITY; the thread is started before getLooper because getLooper waits for the
   * looper only on a started thread.
   */
  public MetricStore(String str) {
    this.kind = 29;
    HandlerThread handlerThread = new HandlerThread("StatisticsThread-".concat(str));
    handlerThread.setPriority(10);
    this.second = handlerThread;
    handlerThread.start();
    this.first = new Handler(handlerThread.getLooper(), null);
  }

  /**
   * Pairs the cancel callback with an i3.a_2 starting at 0, which cancel checks before running the
   * callback.
   */
  public MetricStore(androidx.compose.runtime.p onCancel) {
    this.kind = 1;
    this.first = onCancel;
    this.second = new i3.a_2(0);
  }

  /**
   * State for getRequestManager: an empty lifecycle-to-manager map and the factory that builds new
   * managers.
   */
  public MetricStore(bf.k kVar) {
    this.kind = 3;
    this.first = new HashMap<>();
    this.second = kVar;
  }

  /**
   * The String argument str is not stored; first keeps the owner and second the value.
   */
  public MetricStore(pn.b_2 owner, String str, String value) {
    this.kind = 19;
    this.first = owner;
    this.second = value;
  }
}
