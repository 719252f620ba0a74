/*
 * Filename filter that accepts names ending in .wbl, case-sensitive, whatever the directory;
 * LoadEntry uses it to look for saved files.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class WblFileFilter
    implements FilenameFilter
{
    final LoadEntry entry;

    WblFileFilter(LoadEntry loadentry)
    {
        entry = loadentry;
    }

    @Override
    public final boolean accept(File file, String s)
    {
        return s.endsWith(".wbl");
    }
}
