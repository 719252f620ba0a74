/*
 * Builds and refreshes the editor's dialogs by id, in the style of an activity's managed dialogs.
 * Id 2 is the wobbliness dialog; 1013 and 1014 are progress dialogs with the saving and preparing
 * messages. In the wobbliness dialog, the seek bar's main progress shows the current wobbliness
 * and its secondary progress follows the apply-all checkbox. Its listeners read worldController
 * through this factory.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.dravadex.android.wobble.edit.WobbleEditor;

public final class WobblinessDialogFactory
{
    private WobbleEditor editor;
    WorldController worldController;

    public WobblinessDialogFactory(WobbleEditor wobbleEditor, WorldController worldController)
    {
        this.editor = wobbleEditor;
        this.worldController = worldController;
    }
    
    public void showWobblinessDialog() {
        // Uses the activity's managed dialogs, which create a dialog once per id and prepare it
        // before each showing.
        editor.showDialog(2);
    }
    
    public Dialog createDialog(int id) {
        // Ids other than 2, 1013 and 1014 return null.
        Dialog dialog = null;
        switch (id)
        {
        case 2: // '\002'
            dialog = buildWobblinessDialog();
            break;

        case 1014: 
            dialog = new ProgressDialog(editor);
            ((ProgressDialog)dialog).setMessage(editor.getString(StringResources.preparing));
            break;

        case 1013: 
            dialog = new ProgressDialog(editor);
            ((ProgressDialog)dialog).setMessage(editor.getString(StringResources.saving));
            break;
        }
        return dialog;
    }
    
    public void prepareDialog(int id, Dialog dialog)
    {
        switch (id)
        {
        case 2: // '\002'
            refreshWobblinessDialog(dialog);
            break;
        }
    }
    
    private Dialog buildWobblinessDialog()
    {
        Dialog dialog = new Dialog(editor);
        dialog.setTitle(editor.getString(StringResources.wobbliness));
        dialog.setContentView(LayoutRes.pin);
        SeekBar seekbar = (SeekBar)dialog.findViewById(IdRes.seekBar);
        CheckBox checkbox = (CheckBox)dialog.findViewById(IdRes.cbApplyAll);
        // A new dialog starts checked, so its listener and the refresh below pick the overall
        // wobbliness for the secondary progress.
        checkbox.setChecked(true);
        // The listeners hold this factory and not the controller, so they read worldController
        // only when an event fires.
        checkbox.setOnCheckedChangeListener(new WobblinessCheckListener(this, seekbar));
        dialog.findViewById(IdRes.okBtn).setOnClickListener(new WobblinessOkListener(this, seekbar, checkbox, dialog));
        dialog.findViewById(IdRes.cancelBtn).setOnClickListener(new WobblinessCancelListener(this, dialog));
        return dialog;
    }
    
    private void refreshWobblinessDialog(Dialog dialog)
    {
        SeekBar seekbar = (SeekBar)dialog.findViewById(IdRes.seekBar);
        // A max of 100 makes progress a percentage; for example, wobbliness 0.5 shows as 50. The
        // max is set first so the progress is not clamped to an older max.
        seekbar.setMax(100);
        seekbar.setProgress((int)(100F * worldController.getCurrentWobbliness()));
        CheckBox checkbox = (CheckBox)dialog.findViewById(IdRes.cbApplyAll);
        // The checkbox keeps its state between showings, so each preparation picks the secondary
        // value from it again.
        if (checkbox.isChecked())
        {
            seekbar.setSecondaryProgress((int)(100F * worldController.getWobbliness()));
        } else
        {
            seekbar.setSecondaryProgress((int)(100F * worldController.getCurrentWobbliness()));
        }
    }

    /**
     * Drops both references; any dialog listener firing after this will hit a null worldController
     * field.
     */
    public final void release()
    {
        worldController = null;
        editor = null;
    }
}
