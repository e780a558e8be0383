/*
 * Opens one SQLite database whose schema and open and upgrade steps are chosen by the kind given
 * at construction. Kinds 0 and 1 create a send-tracking table, metric_data or task_data, with
 * uuid, content, timestamps, a send count and a success flag. Any kind above 2 or below 0 creates
 * ThreadInfoDao and rebuilds it from scratch on upgrade. Only kind 0 asks for write-ahead logging
 * each time the database opens.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class LocalDbHelper extends SQLiteOpenHelper {
    /**
     * Fixed at construction; onOpen, onCreate and onUpgrade all branch on it, so one instance
     * always keeps the same schema.
     */
    public final int kind;

    /**
     * Passes name, factory and version to SQLiteOpenHelper, which opens the file lazily on the
     * first database getter call, not here.
     */
    public LocalDbHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version, int k) {
        super(context, name, factory, version);
        kind = k;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // super.onOpen runs first in both branches, so kind 0 adds its logging request after the
        // base open steps.
        switch (kind) {
            case 0:
                super.onOpen(db);
                setWriteAheadLoggingEnabled(true);
                break;
            default:
                super.onOpen(db);
                break;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        switch (kind) {
            case 0:
                db.execSQL("CREATE TABLE IF NOT EXISTS metric_data(" +
                        "id integer primary key ," +
                        "uuid blob," +
                        " content blob, createTime integer," +
                        " lastSendTime integer," +
                        " sendCount integer," +
                        " isSuccess integer)");
                break;
            case 1:
                db.execSQL("CREATE TABLE IF NOT EXISTS task_data(" +
                        "id integer primary key ," +
                        "uuid blob," +
                        " content blob, createTime integer," +
                        " lastSendTime integer," +
                        " sendCount integer," +
                        " isSuccess integer)");
                break;

            case 2:
                // The first statement runs only on a writable handle; the second runs either way.
                if (!db.isReadOnly()) {
                    db.execSQL(StringFog.decrypt("", ""));
                }
                String sql = StringFog.decrypt("", "");
                db.execSQL(sql);
                break;

            default:
                db.execSQL("create table ThreadInfoDao(" +
                        "_id integer primary key autoincrement," +
                        " id integer," +
                        " tag text," +
                        " uri text," +
                        " start long," +
                        " end long," +
                        " finished long)");
        }
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        switch (kind) {
            case 0:
                migrateLegacyTables(db, oldVersion, newVersion);
                break;
            case 1:
                migrateTaskTables(db, oldVersion, newVersion);
                break;

            case 2:
                break;

            default:
                // Dropping before recreating discards every ThreadInfoDao row on any version
                // change, so the new schema starts empty.
                db.execSQL("drop table if exists ThreadInfoDao");
                 db.execSQL("create table ThreadInfoDao(" +
                        "_id integer primary key autoincrement," +
                        " id integer," +
                        " tag text," +
                        " uri text," +
                        " start long," +
                        " end long," +
                        " finished long)");
        }

    }

    private void migrateTaskTables(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Any exception is swallowed so the upgrade continues; finally logs whether WAL ended
            // up enabled, whether or not the call succeeded.
            db.enableWriteAheadLogging();
        } catch (Exception e) {
            // WAL is optional; the resulting mode is logged below
        } finally {
            Log.i("TaskDataSqLiteDBHelper", "wal is " + db.isWriteAheadLoggingEnabled());
        }


    }

    private void migrateLegacyTables(SQLiteDatabase db, int oldVersion, int newVersion) {
    }



    /**
     * Uses the default cursor factory, version 1 and kind 0, which gives the metric_data table
     * with WAL.
     */
    public LocalDbHelper(Context context, String name) {
        this(context, name, null, 1, 0);
    }
}
