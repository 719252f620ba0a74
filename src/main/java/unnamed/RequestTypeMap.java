package unnamed;

import com.google.protobuf.Internal.EnumLiteMap;

/**
 * Enum number lookup map for RequestType; it looks numbers up through forNumber.
 */
final class RequestTypeMap implements EnumLiteMap<RequestType> {
    public RequestType findValueByNumber(int number) {
        return RequestType.forNumber(number);
    }
}
