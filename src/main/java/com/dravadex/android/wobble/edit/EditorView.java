/*
 * Editor canvas that draws a wobble world on top of the base WorldView. The selection model and
 * the world renderer share the inherited worldLayout, and a separate overlay renderer draws the
 * selection. Every zoom, pan or layout change updates worldLayout first, then clears the
 * renderer's cached state and recomputes the selection bounds, so both follow the new geometry.
 * World events arrive through WorldListener and schedule a redraw with post.
 */
package com.dravadex.android.wobble.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.dravadex.android.wobble.model.WobbleWorld;
import com.dravadex.android.wobble.view.WorldView;

import unnamed.SelectionRenderer;
import unnamed.ViewInvalidator;
import unnamed.WobbleSelection;
import unnamed.WorldListener;
import unnamed.WorldRenderer;

public class EditorView extends WorldView implements WorldListener{
	public WobbleSelection selection;
	private WorldRenderer worldRenderer;
	private SelectionRenderer overlayRenderer;
	
	/**
	 * Posted from onWorldEvent, so the redraw reaches the view through its message queue instead
	 * of being invalidated directly inside the event.
	 */
	private Runnable redrawTask = new ViewInvalidator(this);
	public boolean loading;
	
	public EditorView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		selection = new WobbleSelection(context, worldLayout);
		worldRenderer = new WorldRenderer(context, worldLayout);
		overlayRenderer = new SelectionRenderer(context);
	}
	
	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		selection.updateBounds();
		worldRenderer.invalidateAll();
	}

	public void setWorld(WobbleWorld world) {
		worldLayout.setViewRect(world.cropBounds);
		worldRenderer.setWorld(world);
		selection.setWobble(world.selectedWobble);
		invalidate();
	}
	
	public final void zoomOut() {
		// Each step multiplies zoom by three quarters, with a floor of 0.2; starting from 1.0 the
		// steps go 0.75, then 0.5625, and so on until clamped.
		worldLayout.setZoom(Math.max(worldLayout.zoom * 3/4, 0.2f));
		worldRenderer.invalidateAll();
		selection.updateBounds();
		invalidate();
	}

	public final void zoomIn() {
		// Multiplies zoom by four thirds, the inverse of zoomOut, with a ceiling of 1, so zooming
		// in from 0.75 returns to 1.0.
		worldLayout.setZoom(Math.min(worldLayout.zoom * 4/3, 1));
		worldRenderer.invalidateAll();
		selection.updateBounds();
		invalidate();
	}

	public final void setOffset(float dx, float dy) {
		worldLayout.pan(dx, dy);
		worldRenderer.invalidateAll();
		selection.updateBounds();
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas c) {
		super.onDraw(c);
		// The overlays are drawn only while loading is false; the loading panel sets it true, so
		// nothing is drawn over a world that is still loading.
		if(!loading) {
			worldRenderer.draw(c);
			if(selection.state != 0)
				overlayRenderer.draw(c, selection);
		}
	}

	@Override
	public final void release() {
		worldRenderer.release();
	}

	@Override
	public final void onWorldEvent(WobbleWorld world, int eventCode) {
		// event 3: the selected wobble changed
		if(eventCode == 3) {
			selection.setWobble(world.selectedWobble);
		} else {
			// Any other event is treated as a possible change of crop bounds, so the layout, the
			// renderer viewport and the selection bounds are all rebuilt from it.
			worldLayout.setViewRect(world.cropBounds);
			worldRenderer.setViewport(worldLayout);
			selection.updateBounds();
		}
		post(redrawTask);
	}
}
