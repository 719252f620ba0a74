package unnamed;

import java.util.HashMap;

/**
 * The answer to an add-file request: the new file, the URL to post its uploads to and the form
 * fields of each upload (the .wbl, its preview and its thumbnail); the maps are not filled in here.
 */
public final class UploadTarget {
    public LibraryFile file;
    public String uploadUrl;
    /**
     * Raw HashMaps with untyped keys and values, so readers must cast.
     */
    public HashMap fileFields;
    public HashMap previewFields;
    public HashMap thumbFields;
}
