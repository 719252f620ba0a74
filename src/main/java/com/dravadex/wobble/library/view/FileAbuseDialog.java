/*
 * Builds an alert dialog offering a single-choice list of abuse reasons, with OK handing off to
 * AbuseSubmitListener and Cancel just closing.
 */
package com.dravadex.wobble.library.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import unnamed.ReasonSelectListener;
import unnamed.AbuseSubmitListener;
import unnamed.LibraryArrays;
import unnamed.LibraryStrings;

public class FileAbuseDialog extends DialogFragment {
        
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(LibraryStrings.abuse_dialog_title);
        // Passing -1 leaves no reason checked when the dialog opens.
        builder.setSingleChoiceItems(LibraryArrays.abuse_reason, -1, new ReasonSelectListener(this));
        builder.setPositiveButton(android.R.string.ok, new AbuseSubmitListener(this));
        builder.setNegativeButton(LibraryStrings.cancel, null);
        return builder.create();
    }
}
