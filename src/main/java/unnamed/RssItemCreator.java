/*
 * Rebuilds RssItem objects from a parcel in a fixed order: title, link, description, author, then
 * publication time as a long. Reading in any other order assigns values to the wrong fields.
 */
package unnamed;

import android.os.Parcel;

import com.dravadex.android.utils.rss.RssItem;

import java.util.Date;

public final class RssItemCreator
    implements android.os.Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return readRssItem(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return createRssItemArray(size);
    }

    private static RssItem readRssItem(Parcel parcel)
    {
        RssItem rssitem = new RssItem();
        rssitem.setTitle(parcel.readString());
        rssitem.setLink(parcel.readString());
        rssitem.setDescription(parcel.readString());
        rssitem.setAuthor(parcel.readString());
        long time = parcel.readLong();
        Date date;
        // A negative time marks a missing date and gives null. Zero or more is taken as
        // milliseconds for Date, so 0 becomes the epoch instant.
        if(time < 0L)
            date = null;
        else
            date = new Date(time);
        rssitem.setPubDate(date);
        return rssitem;
    }

    private static RssItem[] createRssItemArray(int size)
    {
        return new RssItem[size];
    }
}
