/*
 * Robolectric tests for the licence screen and the upgrade dialog: a refused licence code, the
 * cancel path with its don't-show-again box, and sign-in through the account chooser. Each test
 * builds its own activity and idles the main looper after clicks, so queued work and dialog
 * dismissals finish before the asserts. The After method clears the account name held by
 * AccountRegistry so a later test does not start with it.
 */
package com.dravadex.android.licence;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dravadex.android.wobble.dialogs.UpgradeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.FirstRunHelper;
import unnamed.LicenceIds;
import unnamed.LicenceStrings;
import unnamed.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

    @Test
    public void licenceScreenShowsNoLicenceAndRefusesACode() {
        LicenceActivity activity = Robolectric.buildActivity(LicenceActivity.class).setup().get();
        TextView info = activity.findViewById(LicenceIds.tvInfo);
        // With no licence, the info text is the no-licence one and the message view stays hidden
        // until something is reported.
        assertEquals(activity.getString(LicenceStrings.no_licence_info), info.getText().toString());
        assertEquals(View.GONE, activity.findViewById(ViewIds.tvMessage).getVisibility());

        // Clicking the code panel opens an input dialog, reached here through the latest-dialog
        // shadow.
        activity.findViewById(LicenceIds.codePanel).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(LicenceIds.input)).setText("ABCD-1234");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so whatever the OK click queued has run before the views are read.
        shadowOf(activity.getMainLooper()).idle();

        // still the no-licence panels, now with the refusal
        assertNotNull(activity.findViewById(LicenceIds.paypalPanel));
        TextView message = activity.findViewById(ViewIds.tvMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        // The refusal message must quote the entered code.
        assertTrue(message.getText().toString().contains("ABCD-1234"));
    }

    @Test
    public void upgradeDialogShowsAndCancels() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new UpgradeDialog().show(activity.getSupportFragmentManager(), "upgrade");
        shadowOf(activity.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(unnamed.AppIds.signBtn).getVisibility());
        ((CheckBox) dialog.findViewById(ViewIds.cbDisable)).setChecked(true);
        // Cancelling with the box checked must both close the dialog and store the
        // disableUpgradeDialog first-run flag.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(FirstRunHelper.hasFlag(activity, "disableUpgradeDialog"));
    }

    @Test
    public void signInFromTheUpgradeDialogKeepsTheChosenAccount() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new UpgradeDialog().show(activity.getSupportFragmentManager(), "upgrade");
        shadowOf(activity.getMainLooper()).idle();
        // Tapping sign-in must lead to an account chooser started for a result; the next started
        // intent must exist.
        ShadowAlertDialog.getLatestDialog().findViewById(unnamed.AppIds.signBtn).performClick();
        shadowOf(activity.getMainLooper()).idle();

        // the account chooser is asked; its answer is kept and the fragment removes itself
        android.content.Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNotNull(chooser);
        // Delivers an OK result carrying an account name extra as the chooser's answer.
        shadowOf(activity).receiveResult(chooser, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra(android.accounts.AccountManager.KEY_ACCOUNT_NAME, "user@example.com"));
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("user@example.com", unnamed.AccountRegistry.getInstance(activity).getAccountName());
        // Once the answer is handled, no fragment tagged register-account is left in the manager.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("register-account"));
    }

    @org.junit.After
    public void forgetTheAccount() {
        unnamed.AccountRegistry.getInstance(null).setAccountName(null);
    }
}
