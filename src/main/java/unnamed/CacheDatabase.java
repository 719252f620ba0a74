/*
 * SQLite store for cached downloads. A single CACHE table holds one row per entry: key, optional
 * tag, source url, blob data, size, and expiry time in milliseconds. insert writes a CacheEntry
 * field by field, and readEntry rebuilds one from any full-row query. find returns the entries for
 * a key and tag with the latest expiry first. getExpired lists rows whose expiry has passed, so
 * callers can remove them with deleteById or deleteByUrl.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CacheDatabase extends SQLiteOpenHelper {
    CacheDatabase(Context context) {
        // Database file cacheDB at version 1; onUpgrade is empty, so a version bump leaves the
        // table unchanged.
        super(context, "cacheDB", null, 1);
    }
    @Override
    public final void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("create table CACHE(id integer primary key autoincrement, key text not null, tag text, url text, data blob, size integer, expires integer not null);");
        } catch (SQLException e) {
            // Creation errors are reported, not passed back to whoever opened the database.
            ExceptionReporter.reportException(e);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldV, int newv) {
    }

    public final void deleteByUrl(String url) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("CACHE", "url = ?", new String[]{url});
    }

    public final void deleteById(long id) {
        // The id is a long joined into the clause, so no argument array is needed.
        this.getWritableDatabase().delete("CACHE", "id = " + id, null);
    }
    public final void insert(CacheEntry entry) {
        ContentValues values = new ContentValues();
        values.put("key", entry.key);
        // CacheEntry.kind is stored in the tag column and CacheEntry.path in the url column.
        values.put("tag", entry.kind);
        values.put("url", entry.path);
        values.put("data", entry.data);
        values.put("size", Long.valueOf(entry.size));
        // entry.expiry must not be null: getTime is called on it, and the column is declared not
        // null.
        values.put("expires", Long.valueOf(entry.expiry.getTime()));
        this.getWritableDatabase().insert("CACHE", null, values);
    }

    public final List<CacheEntry> getExpired() {
        SQLiteDatabase database = this.getReadableDatabase();
        Date now = new Date();
        // Compares stored milliseconds with the current time; a row expiring at exactly this
        // millisecond is not counted as expired.
        Cursor cursor = database.query("CACHE", null, "expires < " + now.getTime(), null, null, null, null);
        ArrayList entries = new java.util.ArrayList();
        while(cursor != null && cursor.moveToNext()) {
            entries.add(readEntry(cursor));
        }

        cursor.close();
        return entries;
    }

    public final List find(String key, String tag) {
        Cursor cursor = null;
        if(tag == null) {
            // A null tag matches only rows whose tag is NULL, because "tag = ?" never matches NULL
            // in SQL.
            cursor = this.getReadableDatabase().query("CACHE", null, "key = ? and tag isnull", new String[]{key}, null, null, "expires DESC");
        } else {
            cursor = this.getReadableDatabase().query("CACHE", null, "key = ? and tag = ?", new String[]{key, tag}, null, null, "expires DESC");
        }

        ArrayList entries = new java.util.ArrayList();
        while(cursor != null && cursor.moveToNext()) {
            entries.add(readEntry(cursor));
        }

        cursor.close();
        return entries;
    }

    public final void closeDatabase() {
        this.close();
    }

    /**
     * Reads columns by position, so the query must return all columns in create order: id, key,
     * tag, url, data, size, expires.
     */
    private static CacheEntry readEntry(Cursor cursor) {
        CacheEntry entry = new CacheEntry();
        entry.entryId = cursor.getLong(0);
        entry.key = cursor.getString(1);
        entry.kind = cursor.getString(2);
        entry.path = cursor.getString(3);
        entry.data = cursor.getBlob(4);
        entry.size = cursor.getLong(5);
        entry.expiry = new Date(cursor.getLong(6));
        return entry;
    }

}
