/*
 * Lets directory listings include only names ending in .wbl; the check is case-sensitive and does
 * not consult the owner.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class WblNameFilter implements FilenameFilter {

    final EntryAdapter owner;

    public final boolean accept(File dir, String name) {
        return name.endsWith(".wbl");
    }

    WblNameFilter(EntryAdapter entryAdapter) {
        super();
        owner = entryAdapter;
    }
}
