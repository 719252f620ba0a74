/*
 * Serves wobble files through content uris under one authority, mapping each uri either to a real
 * file or to a cache entry. Store names resolve inside the app directory, and widget ids resolve
 * to files in the app's private files directory. default.wbl maps to a fixed file, while tmp names
 * are kept by CacheManager under the kind "store". insert creates a new empty tmp entry and
 * returns its uri, which openFile and delete accept later; each access to cache entries is
 * bracketed by activityCreated and activityDestroyed on the same context.
 */
package com.dravadex.android.wobble.store;

import android.content.ClipDescription;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import unnamed.AppPaths;
import unnamed.CacheEntry;
import unnamed.CacheManager;

/**
 *  Wobble store provider. Serves wobble files of the store, the widgets, the default world and temporary entries by content uri.
 */
public class WobbleStoreProvider extends ContentProvider {
    /**
     * The uri that insert accepts to create a new temporary entry.
     */
    public static final Uri tmpUri = Uri.parse("content://com.dravadex.wobble/tmp");

    /**
     * The single MIME type reported for every file uri.
     */
    private static final String[] mimeTypes = {"application/andwobble"};

    private static final int URI_STORE = 1;
    private static final int URI_STORE_FILE = 2;
    private static final int URI_DEFAULT = 3;
    private static final int URI_WIDGET_ID = 4;
    private static final int URI_TMP = 5;
    private static final int URI_TMP_FILE = 6;

    /**
     * Maps uris to the codes above; "#" in widget/# matches only numeric segments, so
     * ContentUris.parseId in resolveFile always sees a number.
     */
    private static final UriMatcher uriMatcher;
    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.dravadex.wobble", "store", URI_STORE);
        uriMatcher.addURI("com.dravadex.wobble", "store/*", URI_STORE_FILE);
        uriMatcher.addURI("com.dravadex.wobble", "tmp", URI_TMP);
        uriMatcher.addURI("com.dravadex.wobble", "tmp/*", URI_TMP_FILE);
        uriMatcher.addURI("com.dravadex.wobble", "widget/#", URI_WIDGET_ID);
        uriMatcher.addURI("com.dravadex.wobble", "default.wbl", URI_DEFAULT);
    }

    private CacheManager cacheManager;
    private File storageDir;

    @Override
    public boolean onCreate() {
        storageDir = AppPaths.appDir;
        cacheManager = CacheManager.getInstance(getContext());
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Always reports 0 rows, whether or not anything was removed; store, widget and default
        // uris delete the resolved file when it exists.
        switch (uriMatcher.match(uri)) {
            case URI_STORE_FILE:
            case URI_WIDGET_ID:
            case URI_DEFAULT:
                File file = resolveFile(uri);
                if (file != null && file.exists()) {
                    file.delete();
                }
                break;
            case URI_TMP_FILE:
                cacheManager.activityCreated(getContext());
                CacheEntry entry = cacheManager.getEntry(uri.getLastPathSegment(), "store");
                if (entry != null) {
                    cacheManager.remove(entry);
                }
                cacheManager.activityDestroyed(getContext());
                break;
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case URI_TMP_FILE:
            case URI_STORE_FILE:
            case URI_DEFAULT:
            case URI_WIDGET_ID:
                return mimeTypes[0];
        }
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only the tmp uri creates anything; any other uri returns null.
        Uri newFileUri = null;

        switch (uriMatcher.match(uri)) {
            case URI_TMP:
                cacheManager.activityCreated(getContext());
                // The entry is written under the same kind and key that openFile and delete look up.
                String tmpName = "AndWobble" + System.currentTimeMillis() + ".wbl";
                cacheManager.putBytes(tmpName, "store", new byte[0], null);
                cacheManager.activityDestroyed(getContext());
                newFileUri = Uri.parse("content://com.dravadex.wobble/tmp/" + tmpName);
                break;
        }
        return newFileUri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only makes sure the storage directory exists; no cursor is ever returned.
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Writes no data; it only notifies observers of the uri and reports 0 rows.
        getContext().getContentResolver().notifyChange(uri, null);
        return 0;
    }

    @Override
    public String[] getStreamTypes(Uri uri, String mimeTypeFilter) {
        switch (uriMatcher.match(uri)) {
            case URI_TMP_FILE:
            case URI_STORE_FILE:
            case URI_DEFAULT:
            case URI_WIDGET_ID:
                // mimeTypeFilter is a MIME pattern such as "*/*" or "application/*"; an empty
                // filter accepts everything.
                if (TextUtils.isEmpty(mimeTypeFilter) || ClipDescription.compareMimeTypes(mimeTypes[0], mimeTypeFilter)) {
                    return mimeTypes;
                }
        }
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        final int imode;
        // Maps the mode string to descriptor flags; "r" and any unrecognised mode open read-only,
        // and only "rwt" truncates.
        if ("w".equals(mode)) {
            imode = ParcelFileDescriptor.MODE_WRITE_ONLY;
        } else if ("rw".equals(mode)) {
            imode = ParcelFileDescriptor.MODE_READ_WRITE;
        } else if ("rwt".equals(mode)) {
            imode = ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE;
        } else {
            imode = ParcelFileDescriptor.MODE_READ_ONLY;
        }

        ParcelFileDescriptor pfd = null;
        switch (uriMatcher.match(uri)) {
            case URI_STORE_FILE:
            case URI_WIDGET_ID:
            case URI_DEFAULT:
                File file = resolveFile(uri);
                // A null file falls to ContentProvider's default openFile, which throws
                // FileNotFoundException; fileInStorage returns null for a name outside the storage
                // directory.
                if (file == null) {
                    pfd = super.openFile(uri, mode);
                    break;
                }
                File parent = file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                // A missing file is created empty for any writable mode; a read-only open of a
                // missing file is left to ParcelFileDescriptor.open, which fails.
                if (!file.exists() && imode != ParcelFileDescriptor.MODE_READ_ONLY) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        throw new FileNotFoundException(e.getMessage());
                    }
                }
                pfd = ParcelFileDescriptor.open(file, imode);
                break;
            case URI_TMP_FILE:
                cacheManager.activityCreated(getContext());
                CacheEntry entry = cacheManager.getEntry(uri.getLastPathSegment(), "store");
                // Reading a tmp name that has no entry fails, while writing to one first creates
                // an empty entry under that name, so a writer may use a name that insert never
                // returned.
                if (entry == null && imode == ParcelFileDescriptor.MODE_READ_ONLY) {
                    cacheManager.activityDestroyed(getContext());
                    throw new FileNotFoundException();
                }
                if (entry == null) {
                    entry = cacheManager.putBytes(uri.getLastPathSegment(), "store", new byte[0], null);
                }
                // The cache is released before the descriptor is opened on the entry's path.
                cacheManager.activityDestroyed(getContext());
                pfd = ParcelFileDescriptor.open(new File(entry.getPath()), imode);
                break;
            default:
                pfd = super.openFile(uri, mode);
        }
        return pfd;
    }

    private File resolveFile(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case URI_STORE_FILE:
                // Drops the leading "/store" from the path, e.g. "/store/a.wbl" becomes "/a.wbl",
                // which File then resolves under storageDir.
                return fileInStorage(uri.getPath().substring(6));
            case URI_WIDGET_ID:
                // Widget files are named by their numeric id, e.g. widget/7 maps to widget_7.wbl
                // in the private files directory.
                return new File(getContext().getFilesDir() + "/widget_" + ContentUris.parseId(uri) + ".wbl");
            case URI_DEFAULT:
                return AppPaths.defaultFile;
        }
        return null;
    }

    /**
     * Returns the file only when its canonical path lies under the canonical storage directory; a
     * name whose ".." segments or links lead elsewhere gives null, and so does any IOException.
     * The separator is appended so that a sibling directory such as appDir2 does not pass the
     * prefix check.
     */
    private File fileInStorage(String name) {
        File file = new File(storageDir, name);
        try {
            String base = storageDir.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            if (file.getCanonicalPath().startsWith(prefix)) {
                return file;
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
