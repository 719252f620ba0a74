/*
 * A list choice pairing an action code with its label; toString returns the label, which is what
 * an ArrayAdapter displays.
 */
package unnamed;

final class DialogItem {

    public String label;
    public int code;

    public final String toString() {
        return label;
    }

    public DialogItem(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
