/*
 * Prepares the editor from its launch intent in the background, then shows the editor view. The
 * background step sets up ads and preferences. It then either takes a parceled world from the
 * intent and reloads its stored state, or loads an image from the intent data and chooses a save
 * URI. The post step marks the editor initialized, starts ads, wires the world to the editor view
 * and menu manager, and hides the loading panel shown in the pre step.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.dravadex.android.wobble.edit.WobbleEditor;
import com.dravadex.android.wobble.model.WobbleWorld;

public final class WorldLoadTask extends AsyncTask
{
    final WobbleEditor editor;
    /**
     * Read from preferences on the background thread and applied to the editor view in the post
     * step.
     */
    private int bgColor;

    public WorldLoadTask(WobbleEditor wobbleEditor)
    {
        super();
        editor = wobbleEditor;
    }

    @Override
    protected final Object doInBackground(Object... aobj)
    {
        return loadWorld((Intent[])aobj);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        onWorldLoaded();
    }

    @Override
    protected final void onPreExecute()
    {
        editor.loadingPanel.setVisibility(View.VISIBLE);
    }

    private Void loadWorld(Intent... aintent)
    {
        // Only the first intent passed to execute is used.
        Intent intent = aintent[0];
        // These fields are set on the background thread, before onPostExecute reads adsManager and
        // the editor view is shown.
        editor.adsManager = new AdsManager(editor);
        editor.prefs = PreferenceManager.getDefaultSharedPreferences(editor.getApplicationContext());
        // Black when the preference is unset.
        bgColor = editor.prefs.getInt("bgColorPref", Color.BLACK);
        editor.prefs.registerOnSharedPreferenceChangeListener(editor);
        Bundle bundle = intent.getExtras();
        // A save URI given by the caller wins; the image branch below supplies one only when this
        // is null.
        Uri uri = (Uri)intent.getParcelableExtra("com.dravadex.android.wobble2.SAVE_URI_EXTRA");
        if(bundle != null && bundle.containsKey("com.dravadex.android.wobble2.WOBBLE_WORLD_EXTRA"))
        {
            editor.world = (WobbleWorld)bundle.getParcelable("com.dravadex.android.wobble2.WOBBLE_WORLD_EXTRA");
            editor.worldController.setWorld(editor.world);
            editor.world.addListener(editor.worldSaver);
            // The parceled world's source URI is reopened from the world store. If that fails, the
            // error toast is shown but the parceled world stays in place.
            if(!editor.worldSaver.loadWorld(editor.world.sourceUri))
                editor.errorToast.show();
        } else
        {
            Uri dataUri = intent.getData();
            // A missing data URI is replaced by the default, but only for the save URI decision
            // below.
            if(dataUri == null)
                dataUri = AppPaths.defaultUri;
            // With no save URI, the default is used unless the data is a wobble content URI or a
            // file URI not ending in .wbl; for example, a .jpg file keeps null, while a .wbl file
            // or an http URI gets the default.
            if(uri == null && !UriUtils.isWobbleContentUri(dataUri) && (!UriUtils.isFileUri(dataUri) || dataUri.getLastPathSegment().endsWith(".wbl")))
                uri = AppPaths.defaultUri;
            // Passes the raw intent data, which may be null, not the defaulted dataUri.
            editor.loadImage(intent.getData());
            if(bundle != null && bundle.containsKey("com.dravadex.android.wobble2.WORLD_NAME_EXTRA"))
                editor.world.title = bundle.getString("com.dravadex.android.wobble2.WORLD_NAME_EXTRA");
            // An empty bitmap shows the error toast, but the task carries on.
            if(BitmapLoader.isBitmapEmpty(editor.world.bitmap))
                editor.errorToast.show();
        }
        // A chosen save URI becomes the world's source and the image is reloaded, unless the task
        // has been cancelled.
        if(uri != null && !isCancelled())
        {
            editor.world.sourceUri = uri;
            editor.reloadImage();
        }
        return null;
    }

    private void onWorldLoaded()
    {
        if(isCancelled())
            editor.adsManager.onDestroy();
        else
        {
            editor.initialized = true;
            editor.adsManager.showAds(editor);
            if(editor.world.bitmap != null)
                WobbleEditor.getMenuManager(editor).onWorldEvent(editor.world, 1);
            WobbleEditor.getEditorView(editor).setVisibility(View.VISIBLE);
            WobbleEditor.getEditorView(editor).setBackgroundColor(bgColor);
            // The view receives the world before being added as its listener.
            WobbleEditor.getEditorView(editor).setWorld(editor.world);
            editor.world.addListener(WobbleEditor.getEditorView(editor));
            editor.world.addListener(WobbleEditor.getMenuManager(editor));
            editor.loadingPanel.setVisibility(View.GONE);
            WobbleEditor.triggerMenuHint(editor);
        }
    }
}
