package unnamed;

final class DialogItem {

    public String label;
    public int code;

    public final String toString() {
        return label;
    }

    public DialogItem(int code1, String label1) {
        code = code1;
        label = label1;
    }
}
