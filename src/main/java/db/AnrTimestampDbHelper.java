package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps one row per recorded ANR: its timestamp, the comma-separated SDKs it still has to be sent
 * to, and where it came from. Rows are written and updated by tasks.TimestampTask (types 2 and 3).
 */
public final class AnrTimestampDbHelper extends SQLiteOpenHelper {

    public AnrTimestampDbHelper(Context context) {
        super(context, "anr_timestamps.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS anr_timestamps (timestamp INTEGER PRIMARY KEY, pending_sdks TEXT, source TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
