package unnamed;

import com.google.protobuf.Internal.EnumLiteMap;

/**
 * Implements EnumLiteMap for OperationType; it looks numbers up through forNumber.
 */
final class OperationTypeMap implements EnumLiteMap<OperationType> {
    public OperationType findValueByNumber(int number) {
        // Unknown numbers get whatever forNumber returns for them.
        return OperationType.forNumber(number);
    }
}
