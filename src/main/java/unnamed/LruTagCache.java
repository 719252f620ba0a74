/*
 * Access-ordered map that evicts its least recently used entry once a put pushes the size past
 * 500.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

final class LruTagCache extends LinkedHashMap {
    final LibraryDbHelper helper;

    LruTagCache(LibraryDbHelper helper) {
        super(32, 0.75f, true);
        this.helper = helper;
    }

    @Override
    protected final boolean removeEldestEntry(Map.Entry entry) {
        return size() > 500;
    }
}
