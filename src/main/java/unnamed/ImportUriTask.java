package unnamed;

import android.net.Uri;
import android.os.AsyncTask;

import com.dravadex.android.wobble.edit.WobbleEditor;

final class ImportUriTask extends AsyncTask
{
    final EditorNavigator navigator;

    ImportUriTask(EditorNavigator navigator)
    {
        super();
        this.navigator = navigator;
    }

    @Override
    protected final Object doInBackground(Object... aobj)
    {
        return loadImage((Uri[])aobj);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        finishLoad();
    }

    @Override
    protected final void onPreExecute()
    {
        // Called without a null check, unlike the other steps, so the editor must still be
        // attached when the task starts.
        navigator.editor.showLoadingPanel();
    }

    private Void loadImage(Uri... auri)
    {
        // The editor may have been detached by detachEditor while the task waited; then nothing is
        // loaded. It is read once, as detachEditor may clear the field on the UI thread meanwhile.
        WobbleEditor editor = navigator.editor;
        if(editor != null)
        {
            // keep the current source uri; loading the imported image would replace it
            Uri uri;
            if(editor.world == null)
                uri = null;
            else
                uri = editor.world.sourceUri;
            // Assumes loadImage leaves a non-null world, since its sourceUri is written right
            // after.
            editor.loadImage(auri[0]);
            editor.world.sourceUri = uri;
            editor.reloadImage();
        }
        return null;
    }

    private void finishLoad()
    {
        if(navigator.editor != null)
        {
            // Skipped when the editor was detached, since there is no panel left to hide.
            navigator.editor.hideLoadingPanel();
        }
    }
}
