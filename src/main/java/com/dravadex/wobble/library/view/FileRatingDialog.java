/*
 * Builds an alert dialog holding a five-star rating bar created in code, with OK passing this
 * fragment and the bar to RatingSubmitListener and Cancel just closing.
 */
package com.dravadex.wobble.library.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.RatingBar;

import unnamed.RatingSubmitListener;
import unnamed.LibraryStrings;

public class FileRatingDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle(LibraryStrings.rating_dialog_title);
        RatingBar ratingBar = new RatingBar(this.getActivity());
        ratingBar.setNumStars(5);
        // A step of 1.0 with a maximum of 5 limits choices to whole stars up to five.
        ratingBar.setStepSize(1.0f);
        ratingBar.setMax(5);
        b.setView(ratingBar);
        b.setPositiveButton(android.R.string.ok, new RatingSubmitListener(this, ratingBar));
        b.setNegativeButton(LibraryStrings.cancel, null);
        return b.create();
    }
}
