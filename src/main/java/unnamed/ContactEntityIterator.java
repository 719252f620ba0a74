/*
 * Builds one Entity per raw contact from a cursor over raw-contact rows joined with their data
 * rows, which must be grouped by the raw contact's _id. a reads the contact-level columns of the
 * current row into the entity's values. It then adds each row's data columns as a sub-value under
 * the contacts Data URI until the _id changes. It leaves the cursor on the first row of the next
 * contact, or past the last row, so the next call continues from there.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Entity;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.provider.ContactsContract;

import com.mobclix.android.sdk.MobclixContactsCursorEntityIterator;
import com.mobclix.android.sdk.MobclixContactsSdk5;

public final class ContactEntityIterator extends MobclixContactsCursorEntityIterator
{
    /**
     * The nineteen generic data and data-sync columns copied as they are from each data row.
     */
    private static final String[] dataColumns = { "data1", "data2", "data3", "data4", "data5", "data6", "data7", "data8", "data9", "data10", "data11", "data12", "data13", "data14", "data15", "data_sync1", "data_sync2", "data_sync3", "data_sync4" };

    public ContactEntityIterator(Cursor paramCursor)
    {
      super(paramCursor);
    }

    public final Entity a(Cursor paramCursor)
    {
      // Precondition: the cursor is on the first row of a raw contact.
      int i = paramCursor.getColumnIndexOrThrow("_id");
      long l = paramCursor.getLong(i);
      ContentValues localContentValues1 = new ContentValues();
      MobclixContactsSdk5.a(paramCursor, localContentValues1, "account_name");
      MobclixContactsSdk5.a(paramCursor, localContentValues1, "account_type");
      MobclixContactsSdk5.b(paramCursor, localContentValues1, "_id");
      MobclixContactsSdk5.b(paramCursor, localContentValues1, "dirty");
      MobclixContactsSdk5.b(paramCursor, localContentValues1, "version");
      MobclixContactsSdk5.a(paramCursor, localContentValues1, "sourceid");
      MobclixContactsSdk5.a(paramCursor, localContentValues1, "sync1");
      MobclixContactsSdk5.a(paramCursor, localContentValues1, "sync2");
      MobclixContactsSdk5.a(paramCursor, localContentValues1, "sync3");
      MobclixContactsSdk5.a(paramCursor, localContentValues1, "sync4");
      MobclixContactsSdk5.b(paramCursor, localContentValues1, "deleted");
      MobclixContactsSdk5.b(paramCursor, localContentValues1, "contact_id");
      MobclixContactsSdk5.b(paramCursor, localContentValues1, "starred");
      MobclixContactsSdk5.c(paramCursor, localContentValues1, "is_restricted");
      Entity localEntity = new Entity(localContentValues1);
      // One data row per iteration while the cursor stays on the same raw contact
      while (l == paramCursor.getLong(i))
      {
        // The first pass always matches, so every entity gets at least one data row. Example: rows
        // with _id 7, 7 and 9 give an entity for 7 with two sub-values and leave the cursor on the
        // row with 9.
        ContentValues localContentValues2 = new ContentValues();
        int j = paramCursor.getColumnIndexOrThrow("data_id");
        // The data row's own id is stored under "_id", separate from the contact's _id in the
        // entity values.
        localContentValues2.put("_id", Long.valueOf(paramCursor.getLong(j)));
        MobclixContactsSdk5.a(paramCursor, localContentValues2, "res_package");
        MobclixContactsSdk5.a(paramCursor, localContentValues2, "mimetype");
        MobclixContactsSdk5.b(paramCursor, localContentValues2, "is_primary");
        MobclixContactsSdk5.b(paramCursor, localContentValues2, "is_super_primary");
        MobclixContactsSdk5.b(paramCursor, localContentValues2, "data_version");
        MobclixContactsSdk5.a(paramCursor, localContentValues2, "group_sourceid");
        MobclixContactsSdk5.a(paramCursor, localContentValues2, "data_version");
        for (String str : dataColumns)
        {
          int k = paramCursor.getColumnIndexOrThrow(str);
          // Null columns are left out rather than stored as null.
          if (!paramCursor.isNull(k))
          {
            try
            {
              // When a column can't be read as text, getString throws SQLiteException and the raw
              // bytes are stored instead.
              localContentValues2.put(str, paramCursor.getString(k));
            }
            catch (SQLiteException localSQLiteException)
            {
              localContentValues2.put(str, paramCursor.getBlob(k));
            }
          }
        }
        localEntity.addSubValue(ContactsContract.Data.CONTENT_URI, localContentValues2);
        // At the end of the cursor the entity is returned with the cursor past the last row.
        if (!paramCursor.moveToNext())
          return localEntity;
      }
      return localEntity;
    }
}
