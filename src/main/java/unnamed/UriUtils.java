package unnamed;

import android.net.Uri;

import java.io.File;

public final class UriUtils {
     public static boolean isFileUri(Uri uri) {
        // A Uri with no scheme counts as a file Uri. A null Uri does not.
        return uri != null && (uri.getScheme() == null || uri.getScheme().startsWith("file"));
    }

    public static boolean isHttpUri(Uri uri) {
        return uri != null && uri.getScheme() != null && uri.getScheme().startsWith("http");
    }

    public static boolean isWobbleContentUri(Uri uri) {
        return uri != null && uri.getScheme() != null && uri.getScheme().startsWith("content") && "com.dravadex.wobble".equals(uri.getAuthority());
    }

    /**
     * True for a file Uri whose path can be written to, or for any content Uri under the
     * com.dravadex.wobble authority.
     */
    public static boolean isWritableUri(Uri uri) {
        return ((uri != null) && "file".equals(uri.getScheme())) && (new File(uri.getPath())).canWrite() || isWobbleContentUri(uri);
    }
    
}
