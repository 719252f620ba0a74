/*
 * Saves a WobbleWorld as a PNG image with named text chunks that hold its XML description, title,
 * software name and format version, and loads it back from a content Uri. writeTo encodes the
 * image in memory and copies it to a stream together with the chunks, while save writes the PNG to
 * a file and then adds the chunks in place. Entry is a small parcelable summary of a stored file,
 * built by readEntry.
 */
package com.dravadex.android.wobble.store;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.dravadex.android.wobble.model.WobbleWorld;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

import unnamed.BitmapLoader;
import unnamed.ChunkFileIO;
import unnamed.ExifEntryParcelCreator;
import unnamed.ExceptionReporter;
import unnamed.WorldXml;

/**
 * Reads and stores the world state as chunks in image files.
 */
public final class ExifStore extends WorldXml {

	public static int FORMAT_VERSION = 1;
	
	public static String SOFTWARE_NAME = "AndWobble2";
	
	public static void writeTo(WobbleWorld world, OutputStream out) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// PNG is lossless, so the encoder ignores the quality argument 0.
		world.bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
		
		Map<String, String> chunks = new HashMap<String, String>();
		try {
			chunks.put("DESCRIPTION", toXml(world));
			chunks.put("TITLE", world.title);
			chunks.put("SOFTWARE", SOFTWARE_NAME);
			chunks.put("VERSION", String.valueOf(FORMAT_VERSION));
		} catch (Exception e) {
			e.printStackTrace();
			throw new IOException(e.getMessage());
		}
		
		ChunkFileIO.copyChunks(new ByteArrayInputStream(bos.toByteArray()), out, chunks);
	}
	
	private static synchronized void saveToFile(WobbleWorld world, File out) throws IOException {
		
		Map<String, String> chunks = new HashMap<String, String>();
		try {
			chunks.put("DESCRIPTION", toXml(world));
			chunks.put("TITLE", world.title);
			chunks.put("SOFTWARE", SOFTWARE_NAME);
			chunks.put("VERSION", String.valueOf(FORMAT_VERSION));
		} catch (Exception e) {
			e.printStackTrace();
			throw new IOException(e.getMessage());
		}
		
		FileOutputStream fileOut = new FileOutputStream(out);
		// The lock lasts until fileOut.close releases it, so the pixels are written under the lock
		// but the chunks are added afterwards without it.
		fileOut.getChannel().lock();
		try {
			world.bitmap.compress(Bitmap.CompressFormat.PNG, 0, fileOut);
		} finally {
			fileOut.close();
		}
		ChunkFileIO.updateFile(out, chunks);
	}

	public static void save(WobbleWorld data, File out) throws IOException {
		saveToFile(data, out);
	}
	
	/**
	 * SneakyThrows lets the checked exceptions thrown below leave the method without a throws
	 * clause.
	 */
	@SneakyThrows
	public static synchronized void load(ContentResolver resolver, Uri uri, WobbleWorld data) {
		// Both Uris point at the loaded file, so the output goes back to the source.
		data.sourceUri = uri;
		data.outputUri = uri;
		Bitmap bitmap = BitmapLoader.loadBitmap(resolver, uri);
		
		Map<String, String> chunks = ChunkFileIO.readChunks(resolver.openInputStream(uri));
		try {
			fromXml(chunks.get("DESCRIPTION"), data, bitmap);
		} catch (FileNotFoundException e) {
			throw e;
		} catch (Exception e) {
			ExceptionReporter.reportException(e);
			throw new IOException(e.getMessage());
		}
		if (chunks.containsKey("VERSION")) {
			// VERSION 2 read against FORMAT_VERSION 1 gives true; a file without VERSION leaves
			// the flag as it was.
			data.legacy = Integer.parseInt(chunks.get("VERSION")) > FORMAT_VERSION;
		}
	}

	public static boolean deleteEntry(Entry entry) {
		return new File(entry.uri.getEncodedPath()).delete();
	}

	public static Entry readEntry(ContentResolver resolver, File newFile) {
		return readEntryFromUri(resolver, Uri.fromFile(newFile));
	}

	private static synchronized Entry readEntryFromUri(ContentResolver resolver, Uri uri) {
		Entry entry = new Entry();
		entry.uri = uri;
		try {
			Map<String, String> chunks = ChunkFileIO.readChunks(resolver.openInputStream(uri));
			entry.title = chunks.get("TITLE");
		} catch (IOException e) {
			// The FileNotFoundException from openInputStream is also an IOException, so a missing
			// file yields an entry marked unreadable with a null title.
			entry.unreadable = true;
		}
		return entry;
	}

	public static class Entry implements Parcelable {

		public long lastModified;
		
		public Uri uri;
		
		public String title;
		
		public boolean unreadable;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// This write order must match the read order in ExifEntryParcelCreator; a null Uri is
			// written as a null string.
			dest.writeLong(lastModified);
			dest.writeString(title);
			dest.writeString(uri == null ? null : uri.toString());
			dest.writeByte(unreadable ? (byte)1 : (byte)0);
		}

		public static final Parcelable.Creator CREATOR = new ExifEntryParcelCreator();

		public Entry() {
		}
		
	}

}
