package unnamed;

/**
 * Enum number lookup map for RequestType; it declares no members of its own.
 */
final class RequestTypeMap implements EnumLiteMap {
}
