/*
 * Keeps a local SQLite cache of library files and their tags in four tables, with FileTag linking
 * file rows to tag rows. Files are written through insertFile or updateFile, which store the row
 * and then bring its tag links in line with file.tags. Each written tag is also put into an
 * in-memory LRU map keyed by local id. The synchronized methods that check the closed flag do
 * nothing, or return null, once shutdown has run. Rows map to and from LibraryFile and Tag through
 * ContentValues and small cursor readers that turn SQL NULL into 0, 0.0 or null.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class LibraryDbHelper extends SQLiteOpenHelper {
    /**
     * Set by shutdown and never cleared; the checking methods skip work afterwards instead of
     * calling getWritableDatabase or getReadableDatabase again.
     */
    private boolean closed;
    /**
     * Holds at most 500 tags, evicting the least recently used one.
     */
    private LinkedHashMap tagCache;

    public LibraryDbHelper(Context context) {
        super(context, "wobble-library-db", null, 1);
        tagCache = new LruTagCache(this);
    }

    /**
     * Being synchronized, this waits for any running synchronized call to finish before the
     * database is closed under it.
     */
    public final synchronized void shutdown() {
        closed = true;
        close();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Dates are stored as epoch milliseconds and booleans as 0/1 integers, matching
        // fileToValues and fileFromCursor.
        db.execSQL("CREATE TABLE Tag (_id INTEGER PRIMARY KEY AUTOINCREMENT, remoteId INTEGER, contentRating INTEGER, name TEXT);");
        db.execSQL("CREATE TABLE FileEntry (_id INTEGER PRIMARY KEY AUTOINCREMENT, remoteId INTEGER, description TEXT, filePath TEXT, previewPath TEXT, thumbPath TEXT, contentRating INTEGER, rating FLOAT, ratingCount INTEGER, myRating INTEGER, downloads INTEGER, comments INTEGER, creatorId TEXT, creatorName TEXT, abuse INTEGER, created INTEGER, fileSize INTEGER, firstTag TEXT, published INTEGER, verified INTEGER);");
        db.execSQL("CREATE TABLE Comment (_id INTEGER PRIMARY KEY AUTOINCREMENT, remoteId ITEGER, fileId INTEGER, fileRemoteId INTEGER, comment TEXT, creatorId TEXT, creatorName TEXT, created INTEGER, FOREIGN KEY(fileId) REFERENCES FileEntry(_id));");
        // The composite primary key allows one link per file and tag, which the INSERT OR IGNORE
        // in saveFileTags relies on to skip links that already exist.
        db.execSQL("CREATE TABLE FileTag (fileId INTEGER, tagId INTEGER, PRIMARY KEY(fileId, tagId), FOREIGN KEY(fileId) REFERENCES FileEntry(_id), FOREIGN KEY(tagId) REFERENCES Tag(_id));");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Matches the row by localId, so the file must already have one, e.g. from insertFile or
     * findFileByRemoteId; every column is rewritten, _id with its own value.
     */
    public final synchronized void updateFile(LibraryFile file) {
        if (!closed) {
            getWritableDatabase().update("FileEntry", fileToValues(file), "_id=" + file.localId, null);
            saveFileTags(file);
        }
    }

    /**
     * A new file has a null localId, so _id goes in as NULL and AUTOINCREMENT picks it; insert
     * returns the new row id, or -1 on failure, and that becomes localId before the tag links are
     * written against it.
     */
    public final synchronized void insertFile(LibraryFile file) {
        if (!closed) {
            file.localId = getWritableDatabase().insert("FileEntry", null, fileToValues(file));
            saveFileTags(file);
        }
    }

    /**
     * Runs under the lock held by insertFile or updateFile. First it gives each tag a local id and
     * collects the ids into a list such as (3,7,12). It then deletes this file's links to ids
     * outside that list and inserts a link for each listed id. A null tag set leaves the links as
     * they are.
     */
    private void saveFileTags(LibraryFile file) {
        if (file.tags != null) {
            StringBuilder builder = new StringBuilder();
            builder.append('(');
            boolean first = true;
            Iterator iterator = file.tags.iterator();
            while (iterator.hasNext()) {
                Tag tag = (Tag) iterator.next();
                // A tag that already has a local id is rewritten in place.
                if (tag.localId != null) {
                    updateTag(tag);
                } else {
                    // Without a local id, a stored row with the same remote id is reused, so a
                    // remote tag keeps a single row; that row takes the incoming rating and name,
                    // and its id is copied back to the incoming tag.
                    Tag found = findTagByRemoteId(tag.remoteId.longValue());
                    if (found == null) {
                        // insertTag sets tag.localId, which the id list below needs.
                        insertTag(tag);
                    } else {
                        found.contentRating = tag.contentRating;
                        found.name = tag.name;
                        updateTag(found);
                        tag.localId = found.localId;
                    }
                }
                // Commas go between ids only, giving (3,7) rather than (3,7,).
                if (!first) {
                    builder.append(',');
                }
                first = false;
                builder.append(tag.localId);
            }
            builder.append(')');
            SQLiteDatabase db = getWritableDatabase();
            // Stale links go first: with stored links {3,5} and tags (3,7), link 5 is deleted, 3
            // stays, and the loop below adds 7.
            db.delete("FileTag", "fileId=" + file.localId + " AND tagId not in " + builder, null);
            iterator = file.tags.iterator();
            while (iterator.hasNext()) {
                Tag tag = (Tag) iterator.next();
                db.execSQL("INSERT OR IGNORE INTO FileTag VALUES(" + file.localId + "," + tag.localId + ")");
            }
        }
    }

    /**
     * Returns the first row with that remote id, or null when there is none or the helper is
     * closed. The cursor is closed in finally even if mapping throws. Tags aren't read, so the
     * returned file's tags stay null.
     */
    public final synchronized LibraryFile findFileByRemoteId(long remoteId) {
        LibraryFile file = null;
        if (!closed) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = null;
            try {
                cursor = db.query("FileEntry", null, "remoteId = " + remoteId, null, null, null, null);
                if (cursor.moveToFirst()) {
                    file = fileFromCursor(cursor);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return file;
    }

    /**
     * The lock is reentrant, so this call from saveFileTags, made while insertFile or updateFile
     * holds the lock, doesn't block.
     */
    private synchronized void insertTag(Tag tag) {
        if (!closed) {
            tag.localId = getWritableDatabase().insert("Tag", null, tagToValues(tag));
            tagCache.put(tag.localId, tag);
        }
    }

    /**
     * Returns the first Tag row with that remote id, or null; used to attach an incoming tag to an
     * existing row.
     */
    private synchronized Tag findTagByRemoteId(long remoteId) {
        Tag tag = null;
        if (!closed) {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = null;
            try {
                cursor = db.query("Tag", null, "remoteId = " + remoteId, null, null, null, null);
                if (cursor.moveToFirst()) {
                    tag = tagFromCursor(cursor);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return tag;
    }

    /**
     * Matches by localId, so the tag must already have a row; the cache entry is replaced with
     * this object.
     */
    private synchronized void updateTag(Tag tag) {
        if (!closed) {
            getWritableDatabase().update("Tag", tagToValues(tag), "_id=" + tag.localId, null);
            tagCache.put(tag.localId, tag);
        }
    }

    public final String[] getTopTagNames() {
        String[] result = null;
        // Groups by name and orders by COUNT descending, so the most frequent names come first.
        // Returns null when the table is empty and at most 10 names otherwise.
        Cursor cursor = getReadableDatabase().query("Tag", new String[]{"_id", "name", "COUNT(name)"}, null, null, "name", null, "COUNT(name) DESC");
        if (cursor.moveToFirst()) {
            // getCount is the number of distinct names, so 4 names give a 4-slot array and 25 give
            // 10.
            result = new String[Math.min(10, cursor.getCount())];
            for (int i = 0; i < result.length; i++) {
                String name = getStringColumn(cursor, "name");
                result[i] = name;
                // The array is never longer than the row count, so this stops the loop only after
                // the last row has been read.
                if (!cursor.moveToNext()) {
                    break;
                }
            }
        }
        cursor.close();
        return result;
    }

    /**
     * Columns are read by name, so their order in the table doesn't matter; only a stored 1 reads
     * as true for the flag columns.
     */
    private static LibraryFile fileFromCursor(Cursor cursor) {
        LibraryFile file = new LibraryFile();
        file.localId = getLongColumn(cursor, "_id");
        file.remoteId = getLongColumn(cursor, "remoteId").longValue();
        file.creatorId = getStringColumn(cursor, "creatorId");
        file.created = getDateColumn(cursor, "created");
        file.creatorName = getStringColumn(cursor, "creatorName");
        file.filePath = getStringColumn(cursor, "filePath");
        file.thumbPath = getStringColumn(cursor, "thumbPath");
        file.previewPath = getStringColumn(cursor, "previewPath");
        file.description = getStringColumn(cursor, "description");
        file.rating = getFloatColumn(cursor, "rating");
        file.myRating = getIntColumn(cursor, "myRating");
        file.abused = getIntColumn(cursor, "abuse") == 1;
        file.published = getIntColumn(cursor, "published") == 1;
        file.verified = getIntColumn(cursor, "verified") == 1;
        file.downloads = getIntColumn(cursor, "downloads");
        file.comments = getIntColumn(cursor, "comments");
        file.fileSize = getIntColumn(cursor, "fileSize");
        file.firstTag = getStringColumn(cursor, "firstTag");
        file.contentRating = getIntColumn(cursor, "contentRating");
        file.ratingCount = getIntColumn(cursor, "ratingCount");
        return file;
    }

    /**
     * Tags and the stored flag are not part of the row; created is written as getTime
     * milliseconds, or NULL when unset.
     */
    private static ContentValues fileToValues(LibraryFile file) {
        ContentValues values = new ContentValues();
        values.put("_id", file.localId);
        values.put("remoteId", Long.valueOf(file.remoteId));
        values.put("creatorId", file.creatorId);
        values.put("creatorName", file.creatorName);
        values.put("created", file.created == null ? null : Long.valueOf(file.created.getTime()));
        values.put("filePath", file.filePath);
        values.put("thumbPath", file.thumbPath);
        values.put("previewPath", file.previewPath);
        values.put("description", file.description);
        values.put("abuse", Integer.valueOf(file.abused ? 1 : 0));
        values.put("published", Integer.valueOf(file.published ? 1 : 0));
        values.put("verified", Integer.valueOf(file.verified ? 1 : 0));
        values.put("downloads", Integer.valueOf(file.downloads));
        values.put("comments", Integer.valueOf(file.comments));
        values.put("rating", Float.valueOf(file.rating));
        values.put("myRating", Integer.valueOf(file.myRating));
        values.put("fileSize", Integer.valueOf(file.fileSize));
        values.put("contentRating", Integer.valueOf(file.contentRating));
        values.put("firstTag", file.firstTag);
        values.put("ratingCount", Integer.valueOf(file.ratingCount));
        return values;
    }

    /**
     * The remote id stays a Long, so a NULL column yields a null remoteId rather than 0.
     */
    private static Tag tagFromCursor(Cursor cursor) {
        Tag tag = new Tag();
        tag.localId = getLongColumn(cursor, "_id");
        tag.remoteId = getLongColumn(cursor, "remoteId");
        tag.contentRating = getIntColumn(cursor, "contentRating");
        tag.name = getStringColumn(cursor, "name");
        return tag;
    }

    private static ContentValues tagToValues(Tag tag) {
        ContentValues values = new ContentValues();
        values.put("_id", tag.localId);
        values.put("remoteId", tag.remoteId);
        values.put("contentRating", Integer.valueOf(tag.contentRating));
        values.put("name", tag.name);
        return values;
    }

    /**
     * SQL NULL reads as 0 here, whereas getLongColumn, getStringColumn and getDateColumn return
     * null.
     */
    private static int getIntColumn(Cursor cursor, String name) {
        int i = cursor.getColumnIndex(name);
        return cursor.isNull(i) ? 0 : cursor.getInt(i);
    }

    private static Long getLongColumn(Cursor cursor, String name) {
        int i = cursor.getColumnIndex(name);
        return cursor.isNull(i) ? null : Long.valueOf(cursor.getLong(i));
    }

    private static float getFloatColumn(Cursor cursor, String name) {
        int i = cursor.getColumnIndex(name);
        return cursor.isNull(i) ? 0.0f : cursor.getFloat(i);
    }

    private static String getStringColumn(Cursor cursor, String name) {
        int i = cursor.getColumnIndex(name);
        return cursor.isNull(i) ? null : cursor.getString(i);
    }

    /**
     * Reads epoch milliseconds, the form fileToValues writes.
     */
    private static Date getDateColumn(Cursor cursor, String name) {
        int i = cursor.getColumnIndex(name);
        return cursor.isNull(i) ? null : new Date(cursor.getLong(i));
    }
}
