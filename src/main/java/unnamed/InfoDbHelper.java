/*
 * Creates and versions the SQLite file that holds info items in one table, whose columns are named
 * by InfoItemColumns. SQLiteOpenHelper calls onCreate when the file is first opened and onUpgrade
 * when DATABASE_VERSION exceeds the stored version; upgrading drops the table and rebuilds it
 * empty.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Helper class for info records database.
 */
public final class InfoDbHelper extends SQLiteOpenHelper {
	
	private static final String DATABASE_NAME = "dravadex_info_db";
	/**
	 * Raising this number makes onUpgrade run on the next open, which wipes every stored item.
	 */
	private static final int DATABASE_VERSION = 1;
	
    /**
     * SQLite treats column names case-insensitively, so the "_ID" used elsewhere selects this
     * "_id" key.
     */
    private static final String DATABASE_CREATE = "CREATE TABLE "+ InfoItemColumns.TABLE_NAME +" ("+
    		"_id INTEGER PRIMARY KEY, "+
    		InfoItemColumns.INFO_ID +" TEXT, "+
    		InfoItemColumns.CODE +" INTEGER, "+
    		InfoItemColumns.TITLE +" TEXT, "+
    		InfoItemColumns.MESSAGE +" TEXT, "+
    		InfoItemColumns.ACTION_URL +" TEXT, "+
    		InfoItemColumns.ACTION_TITLE +" TEXT, "+
    		InfoItemColumns.DATE +" INTEGER, "+
    		InfoItemColumns.IMPORTANT +" INTEGER, "+
    		InfoItemColumns.READ +" INTEGER"+
		");";
    

	/** Creates new instance of InfoDbHelper. */
	InfoDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public final void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE);
	}
	

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w("DbHelper", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS " + InfoItemColumns.TABLE_NAME);
		onCreate(db);
	}

}
