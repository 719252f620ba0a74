/*
 * Turns a byte count into a short size string in B, kB or MB.
 */
package unnamed;

public final class ByteFormatter {
    static StringBuilder builder = new StringBuilder();

    public static String formatSize(long bytes) {
        return formatSize(bytes, "");
    }

    public static String formatSize(long bytes, String defaultValue) {

        // A count of zero or less returns defaultValue, which is empty for the one-argument form.
        if(bytes > 0L) {
            if(bytes < 1024L) {
                defaultValue = String.format("%d B", new Object[]{Long.valueOf(bytes)});
            } else if(bytes < 1048576L) {
                // Kilobytes are truncated: 1536 gives "1 kB".
                defaultValue = String.format("%d kB", new Object[]{Long.valueOf(bytes / 1024L)});
            } else if(bytes < 10485760L) {
                // From 1 MB up to 10 MB two decimals are shown, e.g. 1572864 gives "1.50 MB";
                // above that whole megabytes are shown, e.g. 15728640 gives "15 MB".
                defaultValue = String.format("%.2f MB", new Object[]{Float.valueOf((float)bytes / 1048576.0F)});
            } else {
                defaultValue = String.format("%d MB", new Object[]{Long.valueOf(bytes / 1048576L)});
            }
        }

        return defaultValue;
    }
}
