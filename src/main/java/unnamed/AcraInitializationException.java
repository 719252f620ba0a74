package unnamed;

/**
 * Raised by ACRA initialisation; PreferenceChangeListener logs it as a warning.
 */
public final class AcraInitializationException extends Exception {
    public AcraInitializationException(String string) {
        super(string);
    }
}
