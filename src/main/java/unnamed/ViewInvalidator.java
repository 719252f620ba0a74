/*
 * Runnable wrapper that invalidates an EditorView when run, so a redraw can be requested by
 * posting it.
 */
package unnamed;

import com.dravadex.android.wobble.edit.EditorView;

public final class ViewInvalidator
  implements Runnable
{
    final EditorView view;
 
    public ViewInvalidator(EditorView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        view.invalidate();
    }
}
