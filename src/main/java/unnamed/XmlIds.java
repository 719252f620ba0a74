/*
 * Holds three int constants; library_preferences is set in the static block, so it is read at
 * runtime.
 */
package unnamed;

public final class XmlIds {
    public static final int library_preferences;
    public static final int preferences = 0x7f050001;
    public static final int wobble_widget = 0x7f050002;

    static {
        library_preferences = 0x7f050000;
    }
}
