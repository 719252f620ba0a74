/*
 * Stores an RSS item's title, link, description, author and publication date, filled through
 * setters and written to a Parcel in that order, with RssItemCreator as CREATOR.
 */
package com.dravadex.android.utils.rss;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import unnamed.RssItemCreator;

/**
 * Single item of an RSS feed.
 */
public class RssItem implements Parcelable {

	public static final Parcelable.Creator CREATOR = new RssItemCreator();
	private String title;
	private String link;
	private String description;
	private String author;
	private Date pubDate;

	public final void setPubDate(Date pubDate) {
		this.pubDate = pubDate;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setLink(String link) {
		this.link = link;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final void setAuthor(String author) {
		this.author = author;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(link);
		dest.writeString(description);
		dest.writeString(author);
		// -1 marks a missing date, so a real date one millisecond before the epoch is written the
		// same way.
		dest.writeLong(pubDate == null ? -1 : pubDate.getTime());
	}
}
