/*
 * Stores up to three objects given at construction and does nothing on click. The class is not
 * final, so a subclass can override onClick and read first, second and third.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {
    Object first, second, third;

    public DialogClickListener(Object first) {
        this.first = first;
    }

    public DialogClickListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public DialogClickListener(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
