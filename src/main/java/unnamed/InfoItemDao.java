/*
 * Wraps the info_item table with insert, delete, update and read-all operations on InfoItem
 * objects. A caller must call open first. Each operation quietly does nothing while the database
 * field is null, which is also the state after close, and returns -1, false or an empty list.
 * toValues and fromCursor convert between items and rows. The row id that insert writes back is
 * what delete and update match on. Public methods are synchronized, so calls from several threads
 * run one at a time.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dravadex.android.info.model.InfoItem;

import java.util.ArrayList;
import java.util.Date;

public final class InfoItemDao {
	private InfoDbHelper dbHelper;
	private SQLiteDatabase database;
	private final Context context;

	/**
	 * Creates new instance of InfoItemDao.
	 * @param context
	 */
	public InfoItemDao(Context context) {
		this.context = context;
		this.dbHelper = new InfoDbHelper(this.context);
	}
	
	/**
	 * Opens database for reading and writing.
	 * @return <code>InfoItemDao</code>
	 */
	public synchronized InfoItemDao open() {
		// getWritableDatabase creates or upgrades the file through InfoDbHelper on first use, so
		// open can be slow or throw; a second call returns the helper's cached database.
		database = dbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Close database.
	 */
	public synchronized void close() {
		dbHelper.close();
		database = null;
	}
	
	/**
	 * @param item <code>InfoItem</code>
	 * @return -1 on fail
	 */
	public synchronized long insert(final InfoItem item) {
		if(database == null) return -1;
		
		final ContentValues vals = toValues(item);
		// SQLiteDatabase.insert returns -1 on failure instead of throwing, and that -1 is also
		// stored on the item as its row id.
		final long insertId = database.insert(InfoItemColumns.TABLE_NAME, null, vals);
		item.setRowId(insertId);
		return insertId;
	}

	/**
	 * Remove {@link InfoItem} from database.
	 * @param item a {@link InfoItem} object
	 * @return true on successful deletion
	 */
	public synchronized boolean delete(final InfoItem item) {
		if(database == null) return false;
		// The row is matched only by the item's row id; a row id of -1 from a failed insert
		// matches nothing, so false is returned.
		final int rows = database.delete(InfoItemColumns.TABLE_NAME, "_ID =" + item.getRowId(), null);
		return rows > 0;
	}
	
	
	/**
	 * Update {@link InfoItem} in database.
	 * @param item a {@link InfoItem} object
	 * @return true on successful update
	 */
	public synchronized boolean update(final InfoItem item) {
		if(database == null) return false;
		// Every column is rewritten from the item's current fields, including _id with its
		// existing value.
		final int rows = database.update(InfoItemColumns.TABLE_NAME, toValues(item), InfoItemColumns._ID + " = " + item.getRowId(), null);
		return rows > 0;
	}
	
	/**
	 * Get all stored {@link InfoItem}'s from database.
	 * @return ArrayList of {@link InfoItem}s
	 */
	public synchronized ArrayList getAll() {
		final ArrayList<InfoItem> records = new ArrayList<InfoItem>();
		if(database != null) {
			// No order is requested, so callers that need one must sort; InfoStore does this after
			// a sync.
			Cursor cursor = database.query(InfoItemColumns.TABLE_NAME, InfoItemColumns.PROJECTION, null, null, null, null, null);
			while(cursor.moveToNext()) {
				records.add(fromCursor(cursor));
			}
			cursor.close();
		}
		return records;
	}
	
	private static InfoItem fromCursor(final Cursor cursor) {
		final InfoItem item = new InfoItem();
		// Each column is found by name; booleans were stored as 1 or 0, and any other stored value
		// reads as false.
		item.setRowId(cursor.getLong(cursor.getColumnIndex(InfoItemColumns._ID)));
		item.setCode(cursor.getInt(cursor.getColumnIndex(InfoItemColumns.CODE)));
		item.setItemId(cursor.getString(cursor.getColumnIndex(InfoItemColumns.INFO_ID)));
		item.setTitle(cursor.getString(cursor.getColumnIndex(InfoItemColumns.TITLE)));
		item.setMessage(cursor.getString(cursor.getColumnIndex(InfoItemColumns.MESSAGE)));
		item.setActionUrl(cursor.getString(cursor.getColumnIndex(InfoItemColumns.ACTION_URL)));
		item.setActionTitle(cursor.getString(cursor.getColumnIndex(InfoItemColumns.ACTION_TITLE)));
		item.setDate(new Date(cursor.getLong(cursor.getColumnIndex(InfoItemColumns.DATE))));
		item.setImportant(cursor.getInt(cursor.getColumnIndex(InfoItemColumns.IMPORTANT)) == 1);
		item.setRead(cursor.getInt(cursor.getColumnIndex(InfoItemColumns.READ)) == 1);
		return item;
	}

	private static ContentValues toValues(final InfoItem item) {
		final ContentValues vals = new ContentValues();
		vals.put(InfoItemColumns._ID, item.getRowId());
		vals.put(InfoItemColumns.INFO_ID, item.getItemId());
		vals.put(InfoItemColumns.CODE, item.getCode());
		vals.put(InfoItemColumns.TITLE, item.getTitle());
		vals.put(InfoItemColumns.MESSAGE, item.getMessage());
		vals.put(InfoItemColumns.ACTION_URL, item.getActionUrl());
		vals.put(InfoItemColumns.ACTION_TITLE, item.getActionTitle());
		// getDate must not be null; the date is kept as epoch milliseconds, and fromCursor
		// rebuilds it with new Date(long).
		vals.put(InfoItemColumns.DATE, item.getDate().getTime());
		// SQLite has no boolean type, so true and false become 1 and 0, and fromCursor compares
		// with 1 to reverse this.
		vals.put(InfoItemColumns.IMPORTANT, item.isImportant() ? 1 : 0);
		vals.put(InfoItemColumns.READ, item.isRead() ? 1 : 0);
		return vals;
	}

}
