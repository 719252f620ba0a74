package unnamed;

import com.dravadex.android.info.model.InfoItem;

import java.util.Comparator;

// Compares two InfoItems by date, delegating to InfoItem.getDate().
final class InfoItemComparator implements Comparator {
    /**
     * Used only by compareItems, which is static, so this field is never read during comparison.
     */
    final InfoStore store;

    InfoItemComparator(InfoStore store) {
        this.store = store;
    }

    // Adapter allowing InfoItemComparator to be used as a Comparator for InfoItem objects
    @Override
    public final int compare(Object a, Object b) {
        return compareItems((InfoItem) a, (InfoItem) b);
    }

    /**
     * Sorts ascending by date; a null date on the first item throws NullPointerException.
     */
    private static int compareItems(InfoItem a, InfoItem b) {
        return a.getDate().compareTo(b.getDate());
    }
}
