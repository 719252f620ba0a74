/*
 * Starts the editor's child activities (store, viewer, camera capture, crop, edit) and applies
 * what they return to the editor's world. Each launch uses a request code that handleResult
 * dispatches on: 2902 imports the store's URI, 2810 applies crop bounds and rotation, 2910 loads
 * the returned image, and 2911 loads the returned image or falls back to the captured URI. The
 * captured URI is static and is saved to and restored from a Bundle. detachEditor clears the
 * editor reference that ImportUriTask checks before loading.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import com.dravadex.android.crop.CropActivity;
import com.dravadex.android.wobble.edit.WobbleEditor;
import com.dravadex.android.wobble.store.StoreActivity;
import com.dravadex.android.wobble.view.WobbleViewer;

public final class EditorNavigator
{
    /**
     * Static, so it outlives this navigator. saveCapturedFile writes it under the key
     * capturedFile, and the constructor reads it back from there.
     */
    private static Uri capturedUri;
    private WorldController worldController;
    WobbleEditor editor;
    
    public EditorNavigator(WobbleEditor wobbleEditor, WorldController worldController, Bundle bundle)
    {
        this.worldController = worldController;
        this.editor = wobbleEditor;
        // A bundle without the key, or with a null value, leaves the static URI as it was rather
        // than clearing it.
        if(bundle != null && bundle.containsKey("capturedFile"))
        {
            String s = bundle.getString("capturedFile");
            if(s != null)
                capturedUri = Uri.parse(s);
        }
    }
    
    public void openStore()
    {
        Intent intent = new Intent(editor, StoreActivity.class);
        // The title is always sent; the world itself is added only when it has a bitmap.
        intent.putExtra("com.dravadex.android.wobble2.WORLD_NAME_EXTRA", editor.world.title);
        if(editor.world.bitmap != null)
            intent.putExtra("com.dravadex.android.wobble2.WOBBLE_WORLD_EXTRA", editor.world);
        // Code 2902 routes the store's returned URI to the import branch of handleResult.
        editor.startActivityForResult(intent, 2902);
    }
    
    public void openViewer()
    {
        Intent intent = new Intent(editor.getApplicationContext(), com.dravadex.android.wobble.view.WobbleViewer.class);
        intent.setData(editor.world.sourceUri);
        intent.putExtra("com.dravadex.android.wobble2.WOBBLE_WORLD_EXTRA", editor.world);
        // Tells the viewer which activity started it, by the editor's class name.
        intent.putExtra("com.dravadex.android.wobble2.SOURCE_EXTRA", com.dravadex.android.wobble.edit.WobbleEditor.class.getName());
        // Only portrait maps to PORTRAIT; any other orientation value, undefined included, is sent
        // as LANDSCAPE.
        if(editor.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            intent.putExtra("com.dravadex.android.wobble2.SCREEN_ORIENTATION_EXTRA", "PORTRAIT");
        else
            intent.putExtra("com.dravadex.android.wobble2.SCREEN_ORIENTATION_EXTRA", "LANDSCAPE");
        // Started without a request code, so nothing comes back to handleResult from the viewer.
        editor.startActivity(intent);
    }
    
    public void startEditActivity(Intent intent)
    {
        // Code 2910 sends the result to the branch that loads the returned URI, if any.
        editor.startActivityForResult(intent, 2910);
    }
    
    public void captureFile()
    {
        // The URI is kept so that the 2911 branch can load it when the result carries no URI.
        capturedUri = IntentUtils.capturePhoto(editor);
    }
    
    public void cropWorld()
    {
        Uri uri;
        int rotation;
        // Both choices depend on outputUri: without it the source image is cropped with rotation
        // 0, with it the output image is cropped with the world's orientation.
        if(editor.world.outputUri == null)
            uri = editor.world.sourceUri;
        else
            uri = editor.world.outputUri;
        if(editor.world.outputUri == null)
            rotation = 0;
        else
            rotation = editor.world.orientation;
        // The crop rect starts at the full world view size in pixels; for example, a 720x1280 view
        // gives Rect(0, 0, 720, 1280).
        startCrop(uri, worldController.worldView.getWidth(), worldController.worldView.getHeight(), rotation);
    }
    
    private void startCrop(Uri uri, int width, int height, int rotation)
    {
        Intent intent = new Intent();
        intent.setData(uri);
        intent.setClass(editor, com.dravadex.android.crop.CropActivity.class);
        intent.putExtra("rect", new Rect(0, 0, width, height));
        intent.putExtra("rotation", rotation);
        // Code 2810 brings the chosen rect and rotation back to handleResult.
        editor.startActivityForResult(intent, 2810);
    }
    
    public void handleResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled or failed results are ignored for every request.
        if(resultCode == Activity.RESULT_OK)
        {
            switch(requestCode)
            {
            case 2810: 
                // An OK crop result must carry an intent with a rect extra. If the rotation extra
                // is missing, it falls back to 0.
                Rect rect = (Rect)data.getParcelableExtra("rect");
                int rotation = data.getIntExtra("rotation", 0);
                editor.world.setOrientation(rotation);
                editor.world.setCropBounds(rect);
                break;

            case 2902: 
                Uri uri;
                if(data == null)
                    uri = null;
                else
                    uri = data.getData();
                // The import runs on an ImportUriTask, which shows the loading panel before
                // loading and hides it afterwards.
                if(uri != null)
                    (new ImportUriTask(this)).execute(new Uri[] {
                        uri
                    });
                break;

            case 2911: 
                // Falls back to the static captured URI when the result has no intent or no URI.
                if(data == null || data.getData() == null)
                    worldController.loadImage(capturedUri);
                else
                    worldController.loadImage(data.getData());
                editor.refreshImage();
                break;

            case 2910: 
                // As in 2902, a result without an intent or URI loads nothing.
                if(data == null || data.getData() == null)
                    break;
                worldController.loadImage(data.getData());
                editor.refreshImage();
                break;

            default:
                break;
            }
        }
    }
    
    public void detachEditor()
    {
        // After this, the launch methods and handleResult must not be called, since each of them
        // dereferences editor.
        editor = null;
    }
    
    /**
     * Static, like capturedUri. A null URI is stored as a null string, which the constructor skips
     * on restore.
     */
    public static void saveCapturedFile(Bundle bundle)
    {
        String s;
        if(capturedUri == null)
            s = null;
        else
            s = capturedUri.toString();
        bundle.putString("capturedFile", s);
    }
}
