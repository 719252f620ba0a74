/*
 * Holds one cached item, either as bytes in memory or as a file at path. When a path is set,
 * streams, validity and deletion all work on that file; otherwise they fall back to the in-memory
 * bytes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Date;

public final class CacheEntry {
    long entryId;

	String key;
	String kind;
	String path;
	long size;
	Date expiry;
	byte[] data;
    public boolean onDisk;

	/**
	 * A set path takes precedence, so a disk entry is read from its file even if data is also set.
	 */
	public final InputStream openStream() throws FileNotFoundException {
		return path == null ? new ByteArrayInputStream(data) : new FileInputStream(path);
	}

    /**
     * Clearing path afterwards keeps a second call from touching the file again.
     */
    final void delete() {
    	if(path != null) {
    		File file = new File(path);
    		file.delete();
			path = null;
    	}
    }

    /**
     * Memory entries, which have no path, always count as valid.
     */
    public final boolean isValid() {
    	return path == null || new File(path).exists();
    }

	public final byte[] getBytes() {
		return data;
	}

	public final long getSize() {
		return size;
	}
	
	public final String getPath() {
		return path;
	}
}
