package app.monitor;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import vellevel.AppInfo;

/**
 * The crash monitor's database as SignalDispatcher.saveSlaRecords uses it: the t_sla table of SLA
 * records (_id, _tm, _dt) kept for upload. It takes its context from the crash SDK's app info
 * (vellevel.AppInfo). Other callers use this name for other roles (NsCompositeAdapter trim,
 * SignalDispatcherRoles delete); those are not written here yet.
 */
public final class StackTraceTrimmer extends SQLiteOpenHelper {
    private static StackTraceTrimmer instance;

    private StackTraceTrimmer(Context context) {
        super(context, "bugly_db", null, 1);
    }

    public static synchronized StackTraceTrimmer getInstance() {
        if (instance == null) {
            AppInfo appInfo = AppInfo.getInstance();
            if (appInfo == null) {
                throw new IllegalStateException("crash SDK not started");
            }
            instance = new StackTraceTrimmer(appInfo.context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE t_sla (_id TEXT PRIMARY KEY, _tm INTEGER, _dt TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds the row, or replaces the one with the same _id; the row id, -1 on failure. */
    public long insert(String table, ContentValues values) {
        return getWritableDatabase().replace(table, null, values);
    }
}
