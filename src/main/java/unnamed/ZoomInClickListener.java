/*
 * Click listener that zooms the editor view in, then has the menu manager update its state so the
 * menu reflects the new zoom.
 */
package unnamed;

import android.view.View;

import com.dravadex.android.wobble.edit.WobbleEditor;

public final class ZoomInClickListener
    implements android.view.View.OnClickListener
{
    final WobbleEditor editor;

    public ZoomInClickListener(WobbleEditor wobbleEditor)
    {
        editor = wobbleEditor;
    }

    @Override
    public final void onClick(View view)
    {
        WobbleEditor.getEditorView(editor).zoomIn();
        WobbleEditor.getMenuManager(editor).updateMenuState();
    }
}
