package upload;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import app.monitor2.ReportPrefs;
import app.storage.LocalDbHelper;
import cacheentry.CacheEntry;

/**
 * The metric store of app.metric.MetricQueue: encoded metric details wait in the metric_data table
 * (app.storage.LocalDbHelper kind 0) until an upload takes them. A row's uuid is the entry's key, its
 * content the entry's data and its sendCount the entry's version. The same store stands, in another
 * version's form, in app.metrics.MetricStore.
 */
public final class UploadManager {
    public static volatile UploadManager instance;

    /** At most 400 values are bound per statement, below SQLite's parameter limit. */
    private static final int CHUNK = 400;

    public final Context context;
    public final LocalDbHelper dbHelper;

    public UploadManager(Context context) {
        this.context = context;
        // A secondary process (name "pkg:suffix") keeps its own file.
        String processName = null;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        }
        String name = "default_huhu_monitors";
        if (!TextUtils.isEmpty(processName) && processName.contains(":")) {
            String suffix = processName.substring(processName.indexOf(':') + 1);
            if (!suffix.isEmpty()) {
                name = suffix + "_default_huhu_monitors";
            }
        }
        this.dbHelper = new LocalDbHelper(context, name, null, 1, 0);
    }

    public synchronized void insertAll(ArrayList<CacheEntry> entries) {
        SQLiteDatabase db = null;
        SQLiteStatement statement = null;
        try {
            db = dbHelper.getWritableDatabase();
            statement = db.compileStatement("INSERT INTO metric_data(uuid, content, createTime, lastSendTime, sendCount, isSuccess) VALUES(?,?,?,?,?,?)");
            db.beginTransaction();
            for (CacheEntry entry : entries) {
                statement.bindString(1, entry.key);
                statement.bindBlob(2, entry.data);
                statement.bindLong(3, entry.timestamp);
                statement.bindLong(4, 0L);
                statement.bindLong(5, entry.version);
                statement.bindLong(6, 0L);
                statement.executeInsert();
                statement.clearBindings();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (statement != null) {
                statement.close();
            }
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        }
    }

    /** Drops the oldest rows, 400 at a time, while the database file is over 15 MiB. */
    public synchronized void purgeExpired() {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String path = db.getPath();
            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                return;
            }
            File file = new File(path);
            db.beginTransaction();
            try {
                // SQLite does not shrink the file on delete, so the freed pages are taken off its length.
                while (file.length() - freeBytes(db) > 15728640L && queryCount(db) > 0) {
                    db.execSQL("DELETE FROM metric_data WHERE rowid IN (SELECT rowid FROM metric_data ORDER BY id LIMIT ?)", new Object[]{CHUNK});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static long freeBytes(SQLiteDatabase db) {
        try (Cursor free = db.rawQuery("PRAGMA freelist_count", null);
             Cursor size = db.rawQuery("PRAGMA page_size", null)) {
            return free.moveToFirst() && size.moveToFirst() ? free.getLong(0) * size.getLong(0) : 0L;
        }
    }

    private static long queryCount(SQLiteDatabase db) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM metric_data", null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        }
    }

    /**
     * At most limit rows, oldest first, created after the last successful send and no later than
     * createdBefore.
     */
    public synchronized ArrayList<CacheEntry> queryPending(int limit, long createdBefore) {
        ArrayList<CacheEntry> result = new ArrayList<>();
        long lastSuccess = ReportPrefs.ioLimiter.get(context).prefs.getLong("SP_KEY_LAST_SEND_SUCCESS_TIME", 0L);
        String[] args = {String.valueOf(createdBefore), String.valueOf(lastSuccess), String.valueOf(limit)};
        try (Cursor cursor = dbHelper.getWritableDatabase().rawQuery(
                "SELECT uuid, content, createTime, sendCount FROM metric_data WHERE createTime <= ? AND createTime > ? ORDER BY id LIMIT ?", args)) {
            while (cursor.moveToNext()) {
                CacheEntry entry = new CacheEntry();
                entry.key = cursor.getString(0);
                entry.data = cursor.getBlob(1);
                entry.timestamp = cursor.getLong(2);
                entry.version = cursor.getInt(3);
                result.add(entry);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /** The rows of these keys were sent: they go. Null keys match nothing. */
    public synchronized void markSuccess(Object[] keys) {
        runChunked("DELETE FROM metric_data WHERE uuid IN(", keys, new Object[0]);
    }

    /** The rows of these keys failed to send: one more attempt is counted. Null keys match nothing. */
    public synchronized void markFailure(Object[] keys) {
        runChunked("UPDATE metric_data SET isSuccess = 0, lastSendTime = ?, sendCount = sendCount + 1 WHERE uuid IN(", keys,
                new Object[]{System.currentTimeMillis()});
    }

    private void runChunked(String head, Object[] keys, Object[] leading) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
                for (int start = 0; start < keys.length; start += CHUNK) {
                    int count = Math.min(CHUNK, keys.length - start);
                    StringBuilder sql = new StringBuilder(head);
                    Object[] args = new Object[leading.length + count];
                    System.arraycopy(leading, 0, args, 0, leading.length);
                    for (int i = 0; i < count; i++) {
                        sql.append(i == 0 ? "?" : ",?");
                        args[leading.length + i] = keys[start + i];
                    }
                    db.execSQL(sql.append(')').toString(), args);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
