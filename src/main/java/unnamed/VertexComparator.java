/*
 * Orders strips by z-index, breaking ties by rotation.
 */
package unnamed;

import java.util.Comparator;

final class VertexComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return compareStrips((Strip)o1, (Strip)o2);
    }

    private static int compareStrips(Strip a, Strip b) {
        // Example: z 2 against z 5 gives -3; equal z-indices compare rotations.
        return a.zIndex == b.zIndex?Float.compare(a.rotation, b.rotation):a.zIndex - b.zIndex;
    }
}
