/*
 * A View that keeps a ViewTransform sized to its own bounds and converts points between world and
 * screen coordinates through it.
 */
package com.dravadex.android.wobble.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import unnamed.Point;
import unnamed.ViewTransform;

public class WorldView extends View {

    protected Context context;

    public ViewTransform worldLayout;

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The transform gets the view's laid-out width and height. Example: left 0 and right 720
        // give a width of 720.
        worldLayout.setImageSize(right - left, bottom - top);
    }

    public WorldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        worldLayout = new ViewTransform(new Rect(), new Rect());
    }

    public final Point toScreen(Point world, Point dst) {
        return worldLayout.imageToView(world, dst);
    }

    public final Point toWorld(Point screen, Point dst) {
        return worldLayout.scalePoint(screen, dst);
    }

    public void release() {
        context = null;
    }

}
