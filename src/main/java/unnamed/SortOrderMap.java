package unnamed;

import com.google.protobuf.Internal.EnumLiteMap;

/**
 * Enum number lookup map for SortOrder; it looks numbers up through forNumber.
 */
final class SortOrderMap implements EnumLiteMap<SortOrder> {
    public SortOrder findValueByNumber(int number) {
        return SortOrder.forNumber(number);
    }
}
