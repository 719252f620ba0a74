/*
 * Click listener that zooms the editor view out, then has the menu manager update its state so the
 * menu reflects the new zoom.
 */
package unnamed;

import android.view.View;

import com.dravadex.android.wobble.edit.WobbleEditor;

public final class ZoomOutClickListener
    implements android.view.View.OnClickListener
{
    final WobbleEditor editor;

    public ZoomOutClickListener(WobbleEditor wobbleEditor)
    {
        editor = wobbleEditor;
    }
    
    @Override
    public final void onClick(View view)
    {
        WobbleEditor.getEditorView(editor).zoomOut();
        WobbleEditor.getMenuManager(editor).updateMenuState();
    }
}
