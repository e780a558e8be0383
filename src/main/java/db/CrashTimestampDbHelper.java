package db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps one row per recorded crash: its timestamp and the comma-separated SDKs it still has to be
 * sent to. tasks.TimestampTask (types above 3) removes an SDK once the crash was sent to it.
 */
public final class CrashTimestampDbHelper extends SQLiteOpenHelper {

    public CrashTimestampDbHelper(Context context) {
        super(context, "crash_timestamps.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS crash_timestamps (timestamp INTEGER PRIMARY KEY, pending_sdks TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The SDKs the crash at this timestamp still waits for, or null when there is no such row. */
    public String getPendingSdks(long timestamp) {
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT pending_sdks FROM crash_timestamps WHERE timestamp=?", new String[]{String.valueOf(timestamp)});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
