package global.sud.runtime.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/** Test double for the mini-game runtime's provider that SudAppProviderShim loads by name. */
public class AppProvider extends ContentProvider {
    public static int created;

    @Override
    public boolean onCreate() {
        created++;
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"path"});
        cursor.addRow(new Object[] {uri.getPath()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.sud/" + uri.getLastPathSegment();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 3;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
