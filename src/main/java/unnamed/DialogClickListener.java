package unnamed;

import android.content.DialogInterface;

/**
 * Holds up to three arbitrary values for a dialog callback; onClick does nothing with them.
 */
public class DialogClickListener implements DialogInterface.OnClickListener {
    Object first, second, third;

    public DialogClickListener(Object f) {
        first = f;
    }

    public DialogClickListener(Object f, Object s) {
        first = f;
        second = s;
    }

    public DialogClickListener(Object f, Object s, Object t) {
        first = f;
        second = s;
        third = t;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
