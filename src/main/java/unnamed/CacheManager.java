/*
 * Keeps cached content under string keys plus an optional kind. Each item is stored either as a
 * temp file in an external or internal cache directory or as in-memory bytes, with a CacheDatabase
 * record in every case. Lookups go through the database while holding its lock, and they evict
 * records that have expired or whose file has gone. Old items are removed by a cleanup pass that a
 * background thread runs after the first creation. Instances come from a static factory that reads
 * storageMode at creation time.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

public final class CacheManager extends ContextService {
	static ContextServiceFactory factory = new CacheManagerFactory();

	public static CacheManager getInstance(Context context) {
		// Set before asking the factory, because CacheManagerFactory reads this field when it
		// builds a new instance.
		storageMode = DefaultMode;
		return (CacheManager)factory.getService(context);
	}
	
	public CacheManager(Context context, int mode) {
		super(context);
		this.mode = mode;
	}
	
	@Override
	protected void onFirstCreate(Context context) {
		super.onFirstCreate(context);
		
		// Only runs while storage is still null, so the database, the directory paths and the
		// cleanup thread are each set up just once per instance.
		if(storage == null) {
			storage = new CacheDatabase(context.getApplicationContext());
			
			// Only the default mode gets an external directory; other modes leave externalDir null
			// and work in internalDir alone.
			if(mode == DefaultMode) {
				externalDir = Environment.getExternalStorageDirectory().toString() + context.getString(AndroidUtils.getResourceId(context, "string", "app_dir")) + "/.cache";
			}
			internalDir = context.getCacheDir().toString() + "/.cache";
			
			// only do this once
			new CleanupThread(this).start();
		}
	}
	
	@Override
	protected void onLastDestroy(Context context) {
		super.onLastDestroy(context);
		
		storage.closeDatabase();
	}
	
	private static final int DefaultMode = 0; 
	private static final int InMemoryMode = 2;
	// mode handed to the instance the factory creates
	static int storageMode;
	private CacheDatabase storage;
	private String externalDir, internalDir;
	private int mode = DefaultMode;
	
	/**
	 * Writable only when the media is mounted and the storage root itself accepts writes; a
	 * mounted but read-only volume gives false.
	 */
	private static boolean isExternalWritable() {
		boolean externalWritable = false;
		
		String state = Environment.getExternalStorageState();
		
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			externalWritable = Environment.getExternalStorageDirectory().canWrite();
		}
		
		return externalWritable;
	}

	public static Date getDefaultExpiry() {
		// Fourteen days ahead; 1000L keeps the product in long arithmetic, giving 1,209,600,000
		// ms.
		return new Date(System.currentTimeMillis() + (1000L * 60 * 60 * 24 * 14));
	}
	
	/**
	 * The record carries data but no path, so CacheEntry.openStream reads it from memory. A null
	 * expiry becomes one day, which is 86,400,000 ms.
	 */
	public final CacheEntry putInMemory(String key, String kind, byte[] data, Date expiry) {
		CacheEntry entry = new CacheEntry();
		entry.key = key;
		entry.kind = kind;
		entry.data = data;
		entry.size = data.length;
		entry.expiry = expiry == null ? new Date(System.currentTimeMillis() + (1000L * 60 * 60 * 24)) : expiry;
		storage.insert(entry);
		return entry;
	}
	
	public final CacheEntry putBytes(String key, String kind, byte[] data, Date expiry) {
		CacheEntry entry;
		
		if(mode == InMemoryMode) {
			return putInMemory(key, kind, data, expiry);
		}
		
		// The choice of directory is made again on every call, so entries written while external
		// storage is unmounted end up in internalDir.
		String dirStr = mode == DefaultMode && isExternalWritable() ? externalDir : internalDir;
		
		try {
			File dir = new File(dirStr);
			if(!dir.exists()) {
				dir.mkdirs();
			}
			// A temp file prefixed with the key's hash gives each write its own file, so repeated
			// puts of one key never overwrite each other.
			File file = File.createTempFile(String.valueOf(key.hashCode()), null, dir);
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(data);
			fos.close();
			entry = new CacheEntry();
			entry.onDisk = true;
			entry.key = key;
			entry.kind = kind;
			entry.path = file.getAbsolutePath();
			entry.size = data.length;
			entry.expiry = expiry == null ? new Date(System.currentTimeMillis() + (1000L * 60 * 60 * 24)) : expiry;
			storage.insert(entry);
		}
		catch(IOException io) {
			ExceptionReporter.reportException(io);
			Log.e("CacheManager", io.getMessage(), io);
			// The failure is reported and logged, and callers get null instead of an exception.
			entry = null;
		}
		
		return entry;
	}
	
	/**
	 * Unlike putBytes, this lets IOException propagate and stores the kind as null, so lookups
	 * with kind null will match it.
	 */
	public final CacheEntry put(String key, InputStream input, Date expiry, CopyProgressListener listener) throws IOException {
		CacheEntry entry;
		
		if(mode == InMemoryMode) {
			ByteArrayOutputStream ms = new ByteArrayOutputStream();
			StreamCopier.copy(input, ms, listener);
			return putInMemory(key, null, ms.toByteArray(), expiry);
		}
		
		String dirStr = mode == DefaultMode && isExternalWritable() ? externalDir : internalDir;
		File dir = new File(dirStr);
		if(!dir.exists()) {
			dir.mkdirs();
		}
		File file = File.createTempFile(String.valueOf(key.hashCode()), null, dir);
		FileOutputStream fos = new FileOutputStream(file);
		long size = StreamCopier.copy(input, fos, listener);
		// A negative count from StreamCopier.copy is treated as failure, and no record is stored.
		if(size < 0) {
			entry = null;
		}
		else {
			entry = new CacheEntry();
			entry.onDisk = true;
			entry.key = key;
			entry.kind = null;
			entry.path = file.getAbsolutePath();
			entry.size = size;
			entry.expiry = expiry == null ? new Date(System.currentTimeMillis() + (1000L * 60 * 60 * 24)) : expiry;
			storage.insert(entry);
		}
		
		return entry;
	}
	
	/**
	 * Each file is deleted together with its record, found by absolute path. Cancellation is
	 * checked after every file, so a cancel leaves the remaining files and records untouched.
	 */
	public final void clear(CopyProgressListener listener) {
		if(mode == DefaultMode && isExternalWritable()) {
			File dir = new File(externalDir);
			if(dir.exists()) {
				for(File file : dir.listFiles()) {
					if (file.isFile()) {
						file.delete();
						storage.deleteByUrl(file.getAbsolutePath());
					}
					if (listener.isCancelled()) {
						return;
					}
				}
			}
		}
		if(mode != InMemoryMode) {
			File dir = new File(internalDir);
			if(dir.exists()) {
				for(File file : dir.listFiles()) {
					if (file.isFile()) {
						file.delete();
						storage.deleteByUrl(file.getAbsolutePath());
					}
					if (listener.isCancelled()) {
						return;
					}
				}
			}
		}
	}
	
	/**
	 * Adds up the file lengths in the cache directories. In-memory entries and subdirectories are
	 * not counted.
	 */
	public long getCacheSize() {
		long size = 0;

		if(mode == DefaultMode && isExternalWritable()) {
			File dir = new File(externalDir);
			if(dir.exists()) {
				for(File file : dir.listFiles()) {
					if (file.isFile()) {
						size += file.length();
					}
				}
			}
		}
		if(mode != InMemoryMode) {
			File dir = new File(internalDir);
			if(dir.exists()) {
				for(File file : dir.listFiles()) {
					if (file.isFile()) {
						size += file.length();
					}
				}
			}
		}

		return size;
	}
	
	/**
	 * Only the first record that matches is considered. If it has expired or its file is gone,
	 * both the record and the file are removed and null is returned, so a lookup can also evict.
	 */
	public final CacheEntry getEntry(String key, String kind) {
		Date now = new Date();
		synchronized(storage) {
				List<CacheEntry> result = storage.find(key, kind);
				if (result.size() > 0) {
					CacheEntry entry = result.get(0);
					if(now.after(entry.expiry) || !entry.isValid()) {
						storage.deleteById(entry.entryId);
						entry.delete();
						entry = null;
					}
					return entry;
				}		
		}

		return null;
	}

	public final void remove(CacheEntry entry) {
		synchronized(storage) {
				storage.deleteById(entry.entryId);
				entry.delete();
		}
	}

	/**
	 * Runs in two passes: first records whose expiry has passed, then any file last modified more
	 * than 30 days ago, even if its record has not expired yet. For example, a file written 31
	 * days ago with a 60-day expiry is still deleted. The second pass does not hold the storage
	 * lock.
	 */
	final void cleanup() {
		synchronized(storage) {
				for(CacheEntry entry : storage.getExpired()) {
					storage.deleteById(entry.entryId);
					entry.delete();
				}
		}

		// delete cached files older than the limit
		long now = System.currentTimeMillis();
		// about one month
		long safeExpiry = now - (1000L * 60 * 60 * 24 * 30);
		if(mode == DefaultMode && isExternalWritable()) {
			File dir = new File(externalDir);
			if(dir.exists()) {
				for(File file : dir.listFiles()) {
					if (file.isFile() && file.lastModified() < safeExpiry) {
						storage.deleteByUrl(file.getAbsolutePath());
						file.delete();
					}
				}
			}
		}
		if(mode != InMemoryMode) {
			File dir = new File(internalDir);
			if(dir.exists()) {
				for(File file : dir.listFiles()) {
					if (file.isFile() && file.lastModified() < safeExpiry) {
						storage.deleteByUrl(file.getAbsolutePath());
						file.delete();
					}
				}
			}
		}
	}
    
    /**
     * Reserves an empty file and registers it under its own file name with kind "custom". Size is
     * -1 because nothing has been written yet, and the entry expires after one day.
     */
    public final Uri createFileUri(String prefix, String suffix) {
    	Uri result = null;
    	String dirStr = mode == DefaultMode && isExternalWritable() ? externalDir : internalDir;
    	
		try {
			File dir = new File(dirStr);
			if(!dir.exists()) {
				dir.mkdirs();
			}
			File file = File.createTempFile(prefix, suffix, dir);
			CacheEntry entry = new CacheEntry();
			entry.onDisk = true;
			entry.key = file.getName();
			entry.kind = "custom";
			// Stored as an absolute path, like putBytes and put, so lookups and cleanup find the file.
			entry.path = file.getAbsolutePath();
			entry.size = -1;
			entry.expiry = new Date(System.currentTimeMillis() + (1000L * 60 * 60 * 24));
			storage.insert(entry);
			result = Uri.fromFile(file);
		}
		catch(IOException io) {
			ExceptionReporter.reportException(io);
			Log.e("CacheManager", io.getMessage(), io);
		}
    	
    	return result;
    }
}
