/*
 * Names the info_item table and its columns in one place, shared by the table definition, the
 * DAO's queries and its ContentValues; PROJECTION lists the columns getAll fetches.
 */
package unnamed;

import android.provider.BaseColumns;

/**
 * Info item columns name storage.
 */
public final class InfoItemColumns implements BaseColumns {

	/**
	 * The cursor reads look columns up by name, so the order of this list does not matter to them.
	 */
	public static final String[] PROJECTION = {
		"_ID",
		InfoItemColumns.CODE,
		InfoItemColumns.INFO_ID,
		InfoItemColumns.TITLE,
		InfoItemColumns.MESSAGE,
		InfoItemColumns.ACTION_URL,
		InfoItemColumns.ACTION_TITLE,
		InfoItemColumns.DATE,
		InfoItemColumns.IMPORTANT,
		InfoItemColumns.READ
	};
	
	public static final String TABLE_NAME 	= 	"info_item";
	public static final String INFO_ID 		= 	"info_id";
	public static final String TITLE 		= 	"title";
	public static final String MESSAGE 		= 	"message";
	public static final String ACTION_URL	= 	"action_url";
	public static final String ACTION_TITLE	= 	"action_title";
	public static final String CODE 		= 	"code";
	public static final String DATE 		= 	"date";
	public static final String IMPORTANT 	= 	"important";
	public static final String READ 		= 	"read";
	

}
