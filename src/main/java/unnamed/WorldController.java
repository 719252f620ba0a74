/*
 * Editing front end for one world. It adds, selects and removes wobbles, sets wobbliness for one
 * wobble or all of them, and replaces the image. It owns an EditorTouchHandler that is built with
 * this controller and the view, and setWorld keeps the handler's world in step. Changes go
 * straight to the WobbleWorld model, which tells its listeners.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.dravadex.android.wobble.edit.EditorView;
import com.dravadex.android.wobble.model.Wobble;
import com.dravadex.android.wobble.model.WobbleWorld;
import com.dravadex.android.wobble.view.WorldView;

import java.io.FileNotFoundException;
import java.util.Iterator;

public final class WorldController
{
	private EditorTouchHandler controller;
	private Context context;
	WobbleWorld world;
	public WorldView worldView;
	private Point startPoint = new Point();
	private Point endPoint = new Point();

	public WorldController(Context context, WobbleWorld theWorld, EditorView theWorldView)
	{
		this.world = theWorld;
		this.context = context;
		this.worldView = theWorldView;

		controller = new EditorTouchHandler(context, this, theWorldView);
	}

	/**
	 * Both references must change together; otherwise touch handling would keep editing the old
	 * world.
	 */
	public final void setWorld(WobbleWorld anotherWorld)
	{
		world = anotherWorld;
		controller.setWorld(anotherWorld);
	}

	public final void createWobble()
	{
		// A new wobble starts at the world's default wobbliness, not at the selected wobble's
		// value.
		Wobble newWobble = new Wobble();
		newWobble.wobbliness = world.wobbliness;

		Wobble lastWobble = world.getLastWobble();

		startPoint.setXY(80f, 80f);
		// The same 80,80 point is mapped both ways. The world-space result becomes the default
		// size, and the screen-space result becomes the centre. toWorld must come first, because
		// toScreen overwrites startPoint in place.
		worldView.toWorld(startPoint, endPoint);
		worldView.toScreen(startPoint, startPoint);

		if (lastWobble == null)
		{
			newWobble.setRect(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
		}
		else
		{
			// When the world already has wobbles, the last one's size is reused instead of the
			// default.
			newWobble.setRect(startPoint.x, startPoint.y, lastWobble.size.x, lastWobble.size.y);
		}

		// Clamped to the crop rectangle before it is added, so the wobble starts inside the image
		// area.
		newWobble.clampToRect(world.cropBounds);

		world.addWobble(newWobble);
		// The new wobble becomes the selection, so later edits such as setWobbliness without all
		// apply to it.
		world.setSelectedWobble(newWobble);
	}

	public final void deleteSelected()
	{
		// With no selection this does nothing.
		if (world.selectedWobble != null)
		{
			world.removeWobble(world.selectedWobble);
		}
	}

	public final void selectWobble(Wobble theWobble)
	{
		world.setSelectedWobble(theWobble);
	}

	public final void release()
	{
		context = null;
		// The controller keeps the world and view afterwards, but loadImage needs the context and
		// must not be called after release.
		controller.detach();
	}

	/**
	 * With all set, the world default and every wobble get the new level. Otherwise only the
	 * selected wobble changes, or nothing if none is selected. Listeners are told with event code
	 * 3 in every case.
	 */
	public final void setWobbliness(float level, boolean all)
	{
		if (all)
		{
			world.wobbliness = level;

			Iterator iterator = this.world.wobbles.iterator();
			while (iterator.hasNext())
			{
				((Wobble) iterator.next()).wobbliness = level;
			}
		}
		else if (world.selectedWobble != null)
		{
			world.selectedWobble.wobbliness = level;
		}
		world.notifyListeners(3);
	}

	public final float getWobbliness()
	{
		return world.wobbliness;
	}

	/**
	 * Returns the selected wobble's own level, falling back to the world default when nothing is
	 * selected.
	 */
	public final float getCurrentWobbliness()
	{
		return world.selectedWobble == null ? world.wobbliness : world.selectedWobble.wobbliness;
	}

	public final void loadImage(Uri theUri)
	{
		Bitmap newImage = null;

		try
		{
			newImage = BitmapLoader.loadBitmap(context.getContentResolver(), theUri);
		}
		catch (FileNotFoundException ex)
		{
			// On failure a toast is shown and newImage stays null, so the world is left unchanged.
			Toast.makeText(context, StringResources.error_loading_image, Toast.LENGTH_LONG).show();
		}

		if (newImage != null)
		{
			// Wobbles are cleared before the bitmap is swapped, so old wobbles never appear over
			// the new image. setBitmap gets a null crop rectangle.
			world.clearWobbles();
			world.setBitmap(newImage, null);
			world.outputUri = theUri;
		}
	}
}
