/*
 * Holds one info message and moves it between three forms: a JSON object read by load(JSONObject),
 * flat SharedPreferences keys handled by save and load(prefs, key), and a Parcel written by
 * writeToParcel with InfoItemCreator as CREATOR. The preference and parcel forms carry the same
 * nine fields in the same order. JSON carries no read flag, so items parsed from it start unread.
 * rowId is in none of these forms and is set only through setRowId.
 */
package com.dravadex.android.info.model;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.InfoItemCreator;

public class InfoItem implements Parcelable {

	private String actionTitle;
	private String title;
	/**
	 * The defaults -1, "" and the current time apply only to the no-arg constructor; both loaders
	 * overwrite code and itemId, using 0 and null when the preference keys are absent.
	 */
	private int code = -1;
	private String itemId = "";
	private Date date = new Date();
	private boolean important;
	private boolean read;
	private String message;
	private String actionUrl;
	private Long rowId;

	public static final Parcelable.Creator CREATOR = new InfoItemCreator();

	public InfoItem() {
	}
	
	/** Loads info item from shared preferences. */
	public static InfoItem load(SharedPreferences prefs, String key) {
		// Each value sits under key plus a suffix, e.g. key "msg" reads "msg_code", "msg_title"
		// and so on; missing keys give 0, false or null, and a missing date gives the current
		// time.
		InfoItem info = new InfoItem();
		info.code = prefs.getInt(key + "_code", 0);
		info.important = prefs.getBoolean(key + "_important", false);
		info.read = prefs.getBoolean(key + "_read", false);
		info.itemId = prefs.getString(key + "_id", null);
		info.title = prefs.getString(key + "_title", null);
		info.message = prefs.getString(key + "_message", null);
		info.actionUrl = prefs.getString(key + "_actionUrl", null);
		info.actionTitle = prefs.getString(key + "_actionTitle", null);
		info.date = new Date(prefs.getLong(key + "_date", System.currentTimeMillis()));
		return info;
	}

	/** Loads info item from json object. */
	public static InfoItem load(JSONObject json) throws JSONException {
		// id, title and message use getString and throw JSONException when absent; the other
		// fields are guarded by has(), and date is read as milliseconds since the epoch.
		InfoItem info = new InfoItem();
		info.itemId = json.getString("id");
		info.date = json.has("date") ? new Date(json.getLong("date")) : new Date();
		info.code = json.has("code") ? json.getInt("code") : 0;
		info.important = json.has("important") ? json.getBoolean("important") : false;
		info.title = json.getString("title");
		info.message = json.getString("message");
		info.actionUrl = json.has("actionUrl") ? json.getString("actionUrl") : null;
		info.actionTitle = json.has("actionTitle") ? json.getString("actionTitle") : null;
		return info;
	}
	
	/** Persists info item into shared preferences. */
	public static void save(SharedPreferences.Editor editor, String key, InfoItem info) {
		// Uses the same key-suffix scheme as load but does not commit, so the caller must commit
		// or apply the editor. A null string removes its key, which load then reads back as null.
		// date must be non-null.
		editor.putInt(key + "_code", info.code);
		editor.putBoolean(key + "_important", info.important);
		editor.putBoolean(key + "_read", info.read);
		editor.putString(key + "_id", info.itemId);
		editor.putString(key + "_title", info.title);
		editor.putString(key + "_message", info.message);
		editor.putString(key + "_actionUrl", info.actionUrl);
		editor.putString(key + "_actionTitle", info.actionTitle);
		editor.putLong(key + "_date", info.date.getTime());
	}

	public final Long getRowId() {
		return rowId;
	}

	public final void setRowId(Long rowId) {
		this.rowId = rowId;
	}

	public final int getCode() {
		return code;
	}

	public final Date getDate() {
		return date;
	}

	public final String getItemId() {
		return itemId;
	}

	public final boolean isImportant() {
		return important;
	}

	public final boolean isRead() {
		return read;
	}

	public final String getTitle() {
		return title;
	}

	public final String getMessage() {
		return message;
	}

	public final String getActionUrl() {
		return actionUrl;
	}

	public final String getActionTitle() {
		return actionTitle;
	}

	public final void setRead(boolean read) {
		this.read = read;
	}

	public final void setCode(int code) {
		this.code = code;
	}

	public final void setDate(Date date) {
		this.date = date;
	}

	public final void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public final void setImportant(boolean important) {
		this.important = important;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	public final void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}

	public final void setActionTitle(String actionTitle) {
		this.actionTitle = actionTitle;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Booleans are written as 1 or 0 ints, and a reader must take the values back in exactly
		// this order; rowId is not written.
		dest.writeInt(code);
		dest.writeInt(important ? 1 : 0);
		dest.writeInt(read ? 1 : 0);
		dest.writeString(itemId);
		dest.writeString(title);
		dest.writeString(message);
		dest.writeString(actionUrl);
		dest.writeString(actionTitle);
		dest.writeLong(date.getTime());
	}
}
