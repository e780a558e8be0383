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
 * SignalDispatcherRoles delete); trim is NsCompositeAdapter's.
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

    /** The most frames a trimmed trace keeps. */
    public static final int MAX_FRAMES = 1024;

    /**
     * A trace of at most MAX_FRAMES frames: a longer one keeps its first and last frames and drops
     * the middle (NsCompositeAdapter.filterStackTrace, when its filters left it too long).
     */
    public StackTraceElement[] trim(StackTraceElement[] elements) {
        if (elements.length <= MAX_FRAMES) {
            return elements;
        }
        int back = MAX_FRAMES / 2;
        int front = MAX_FRAMES - back;
        StackTraceElement[] trimmed = new StackTraceElement[MAX_FRAMES];
        System.arraycopy(elements, 0, trimmed, 0, front);
        System.arraycopy(elements, elements.length - back, trimmed, front, back);
        return trimmed;
    }

    /** Adds the row, or replaces the one with the same _id; the row id, -1 on failure. */
    public long insert(String table, ContentValues values) {
        return getWritableDatabase().replace(table, null, values);
    }

    /** Deletes the rows the where clause picks; the number deleted. */
    public int delete(String table, String where) {
        return getWritableDatabase().delete(table, where, null);
    }
}
