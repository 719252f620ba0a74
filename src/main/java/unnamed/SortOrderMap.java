package unnamed;

/**
 * Enum number lookup map for SortOrder; it declares no members of its own.
 */
final class SortOrderMap implements EnumLiteMap {
}
