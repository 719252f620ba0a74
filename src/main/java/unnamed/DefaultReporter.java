package unnamed;

/**
 * The reporter used when no other is installed: registering does nothing.
 */
final class DefaultReporter extends Reporter {
}
