package unnamed;

/**
 * Implements EnumVerifier for OperationType; it declares no members of its own.
 */
final class OperationTypeVerifier implements EnumVerifier {
}
